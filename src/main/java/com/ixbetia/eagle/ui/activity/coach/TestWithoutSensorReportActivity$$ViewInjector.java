/*
 * Binds the report screen's views to the activity's fields and connects its Done and info taps to
 * the activity's done and info methods. inject has to run after the layout is set, because each
 * lookup goes through the finder against the given source. reset later clears the field
 * references.
 */
package com.ixbetia.eagle.ui.activity.coach;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

public class TestWithoutSensorReportActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted description when an id is absent, so every view listed
   * here must exist in activity_test_without_sensor_report.
   */
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.activity.coach.TestWithoutSensorReportActivity target, Object source) {
    target.mIvBack = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvBack'");
    // A single lookup serves both the mTvTitleDone field and its click handler, so the view is
    // kept in a local first.
    View view = finder.findRequiredView(source, R.id.tv_top_bar_right, "field 'mTvTitleDone' and method 'done'");
    target.mTvTitleDone = (android.widget.TextView) view;
    // DebouncingOnClickListener ignores a tap that arrives while an earlier debounced tap is still
    // being handled, so a burst of taps on Done calls done once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.done();
        }
      });
    target.mTvTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTitle'");
    target.mTopLine = finder.findRequiredView(source, R.id.bottom_line, "field 'mTopLine'");
    target.mReportView = (com.ixbetia.eagle.ui.widget.SessionReportScoreView) finder.findRequiredView(source, R.id.swing_view_test_report, "field 'mReportView'");
    target.mNextDrillTv = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_next_drill, "field 'mNextDrillTv'");
    target.mNextDrillIv = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_next_drill, "field 'mNextDrillIv'");
    target.mNextClickView = (com.ixbetia.eagle.ui.widget.ClickZoomView) finder.findRequiredView(source, R.id.click_zoom_next_drill, "field 'mNextClickView'");
    target.mShareClickView = (com.ixbetia.eagle.ui.widget.ClickZoomView) finder.findRequiredView(source, R.id.click_zoom_share, "field 'mShareClickView'");
    target.mRedoClickView = (com.ixbetia.eagle.ui.widget.ClickZoomView) finder.findRequiredView(source, R.id.click_zoom_redo, "field 'mRedoClickView'");
    target.mTvResultDesc = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_result_desc, "field 'mTvResultDesc'");
    // The info icon gets only a click handler and no field, so reset has nothing to clear for it.
    finder.<View>findRequiredView(source, R.id.iv_info_ic, "method 'info'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.info();
        }
      });
  }

  /**
   * Only the field references are nulled; the click listeners stay attached to the views.
   */
  public static void reset(com.ixbetia.eagle.ui.activity.coach.TestWithoutSensorReportActivity target) {
    target.mIvBack = null;
    target.mTvTitleDone = null;
    target.mTvTitle = null;
    target.mTopLine = null;
    target.mReportView = null;
    target.mNextDrillTv = null;
    target.mNextDrillIv = null;
    target.mNextClickView = null;
    target.mShareClickView = null;
    target.mRedoClickView = null;
    target.mTvResultDesc = null;
  }
}
