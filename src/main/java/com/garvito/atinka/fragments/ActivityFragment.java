/*
 * Shows a vertical list from GridAdapter and turns a tap on one of the first seven rows into a web
 * link opened in an app the user picks. onCreateView wires the RecyclerView, its linear layout
 * manager and the adapter. It then attaches a RecyclerItemClickListener whose callback maps the
 * tapped position to a fixed address. The mapping uses the position only, so it depends on the
 * order in which GridAdapter lists its rows.
 */
package com.garvito.atinka.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvito.atinka.R;
import com.garvito.atinka.adapters.GridAdapter;
import com.garvito.atinka.models.EndangeredItem;
import com.garvito.atinka.utils.RecyclerItemClickListener;

import java.util.List;

public class ActivityFragment extends Fragment {

    List<EndangeredItem> mItems;
    RecyclerView mRecyclerView;
    RecyclerView.Adapter mAdapter;
    RecyclerView.LayoutManager mLayoutManager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.fragment_activity, container, false);
        mRecyclerView = rootview.findViewById(R.id.recycler_view);
        // A fixed size tells RecyclerView that changes to the adapter's contents never alter its
        // own bounds, so it can skip a full relayout when items change.
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager= new LinearLayoutManager(rootview.getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new GridAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // The callback receives the adapter position of the tapped row. Positions 0 to 6 each open
        // one address, and any other position, including a row added after 6, does nothing.
        mRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {
                        // Each branch wraps an ACTION_VIEW intent for its address in a chooser.
                        // The user is asked which browser or app to use on every tap, instead of a
                        // saved default being applied.
                        if(position == 0){
                            //First item link
                            Intent browserIntent = Intent.createChooser(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://www.station-online.example/fm/")), "Choose browser of your choice");
                            // The chooser is started from the tapped view's context, so the
                            // callback does not need a reference to the fragment.
                            view.getContext().startActivity(browserIntent);
                        }
                        if(position == 1){
                            //Second item link
                            Intent browserIntent = Intent.createChooser(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://www.facebook.com/StationTvPage/")), "Choose browser of your choice");
                            view.getContext().startActivity(browserIntent);
                        }
                        if(position == 2){
                            //Third item link
                            Intent browserIntent = Intent.createChooser(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://twitter.com/stationtvpage/")), "Choose browser of your choice");
                            view.getContext().startActivity(browserIntent);
                        }

                        // The branches are separate if statements, but a given position can match
                        // at most one of them.
                        if(position == 3){
                            Intent browserIntent = Intent.createChooser(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://www.instagram.com/stationtvpage/")), "Choose browser of your choice");
                            view.getContext().startActivity(browserIntent);
                        }

                        if(position == 4){
                            Intent browserIntent = Intent.createChooser(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://m.facebook.com/StationFmPage/")), "Choose browser of your choice");
                            view.getContext().startActivity(browserIntent);
                        }
                        if(position == 5){
                            Intent browserIntent = Intent.createChooser(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://twitter.com/stationfmpage")), "Choose browser of your choice");
                            view.getContext().startActivity(browserIntent);
                        }
                        if(position == 6){
                            Intent browserIntent = Intent.createChooser(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://www.instagram.com/stationtvpage/")), "Choose browser of your choice");
                            view.getContext().startActivity(browserIntent);
                        }
                    }
                })
        );

        // The fragment manager attaches this root to the container that was passed in.
        return rootview;
    }
}
