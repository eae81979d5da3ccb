/*
 * Binds PlanCompleteActivity's three action buttons, completion image, title and description from
 * the source, and wires the back view to back. Only the back view gets a listener here; the redo,
 * share and next-plan buttons get their actions in PlanCompleteActivity.onCreate through their own
 * setClickListener. reset nulls the six fields but leaves the back listener on its view. Every
 * lookup is required, so a layout missing any of these ids makes inject fail.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.ixbetia.eagle.ui.widget.ClickZoomView;
import com.ixbetia.eagle.ui.widget.ConvertGreyImageView;

public class PlanCompleteActivity$$ViewInjector {
  public static void inject(Finder finder, final PlanCompleteActivity target, Object source) {
    target.mZoomViewRedo = (ClickZoomView) finder.findRequiredView(source, 2131624493, "field 'mZoomViewRedo'");
    target.mZoomViewShare = (ClickZoomView) finder.findRequiredView(source, 2131624490, "field 'mZoomViewShare'");
    target.mZoomViewNextPlan = (ClickZoomView) finder.findRequiredView(source, 2131624496, "field 'mZoomViewNextPlan'");
    target.mIvComplete = (ConvertGreyImageView) finder.findRequiredView(source, 2131624488, "field 'mIvComplete'");
    target.mTvTitleComplete = (TextView) finder.findRequiredView(source, 2131624382, "field 'mTvTitleComplete'");
    target.mTvDescComplete = (TextView) finder.findRequiredView(source, 2131624383, "field 'mTvDescComplete'");
    View view = finder.findRequiredView(source, 2131624487, "method 'back'");
    view.setOnClickListener(new PlanCompleteActivity$$ViewInjector$1(target));
  }

  public static void reset(PlanCompleteActivity target) {
    target.mZoomViewRedo = null;
    target.mZoomViewShare = null;
    target.mZoomViewNextPlan = null;
    target.mIvComplete = null;
    target.mTvTitleComplete = null;
    target.mTvDescComplete = null;
  }
}
