/*
 * Hosts the app's tabbed screen: a bottom navigation bar whose selections each swap a freshly
 * built fragment into the frame container through one shared replace-and-commit helper. Home is
 * loaded on a fresh start, and any menu id not listed falls back to it too.
 */
package com.garvito.atinka;

import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.garvito.atinka.fragments.AccountFragment;
import com.garvito.atinka.fragments.ActivityFragment;
import com.garvito.atinka.fragments.HomeFragment;
import com.garvito.atinka.fragments.KronkronFragment;
import com.garvito.atinka.fragments.NewsFragment;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.navigation_kronkron:
                        return loadFragment(new KronkronFragment());
                    case R.id.navigation_activity:
                        return loadFragment(new ActivityFragment());
                    case R.id.navigation_news:
                        return loadFragment(new NewsFragment());
                    case R.id.navigation_account:
                        return loadFragment(new AccountFragment());
                    // The home item, like any id not listed above, lands here, so selecting Home
                    // also builds a new HomeFragment.
                    default:
                        return loadFragment(new HomeFragment());
                }
            }
        });
        // On recreation the fragment manager restores the last shown fragment itself, so only a
        // fresh start loads Home.
        if (savedInstanceState == null) {
            loadFragment(new HomeFragment());
        }
    }

    private boolean loadFragment(Fragment fragment) {
        // commit() runs the transaction later on the main looper, not at once; returning true
        // tells the navigation bar to mark the tapped item as selected.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
        return true;
    }
}
