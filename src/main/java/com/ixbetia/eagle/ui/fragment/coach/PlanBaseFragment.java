/*
 * Base for the coach-plan screens hosted by CoachPlansActivity, with a factory that picks a
 * subclass from an integer type. onCreateView inflates the shared layout, builds a
 * CoachPlanComponent that injects the presenter with this fragment passed to the module, and then
 * binds the views. onActivityCreated sets up the optional bounce scroll and calls the subclass
 * hooks initViews and loadData in that order. setupRecyclerView reads adapter at the moment it is
 * called, so adapter must be set first.
 */
package com.ixbetia.eagle.ui.fragment.coach;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.ui.activity.coach.CoachPlansActivity;
import com.ixbetia.eagle.ui.adapter.TrainingAndRecommendAdapter;
import com.ixbetia.z3a.common.view.BounceScroller;

import javax.inject.Inject;

import unnamed.CoachPlanComponent;
import unnamed.CoachPlanListFragment;
import unnamed.CoachPlanView;
import unnamed.LoggingFragment2;
import unnamed.PlanBaseModule;
import unnamed.PlanBaseView;
import unnamed.PlanDetailFragment;
import unnamed.RecommendPlanFragment;
import unnamed.SharablePlanFragment;

public abstract class PlanBaseFragment extends LoggingFragment2
    implements PlanBaseView, CoachPlansActivity.Callback {
  public TrainingAndRecommendAdapter adapter;
  @InjectView(R.id.rv_recyclerView) protected RecyclerView recyclerView;
  @InjectView(R.id.iv_header) ImageView mIvHeader;
  @InjectView(R.id.bounce_scroll) BounceScroller mBounceScroll;
  @Inject public CoachPlanView presenter;
  protected LinearLayoutManager layoutManager;
  public CoachPlansActivity coachActivity;

  /**
   * Maps 1 to PlanDetailFragment, 2 and 3 to SharablePlanFragment, 4 to CoachPlanListFragment and
   * 5 to RecommendPlanFragment. Any other value returns null, so callers must check the result.
   */
  public static PlanBaseFragment createFragment(int type) {
    PlanBaseFragment fragment = null;
    if (type == 1) {
      fragment = new PlanDetailFragment();
    } else if (type == 2 ||
        type == 3) {
      fragment = new SharablePlanFragment();
    } else if (type == 4) {
      fragment = new CoachPlanListFragment();
    } else if (type == 5) {
      fragment = new RecommendPlanFragment();
    }

    return fragment;
  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The host must be a CoachPlansActivity, because any other activity fails this cast.
    this.coachActivity = (CoachPlansActivity) activity;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflates with the activity as context and no parent view.
    View view = View.inflate(coachActivity, R.layout.fragment_playinfo, null);
    // Injection runs before view binding, so presenter is set while the views are still unbound. A
    // new component is built on every view creation.
    CoachPlanComponent.builder()
        .setZeppComponent(((ZeppApplication) coachActivity.getApplication()).getBthHelper())
        .setCoachPlanModule(new PlanBaseModule(this))
        .build()
        .inject(this);

    ButterKnife.inject(this, view);
    return view;
  }

  /**
   * Bounce scroll setup and initViews need the views bound in onCreateView, and loadData runs
   * after initViews.
   */
  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setupBounceScroll();
    initViews();
    loadData();
  }

  private void setupBounceScroll() {
    if (isBounceScrollEnabled()) {
      mBounceScroll.setBounceEnabled(true);
      mBounceScroll.setParallexHeaderView(mIvHeader);
      // Shifts the header by half of the first visible row's top, a parallax effect. A row at top
      // -200 moves the header up 100 px, and integer division truncates odd values toward zero.
      recyclerView.getViewTreeObserver()
          .addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
              if (recyclerView.getChildAt(0) != null) {
                mIvHeader.setTranslationY(recyclerView.getChildAt(0).getTop() / 2);
              }
            }
          });
    }
  }

  /**
   * Does nothing when recyclerView is null, for example after reset has cleared the fields.
   */
  protected void setupRecyclerView() {
    if (null != recyclerView) {
      layoutManager = new LinearLayoutManager(coachActivity);
      layoutManager.setOrientation(OrientationHelper.VERTICAL);
      recyclerView.setLayoutManager(layoutManager);
      recyclerView.setHasFixedSize(true);
      recyclerView.setAdapter(adapter);
    }
  }

  protected abstract void initViews();

  protected abstract boolean isBounceScrollEnabled();

  protected abstract void loadData();
}
