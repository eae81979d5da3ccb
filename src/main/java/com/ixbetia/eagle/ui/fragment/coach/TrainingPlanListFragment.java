/*
 * Shows a vertical list of focus items in a RecyclerView and opens CoachPlansActivity for the
 * tapped item. onCreateView binds the views and builds the presenter before it fills the list,
 * because initRecyclerView needs both mRecyclerview and presenter to be set. The same presenter
 * feeds refreshData, which reloads the adapter's items, while refresh only calls
 * setFocusEnabled(true) on it. The fragment registers itself with the MainActivity it captured in
 * onAttach.
 */
package com.ixbetia.eagle.ui.fragment.coach;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.activity.coach.CoachPlansActivity;
import com.ixbetia.eagle.ui.activity.main.MainActivity;
import com.ixbetia.eagle.ui.adapter.FocusListAdapter;

import unnamed.FocusListPresenter;
import unnamed.FocusView;
import unnamed.FocusView2;
import unnamed.LoggingFragment2;

public class TrainingPlanListFragment extends LoggingFragment2 implements FocusView2, MainActivity.Refreshable {

    private FocusView presenter;
    private MainActivity mainActivity;
    private FocusListAdapter adapter;
    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the fragment is attached to any activity other
        // than MainActivity, and initRecyclerView later relies on this reference.
        mainActivity = (MainActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_recycler_view, null);
        ButterKnife.inject(this, view);
        // Created after injection and before initRecyclerView, because that method calls presenter
        // methods straight away.
        presenter = new FocusListPresenter(this);
        initRecyclerView();
        return view;
    }

    private void initRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(mRecyclerview.getContext());
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutManager);
        adapter = new FocusListAdapter(getActivity().getApplicationContext());
        presenter.setFocusEnabled(true);
        adapter.setItems(presenter.getFocusItems());
        adapter.setItemClickListener(new FocusListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, String status) {
            	
            	// The tapped item's status string travels as focus_key, together with the fixed
            	// extras type 4 and come_from 1, for CoachPlansActivity to read.
            	Intent intent = new Intent(getActivity(),CoachPlansActivity.class);
            	intent.putExtra("type", 4);
            	intent.putExtra("come_from", 1);
            	intent.putExtra("focus_key", status);
            	startActivity(intent);
            }
        });
        mRecyclerview.setAdapter(adapter);

        // Only one current fragment is held by MainActivity, so the last fragment to call this
        // receives refreshes.
        mainActivity.setCurrentFragment(this);
    }

    @Override
    public void refreshData() {
        adapter.setItems(presenter.getFocusItems());
        // Redraws all rows after the new item list is set on the adapter.
        adapter.notifyDataSetChanged();
    }
    
    @Override
    public void refresh(){
    	presenter.setFocusEnabled(true);
    }
 }
