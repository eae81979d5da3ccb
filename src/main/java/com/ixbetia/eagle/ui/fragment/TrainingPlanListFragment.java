/*
 * Lists training plans in a vertical RecyclerView. onAttach keeps the host as a MainActivity.
 * onCreateView binds the list, creates a plan presenter with this fragment as its view, and fills
 * an adapter from the presenter's plans. reload and refresh are separate steps: reload only calls
 * load, and only refresh copies getPlans into the adapter and redraws.
 */
package com.ixbetia.eagle.ui.fragment;

import android.app.Activity;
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
import com.ixbetia.eagle.ui.activity.MainActivity;
import com.ixbetia.eagle.ui.adapter.FocusListAdapter;

import unnamed.BaseFragment;
import unnamed.CompareChooseProView;
import unnamed.PlanPresenter;
import unnamed.PlanPresenterImpl;
import unnamed.Refreshable;

public class TrainingPlanListFragment extends BaseFragment implements Refreshable,
    CompareChooseProView {

  private MainActivity mActivity;
  private PlanPresenter mPlanPresenter;

  @InjectView(R.id.recyclerview)
  RecyclerView mRecyclerview;

  private FocusListAdapter mAdapter;

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The cast throws ClassCastException if the host is not a MainActivity. setupRecyclerView
    // later relies on this field to register the fragment.
    mActivity = (MainActivity) activity;
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_training_list, null);
    ButterKnife.inject(this, view);
    mPlanPresenter = new PlanPresenterImpl(this);
    setupRecyclerView();
    return view;
  }

  private void setupRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(mRecyclerview.getContext());
    mRecyclerview.setHasFixedSize(true);
    mRecyclerview.setLayoutManager(layoutManager);
    mAdapter = new FocusListAdapter(getActivity().getApplicationContext());

    // Plans are read right after load(true) returns, so the adapter starts with whatever getPlans
    // holds at that moment.
    mPlanPresenter.load(true);
    mAdapter.setData(mPlanPresenter.getPlans());
    mAdapter.setOnItemClickListener(new TrainingPlanListFragment$1(this));
    mRecyclerview.setAdapter(mAdapter);

    // Update the current fragment
    mActivity.setCurrentFragment(this);
  }

  @Override public void refresh() {
    mAdapter.setData(mPlanPresenter.getPlans());
    mAdapter.notifyDataSetChanged();
  }

  @Override public void reload() {
    mPlanPresenter.load(true);
  }
}
