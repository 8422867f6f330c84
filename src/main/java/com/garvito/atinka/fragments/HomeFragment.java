/*
 * Shows the children of the "shows" database node as a two-column grid of cards, and opens
 * ShowsProfileActivity when a card is tapped. onCreateView binds a FirebaseRecyclerAdapter to that
 * reference. Each child is read into a ShopModel, its title, price and image are set through
 * Store_BlogViewHolder, and a click copies four of its fields into intent extras.
 * GridSpacingItemDecoration spaces the cells using dpToPx, and onDestroyView releases the adapter
 * created in onCreateView.
 */
package com.garvito.atinka.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garvito.atinka.R;
import com.garvito.atinka.ShowsProfileActivity;
import com.garvito.atinka.models.ShopModel;
import com.garvito.atinka.utils.OfflineFeature;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.StorageReference;

@SuppressWarnings("ALL")
public class HomeFragment extends Fragment {

    DatabaseReference myRef_store;
    private RecyclerView mShopList;
    public String pdf;
    public StorageReference storageRef;
    private String store_image;
    private String desc;
    private String rating;
    private ProgressBar store_mProgressBar;
    private ProgressDialog mProgressDialog;
    FirebaseDatabase store_database;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View home_fragment = inflater.inflate(R.layout.fragment_home, container, false);

        // OfflineFeature.getDatabase() runs before the FirebaseDatabase instance is fetched, and
        // its return value is not kept.
        OfflineFeature.getDatabase();
        store_database = FirebaseDatabase.getInstance();
        // Every card comes from a direct child of the "shows" node, and each child must
        // deserialize into ShopModel.
        myRef_store = store_database.getReference("shows");
        mShopList = home_fragment.findViewById(R.id.shop_list);
        store_mProgressBar = home_fragment.findViewById(R.id.store_progressBar);
        // The span count of 2 must match the spanCount passed to the decoration below, or the
        // column arithmetic in getItemOffsets falls out of step with the real columns.
        GridLayoutManager mgr = new GridLayoutManager(home_fragment.getContext(),2);
        mShopList.setLayoutManager(mgr);
        mShopList.setItemAnimator(new DefaultItemAnimator());
        // dpToPx(10) turns 10 dp into pixels for this display. Setting includeEdge to true also
        // pads the outer sides of the grid.
        mShopList.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(10), true));

        // The adapter takes the model class, the item layout, the holder class and the reference.
        // It listens on myRef_store and calls populateViewHolder each time a row is bound to a
        // child.
        FirebaseRecyclerAdapter<ShopModel, Store_BlogViewHolder> firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<ShopModel, Store_BlogViewHolder>(

                ShopModel.class,
                R.layout.mag_item,
                Store_BlogViewHolder.class,
                myRef_store
        ) {
            @Override
            protected void populateViewHolder(Store_BlogViewHolder viewHolder, final ShopModel store_model, int i) {

                // The screen-wide progress bar is hidden the first time any row binds. If the node
                // has no children, this never runs and the bar stays visible.
                store_mProgressBar.setVisibility(View.INVISIBLE);

                //Initializing the data coming in from FireBase
                viewHolder.setTitle(store_model.getTitle());
                viewHolder.setPricing(store_model.getPricing());
                // The anonymous adapter captures the context of the inflated fragment view, and
                // Glide loads each card image with that context.
                viewHolder.setImage(home_fragment.getContext(), store_model.getImage());

                final String post_key = getRef(i).getKey();

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // store_model is final, so the listener keeps the model from this bind.
                        // The extras use "DetailsActivity." keys, which the receiving activity
                        // must read with exactly the same strings.
                        Intent intents = new Intent(HomeFragment.this.getActivity(),ShowsProfileActivity.class);
                        //Populating the next intent
                        intents.putExtra("DetailsActivity.RECIPE_IMAGE", store_model.getImage());
                        intents.putExtra("DetailsActivity.RECIPE_TITLE", store_model.getTitle());
                        intents.putExtra("DetailsActivity.RECIPE_DESCRIPTION", store_model.getDescription());
                        intents.putExtra("DetailsActivity.RECIPE_CONTACT", store_model.getContact());

                        startActivity(intents);
                    }
                });
            }
        };
        mShopList.setAdapter(firebaseRecyclerAdapter);
        firebaseRecyclerAdapter.notifyDataSetChanged();

        return home_fragment;
    }

    @Override
    public void onDestroyView() {
        // The cast relies on the adapter set in onCreateView still being attached. cleanup stops
        // the adapter listening to the database once the view is gone.
        super.onDestroyView();
        ((FirebaseRecyclerAdapter) mShopList.getAdapter()).cleanup();
    }

    /**
     * Holder for one mag_item card. It keeps the inflated item view and looks up the child view
     * again on every set call instead of caching it.
     */
    public static class Store_BlogViewHolder extends RecyclerView.ViewHolder{

        View store_mView;

        public Store_BlogViewHolder(View itemView) {
            super(itemView);

            store_mView = itemView;
        }
        public void setTitle(String title){

            TextView post_title = store_mView.findViewById(R.id.mag_name);
            post_title.setText(title);
        }

        public void setPricing(String pricing){

            TextView post_price = store_mView.findViewById(R.id.mag_price);
            post_price.setText(pricing);
        }

        /**
         * Loads the model's image string into the poster view with Glide, and hides the card's own
         * progress bar once the image is ready.
         */
        public void setImage(Context context , String image){

            final ImageView post_image = store_mView.findViewById(R.id.mag_poster);
            final ProgressBar store_progressBar = store_mView.findViewById(R.id.PosterProgressBar);
            Glide.with(context)
                    .load(image)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            // Returning false lets Glide handle the failure its default way. The
                            // card's progress bar stays visible when loading fails.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                            store_progressBar.setVisibility(View.GONE);

                            // Returning false lets Glide still place the drawable into post_image.
                            // Returning true would mean this listener had done that itself.
                            return false;
                        }
                    })
                    .into(post_image);
        }

    }

    /**
     * Scales dp by the display density and rounds to whole pixels. For example, 10 dp at density
     * 2.75 gives 27.5, which rounds to 28.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }
    /**
     * Spreads one spacing value across a grid so every column ends up the same width. Each cell
     * takes a share of each gap on both of its sides.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spanCount ;
        private int spacing;
        private boolean includeEdge;
        public GridSpacingItemDecoration(final int spanCount ,final int spacing,final boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The column is the position modulo spanCount. With 2 spans, position 5 is in column 1
            // of the third row.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With spacing 20 and 2 spans, column 0 gets left 20 and right 10, and column 1
                // gets left 10 and right 20, so the outer edges and the middle gap each total 20.
                // Integer division can split unevenly: with spacing 25, column 0 gets right 12 and
                // column 1 gets left 13, which still sum to 25.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top padding. Later rows are separated by the bottom
                // padding that every item gets.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges the outer sides get 0. With spacing 20 and 2 spans, column 0 gets
                // left 0 and right 10, and column 1 gets left 10 and right 0.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Top padding goes on every row except the first, so gaps appear only between
                // rows.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
