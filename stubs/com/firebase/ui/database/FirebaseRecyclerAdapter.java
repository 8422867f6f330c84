/*
 * Stand-in for FirebaseUI's FirebaseRecyclerAdapter, which no registry here serves: it fills a
 * RecyclerView from the children of a reference of the database stand-in, one item each.
 */
package com.firebase.ui.database;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.database.DatabaseReference;

import java.util.ArrayList;
import java.util.List;

public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** The adapters listening to the database, until their cleanup. */
    public static final List<FirebaseRecyclerAdapter<?, ?>> listening = new ArrayList<>();

    private final Class<T> modelClass;
    private final int modelLayout;
    private final Class<VH> viewHolderClass;
    private final List<DatabaseReference> children;

    public FirebaseRecyclerAdapter(Class<T> modelClass, int modelLayout, Class<VH> viewHolderClass, DatabaseReference ref) {
        this.modelClass = modelClass;
        this.modelLayout = modelLayout;
        this.viewHolderClass = viewHolderClass;
        // Children are read once, here; the FirebaseUI adapter instead keeps listening to the
        // reference and updates the list as the data changes, which this stub never does.
        this.children = ref.getChildren();
        listening.add(this);
    }

    public void cleanup() {
        listening.remove(this);
    }

    protected abstract void populateViewHolder(VH viewHolder, T model, int position);

    public DatabaseReference getRef(int position) {
        return children.get(position);
    }

    @Override
    public int getItemCount() {
        return children.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(modelLayout, parent, false);
        try {
            return viewHolderClass.getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No public (View) constructor in " + viewHolderClass, e);
        }
    }

    @Override
    public void onBindViewHolder(VH viewHolder, int position) {
        populateViewHolder(viewHolder, getRef(position).getValue(modelClass), position);
    }
}
