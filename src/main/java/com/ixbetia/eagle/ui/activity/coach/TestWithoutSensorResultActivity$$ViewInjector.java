/*
 * Binds the result entry screen's views to the activity's fields and connects the back, plus,
 * minus and enter-report taps to back, addHit, subHit and enterReport. The local view is reused
 * for each view that is both a field and a click target. reset clears the field references again.
 */
package com.ixbetia.eagle.ui.activity.coach;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

public class TestWithoutSensorResultActivity$$ViewInjector {
  /**
   * If any of these ids is absent from the layout, findRequiredView fails with the quoted
   * description, so activity_test_without_sensor_result must define all of them.
   */
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.activity.coach.TestWithoutSensorResultActivity target, Object source) {
    View view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvBack' and method 'back'");
    target.mIvBack = (android.widget.ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    target.mTvTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTitle'");
    target.mTopLine = finder.findRequiredView(source, R.id.bottom_line, "field 'mTopLine'");
    view = finder.findRequiredView(source, R.id.iv_add_hit, "field 'mAddIv' and method 'addHit'");
    target.mAddIv = (android.widget.ImageView) view;
    // Debounced, so a burst of taps on plus that arrives together counts as one call to addHit.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.addHit();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_sub_hit, "field 'mSubIv' and method 'subHit'");
    target.mSubIv = (android.widget.ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.subHit();
        }
      });
    target.mSwingView = (com.ixbetia.eagle.ui.widget.SwingEvalCountsView) finder.findRequiredView(source, R.id.swing_view_testresult, "field 'mSwingView'");
    target.mTv_test_result_question = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_test_result_question, "field 'mTv_test_result_question'");
    // The enter button gets only a click handler, so reset has nothing to clear for it.
    finder.<View>findRequiredView(source, R.id.bt_enter_test_report, "method 'enterReport'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.enterReport();
        }
      });
  }

  /**
   * Only the fields are cleared; the listeners stay on the views.
   */
  public static void reset(com.ixbetia.eagle.ui.activity.coach.TestWithoutSensorResultActivity target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTopLine = null;
    target.mAddIv = null;
    target.mSubIv = null;
    target.mSwingView = null;
    target.mTv_test_result_question = null;
  }
}
