/*
 * Shows a profile built entirely from the launching intent's four string extras: title,
 * description, contact and an image address that Glide loads. The title is kept in mTitle for
 * ShowsContestantActivity, which extends this screen.
 */
package com.garvito.atinka;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvito.atinka.fragments.KronkronFragment;

public class ShowsProfileActivity extends AppCompatActivity {

    protected String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shows_profile);

        Intent intent = getIntent();
        mTitle = intent.getStringExtra("DetailsActivity.RECIPE_TITLE");
        ((TextView) findViewById(R.id.profile_title)).setText(mTitle);
        ((TextView) findViewById(R.id.profile_description)).setText(intent.getStringExtra("DetailsActivity.RECIPE_DESCRIPTION"));
        ((TextView) findViewById(R.id.profile_contact)).setText(intent.getStringExtra("DetailsActivity.RECIPE_CONTACT"));
        Glide.with(this)
                .load(intent.getStringExtra("DetailsActivity.RECIPE_IMAGE"))
                .into((ImageView) findViewById(R.id.profile_image));
    }

    /**
     * Public, static and with a public (View) constructor so that the list adapter can build it by
     * reflection; it adds nothing to the Kronkron holder.
     */
    public static class ContestantsViewHolder extends KronkronFragment.Store_BlogViewHolder {

        public ContestantsViewHolder(View itemView) {
            super(itemView);
        }
    }
}
