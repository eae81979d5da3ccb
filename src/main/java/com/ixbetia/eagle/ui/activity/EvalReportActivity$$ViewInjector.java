/*
 * Binds every view field of EvalReportActivity from its layout and wires its two header click
 * handlers. inject looks up each id in source through the Finder, casts the result to the field's
 * declared type and stores it on target. The done and back views also get listeners that forward
 * to onDoneClick and onBackClick. reset sets the same fields back to null, so it must mirror
 * inject whenever a field is added or removed. The single local view is reused for every lookup,
 * so each cast and listener must follow its own lookup directly.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.ClickZoomView;

public class EvalReportActivity$$ViewInjector {
  /**
   * Every lookup is required: a missing id makes findRequiredView fail, and the quoted text names
   * the field, and where present the method, in that failure. A view whose class differs from the
   * field's type makes the cast throw ClassCastException.
   */
  public static void inject(Finder finder, final com.ixbetia.eagle.ui.activity.EvalReportActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_done, "field 'mTvDone' and method 'onDoneClick'");
    target.mTvDone = (TextView) view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap reaches onDoneClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onDoneClick();
        }
      });
    // Containers and lines are kept as plain View without a cast, because the activity only
    // changes their visibility or clickability or passes them on to a helper.
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
    target.mBottomLine = view;
    view = finder.findRequiredView(source, R.id.iv_change_bat_icon, "field 'mIvChangeBatIcon'");
    target.mIvChangeBatIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.layout_share, "field 'mLayoutShare'");
    // These ClickZoomView fields get their click handling through setClickListener in the
    // activity's setListeners, so no listener is attached here.
    target.mLayoutShare = (ClickZoomView) view;
    view = finder.findRequiredView(source, R.id.layout_delete, "field 'mLayoutDelete'");
    target.mLayoutDelete = (ClickZoomView) view;
    view = finder.findRequiredView(source, R.id.layout_recommend_plan, "field 'mLayoutRecommendPlan'");
    target.mLayoutRecommendPlan = view;
    view = finder.findRequiredView(source, R.id.iv_plan_image, "field 'mIvPlanImage'");
    target.mIvPlanImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_nextplan, "field 'mTvNextplan'");
    target.mTvNextplan = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_drill_count, "field 'mLayoutDrillCount'");
    target.mLayoutDrillCount = view;
    view = finder.findRequiredView(source, R.id.tv_plan_name, "field 'mTvPlanName'");
    target.mTvPlanName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_auther, "field 'mTvAuther'");
    target.mTvAuther = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_plan_desc, "field 'mTvPlanDesc'");
    target.mTvPlanDesc = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_set_plan, "field 'mTvSetPlan'");
    target.mTvSetPlan = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_daily_recommendation, "field 'mTvRecommend'");
    target.mTvRecommend = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_recommend, "field 'mLayoutRecommend'");
    target.mLayoutRecommend = view;
    view = finder.findRequiredView(source, R.id.time, "field 'mTvReportTime'");
    target.mTvReportTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.date, "field 'mTvReportMonth'");
    target.mTvReportMonth = (TextView) view;
    view = finder.findRequiredView(source, R.id.date_year, "field 'mTvReportYear'");
    target.mTvReportYear = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_play_video, "field 'mIvPlayVideo'");
    target.mIvPlayVideo = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onBackClick'");
    target.mIvLeft = (ImageView) view;
    // Same debounced forwarding as for the done view, here to onBackClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackClick();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_choose_bat, "field 'layout_choose_bat'");
    target.layout_choose_bat = view;
  }

  /**
   * Clears exactly the fields that inject sets; the listeners attached to the views are left in
   * place.
   */
  public static void reset(com.ixbetia.eagle.ui.activity.EvalReportActivity target) {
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
