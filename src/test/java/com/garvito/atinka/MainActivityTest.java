/*
 * Drives MainActivity under Robolectric, checking what each tab shows and where taps on it lead.
 * Every test starts a new activity. After each selection or tap the main looper is idled, so
 * fragment transactions and posted work finish before views are read. Texts are compared through
 * Screens.texts, which reads visible text in view order.
 */
package com.garvito.atinka;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.garvito.atinka.fragments.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() {
        // listening is static and outlives an activity, so it is emptied before each test for the
        // count checked in the Kronkron test.
        FirebaseRecyclerAdapter.listening.clear();
        activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Selecting through the bar goes through MainActivity's listener as a user tap would; idling
     * then lets the replace transaction commit.
     */
    private View showTab(int id) {
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(id);
        shadowOf(getMainLooper()).idle();
        return activity.findViewById(R.id.frame_container);
    }

    @Test
    public void opensOnHomeWithFiveTabs() {
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        // The labels are checked in order, since Screens.texts reads children in order.
        assertEquals(Arrays.asList("Home", "Kronkron", "Activity", "News", "Account"), Screens.texts(navigation));
        assertEquals(R.id.navigation_home, navigation.getSelectedItemId());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof HomeFragment);
        assertTrue(activity.getSupportActionBar().isShowing());

        // The News and Account tabs each show only their one label text.
        assertEquals(Arrays.asList("News"), Screens.texts(showTab(R.id.navigation_news)));
        assertEquals(Arrays.asList("Account"), Screens.texts(showTab(R.id.navigation_account)));
    }

    @Test
    public void homeShowsTheShowsAndOpensTheTappedOne() {
        View home = activity.findViewById(R.id.frame_container);
        RecyclerView grid = home.findViewById(R.id.shop_list);
        // Two rows must be laid out; the second is the one tapped below.
        assertEquals(2, grid.getChildCount());
        List<String> texts = Screens.texts(grid);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Morning Drive", "Weekdays 6am", "Kronkron Live", "Saturdays 8pm")));
        // Invisible, not gone, once the rows are there.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.store_progressBar).getVisibility());

        // Tapping the second row must start ShowsProfileActivity with that show's four fields as
        // the extras ShowsProfileActivity reads.
        grid.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowsProfileActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Kronkron Live", started.getStringExtra("DetailsActivity.RECIPE_TITLE"));
        assertEquals("stubs/poster.png", started.getStringExtra("DetailsActivity.RECIPE_IMAGE"));
        assertEquals("The talent show, live on TV.", started.getStringExtra("DetailsActivity.RECIPE_DESCRIPTION"));
        assertEquals("0302 000 002", started.getStringExtra("DetailsActivity.RECIPE_CONTACT"));
    }

    @Test
    public void kronkronShowsTheContestantsWithoutTheActionBar() {
        View kronkron = showTab(R.id.navigation_kronkron);
        // The Kronkron tab carries its own collapsing toolbar titled with the tab name, and hides
        // the activity's action bar while shown.
        assertEquals("Kronkron", ((CollapsingToolbarLayout) kronkron.findViewById(R.id.toolbar_layout)).getTitle());
        List<String> texts = Screens.texts(kronkron.findViewById(R.id.contestants_list));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Ama Serwaa", "Kofi Mensah")));
        assertFalse(activity.getSupportActionBar().isShowing());

        // Going back to Home must show the action bar again.
        showTab(R.id.navigation_home);
        assertTrue(activity.getSupportActionBar().isShowing());
        // listening holds the adapters built since the clear minus those cleaned up; after Home,
        // Kronkron and Home again, exactly one must remain.
        assertEquals(1, FirebaseRecyclerAdapter.listening.size());
    }

    @Test
    public void kronkronSharesTheAppsLink() {
        // The floating button shares through a chooser whose wrapped send intent carries a text
        // containing the app's package id.
        showTab(R.id.navigation_kronkron).findViewById(R.id.fab).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share link using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.garvito.atinka"));
    }

    @Test
    public void activityListsTheLinksAndOpensTheTappedOne() {
        // Seven rows match GridAdapter's fixed list, and index 5 is its sixth entry.
        RecyclerView links = showTab(R.id.navigation_activity).findViewById(R.id.recycler_view);
        assertEquals(7, links.getAdapter().getItemCount());
        View item = links.getChildAt(5);
        assertEquals(Arrays.asList("Station FM Twitter"), Screens.texts(item));

        // Coordinates are the row's centre in the list's own space, since getLeft and getTop are
        // relative to the list; down then up at the same point, 10 ms apart, form a single tap.
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        links.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        links.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        // The tap must open the link through a chooser wrapping a view intent for that entry's
        // page address.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://twitter.com/stationfmpage", view.getDataString());
    }
}
