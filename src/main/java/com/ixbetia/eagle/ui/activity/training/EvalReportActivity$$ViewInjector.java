/*
 * Binds the evaluation report screen's views into the fields of an EvalReportActivity, and later
 * clears them. inject looks up each required view by id in source through the finder, casts it to
 * the field's declared type and stores it in the target. The top bar's right text and left icon
 * also get debounced click listeners that call onDoneClick and onBackClick. reset nulls the same
 * fields. inject has to run before the activity reads any of these fields.
 */
package com.ixbetia.eagle.ui.activity.training;

import android.view.View;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

// Generated code from Butter Knife. Do not modify!
public class EvalReportActivity$$ViewInjector {
  /**
   * The single local view is reused for every lookup, so each listener is attached right after its
   * own view is found and before the next lookup replaces it.
   */
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.activity.training.EvalReportActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout has no view with this id,
    // so a missing id stops injection at that point.
    view = finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTitle'");
    target.mTvTitle = (android.widget.TextView) view;
    // This one view is both stored as mTvDone and given the click listener below, as the
    // description string states.
    view = finder.findRequiredView(source, R.id.tv_top_bar_right, "field 'mTvDone' and method 'onDoneClick'");
    target.mTvDone = (android.widget.TextView) view;
    // DebouncingOnClickListener drops clicks that come too quickly after one it has just passed
    // on, so onDoneClick is not run twice by a double tap.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The clicked view p0 is ignored; the target's no-argument handler is called.
          target.onDoneClick();
        }
      });
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
    target.mBottomLine = (android.view.View) view;
    view = finder.findRequiredView(source, R.id.iv_changeicon, "field 'mIvChangeBatIcon'");
    target.mIvChangeBatIcon = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.layout_share, "field 'mLayoutShare'");
    // The cast fails with a ClassCastException if the layout declares this id as anything other
    // than a ClickZoomView; the same holds for mLayoutDelete.
    target.mLayoutShare = (com.ixbetia.eagle.ui.widget.ClickZoomView) view;
    view = finder.findRequiredView(source, R.id.layout_delete, "field 'mLayoutDelete'");
    target.mLayoutDelete = (com.ixbetia.eagle.ui.widget.ClickZoomView) view;
    view = finder.findRequiredView(source, R.id.layout_common_planitem, "field 'mLayoutRecommendPlan'");
    target.mLayoutRecommendPlan = (android.view.View) view;
    view = finder.findRequiredView(source, R.id.iv_planImage, "field 'mIvPlanImage'");
    target.mIvPlanImage = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_nextplan, "field 'mTvNextplan'");
    target.mTvNextplan = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.layout_drillCount, "field 'mLayoutDrillCount'");
    target.mLayoutDrillCount = (android.view.View) view;
    view = finder.findRequiredView(source, R.id.tv_planName, "field 'mTvPlanName'");
    target.mTvPlanName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_auther, "field 'mTvAuther'");
    target.mTvAuther = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_planDesc, "field 'mTvPlanDesc'");
    target.mTvPlanDesc = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_setPlan, "field 'mTvSetPlan'");
    target.mTvSetPlan = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_recommend, "field 'mTvRecommend'");
    target.mTvRecommend = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.layout_recommend, "field 'mLayoutRecommend'");
    target.mLayoutRecommend = (android.view.View) view;
    view = finder.findRequiredView(source, R.id.tv_reportTime, "field 'mTvReportTime'");
    target.mTvReportTime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_reportMonth, "field 'mTvReportMonth'");
    target.mTvReportMonth = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_reportYear, "field 'mTvReportYear'");
    target.mTvReportYear = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_playVideo, "field 'mIvPlayVideo'");
    target.mIvPlayVideo = (android.widget.ImageView) view;
    // The top bar's left icon follows the same pattern as mTvDone: it is stored as mIvLeft and its
    // clicks go to onBackClick.
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvLeft' and method 'onBackClick'");
    target.mIvLeft = (android.widget.ImageView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBackClick();
        }
      });
    // The field keeps its underscore name, layout_choose_bat, as it is declared in the activity.
    view = finder.findRequiredView(source, R.id.layout_choose_bat, "field 'layout_choose_bat'");
    target.layout_choose_bat = (android.view.View) view;
  }

  /**
   * Sets each of the 22 fields that inject assigned back to null. The click listeners stay
   * attached to the views themselves.
   */
  public static void reset(com.ixbetia.eagle.ui.activity.training.EvalReportActivity target) {
    target.mTvTitle = null;
    target.mTvDone = null;
    target.mBottomLine = null;
    target.mIvChangeBatIcon = null;
    target.mLayoutShare = null;
    target.mLayoutDelete = null;
    target.mLayoutRecommendPlan = null;
    target.mIvPlanImage = null;
    target.mTvNextplan = null;
    target.mLayoutDrillCount = null;
    target.mTvPlanName = null;
    target.mTvAuther = null;
    target.mTvPlanDesc = null;
    target.mTvSetPlan = null;
    target.mTvRecommend = null;
    target.mLayoutRecommend = null;
    target.mTvReportTime = null;
    target.mTvReportMonth = null;
    target.mTvReportYear = null;
    target.mIvPlayVideo = null;
    target.mIvLeft = null;
    target.layout_choose_bat = null;
  }
}
