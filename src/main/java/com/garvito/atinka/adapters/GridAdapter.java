/*
 * Supplies the Activity tab's list with a fixed set of seven links, each shown as a name and a
 * drawable in the grid_item layout. The list is built once in the constructor and never changes,
 * so item count and order are constant and each position maps straight to one entry.
 */
package com.garvito.atinka.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvito.atinka.R;
import com.garvito.atinka.models.EndangeredItem;

import java.util.ArrayList;
import java.util.List;

/** The station's links, in the order of ActivityFragment's positions. */
public class GridAdapter extends RecyclerView.Adapter<GridAdapter.ViewHolder> {

    private final List<EndangeredItem> mItems = new ArrayList<>();

    /**
     * Insertion order is the position order, so moving an entry changes which link a tap at that
     * position opens.
     */
    public GridAdapter() {
        mItems.add(new EndangeredItem("Station FM Website", R.drawable.website));
        mItems.add(new EndangeredItem("Station TV Facebook", R.drawable.facebook));
        mItems.add(new EndangeredItem("Station TV Twitter", R.drawable.twitter));
        mItems.add(new EndangeredItem("Station TV Instagram", R.drawable.instagram));
        mItems.add(new EndangeredItem("Station FM Facebook", R.drawable.facebook));
        mItems.add(new EndangeredItem("Station FM Twitter", R.drawable.twitter));
        mItems.add(new EndangeredItem("Station FM Instagram", R.drawable.instagram));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's parameters apply.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EndangeredItem item = mItems.get(position);
        holder.name.setText(item.getName());
        holder.thumbnail.setImageResource(item.getThumbnail());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per holder, so binding only sets text and image.
         */
        final ImageView thumbnail;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            name = itemView.findViewById(R.id.name);
        }
    }
}
