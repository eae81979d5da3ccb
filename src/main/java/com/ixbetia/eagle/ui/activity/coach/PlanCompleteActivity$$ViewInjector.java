/*
 * Binds the plan-completion screen's three zoom buttons, badge image and two text views onto the
 * activity's fields. It wires the back icon to back() through a debounced listener, so rapid
 * repeat taps are dropped. reset nulls the same six fields afterward.
 */
package com.ixbetia.eagle.ui.activity.coach;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.ClickZoomView;
import com.ixbetia.eagle.ui.widget.ConvertGreyImageView;

public class PlanCompleteActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.activity.coach.PlanCompleteActivity target, Object source) {
    View view;
    // These zoom views are only stored here; the activity installs their click handling itself in
    // onCreate through setClickListener.
    target.mZoomViewRedo = (ClickZoomView) finder.findRequiredView(source, R.id.click_zoom_redo_plan, "field 'mZoomViewRedo'");
    target.mZoomViewShare = (ClickZoomView) finder.findRequiredView(source, R.id.click_zoom_share, "field 'mZoomViewShare'");
    target.mZoomViewNextPlan = (ClickZoomView) finder.findRequiredView(source, R.id.click_zoom_next_plan, "field 'mZoomViewNextPlan'");
    target.mIvComplete = (ConvertGreyImageView) finder.findRequiredView(source, R.id.iv_plane_complete, "field 'mIvComplete'");
    target.mTvTitleComplete = (TextView) finder.findRequiredView(source, R.id.tv_title_complete, "field 'mTvTitleComplete'");
    target.mTvDescComplete = (TextView) finder.findRequiredView(source, R.id.tv_desc_complete, "field 'mTvDescComplete'");
    // The back icon is bound only to the back() method and is not kept in a field.
    view = finder.findRequiredView(source, R.id.iv_plan_complete_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.back();
        }
      });
  }

  public static void reset(com.ixbetia.eagle.ui.activity.coach.PlanCompleteActivity target) {
    target.mZoomViewRedo = null;
    target.mZoomViewShare = null;
    target.mZoomViewNextPlan = null;
    target.mIvComplete = null;
    target.mTvTitleComplete = null;
    target.mTvDescComplete = null;
  }
}
