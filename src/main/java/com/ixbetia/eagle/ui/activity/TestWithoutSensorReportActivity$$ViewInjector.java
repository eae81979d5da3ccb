/*
 * Binds the test report screen's views to the activity's fields by numeric id through
 * ButterKnife's Finder, and attaches debounced click listeners that call the activity's done() and
 * info(). inject has to run after the layout is set and before the activity reads any of these
 * fields. reset sets the same fields back to null.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.ui.widget.ClickZoomView;
import com.ixbetia.eagle.ui.widget.SessionReportScoreView;

public class TestWithoutSensorReportActivity$$ViewInjector {
  public static void inject(Finder finder, final com.ixbetia.eagle.ui.activity.TestWithoutSensorReportActivity target, Object source) {
    // findRequiredView fails when the id is missing from the source, and the quoted text names the
    // binding in that failure, so every view here must exist in the layout.
    target.mIvBack = (ImageView) finder.findRequiredView(source, 2131624612, "field 'mIvBack'");
    View view;
    // This single lookup both fills mTvTitleDone and wires its click to done(), so the field and
    // the handler always refer to the same view.
    view = finder.findRequiredView(source, 2131625198, "field 'mTvTitleDone' and method 'done'");
    target.mTvTitleDone = (TextView) view;
    // DebouncingOnClickListener ignores extra clicks that arrive right after one is handled, so a
    // double tap calls done() once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.done();
        }
      });
    target.mTvTitle = (TextView) finder.findRequiredView(source, 2131624613, "field 'mTvTitle'");
    target.mTopLine = finder.findRequiredView(source, 2131624570, "field 'mTopLine'");
    target.mReportView = (SessionReportScoreView) finder.findRequiredView(source, 2131624681, "field 'mReportView'");
    target.mNextDrillTv = (TextView) finder.findRequiredView(source, 2131624685, "field 'mNextDrillTv'");
    target.mNextDrillIv = (ImageView) finder.findRequiredView(source, 2131624296, "field 'mNextDrillIv'");
    target.mNextClickView = (ClickZoomView) finder.findRequiredView(source, 2131624684, "field 'mNextClickView'");
    target.mShareClickView = (ClickZoomView) finder.findRequiredView(source, 2131624490, "field 'mShareClickView'");
    target.mRedoClickView = (ClickZoomView) finder.findRequiredView(source, 2131624683, "field 'mRedoClickView'");
    target.mTvResultDesc = (TextView) finder.findRequiredView(source, 2131624682, "field 'mTvResultDesc'");
    // This view is only needed for its click handler, so it is not stored in any field and reset
    // has nothing to clear for it.
    view = finder.findRequiredView(source, 2131624680, "method 'info'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.info();
        }
      });
  }

  /**
   * Only the field references are cleared; the listeners set by inject stay attached to the views.
   */
  public static void reset(com.ixbetia.eagle.ui.activity.TestWithoutSensorReportActivity target) {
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
