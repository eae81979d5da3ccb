/*
 * Binds the test result entry screen: it fills the back, title, divider, plus, minus, counter and
 * question fields by numeric id, and wires debounced clicks to back(), addHit(), subHit() and
 * enterReport(). reset later sets the stored fields back to null.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.ui.widget.SwingEvalCountsView;

public class TestWithoutSensorResultActivity$$ViewInjector {
  public static void inject(Finder finder, final com.ixbetia.eagle.ui.activity.TestWithoutSensorResultActivity target, Object source) {
    View view;
    // One lookup both stores the back image and routes its click to back().
    view = finder.findRequiredView(source, 2131624612, "field 'mIvBack' and method 'back'");
    target.mIvBack = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.back();
        }
      });
    target.mTvTitle = (TextView) finder.findRequiredView(source, 2131624613, "field 'mTvTitle'");
    target.mTopLine = finder.findRequiredView(source, 2131624570, "field 'mTopLine'");
    // Each tap on the plus view calls addHit once, and debouncing drops an immediate second tap.
    view = finder.findRequiredView(source, 2131624689, "field 'mAddIv' and method 'addHit'");
    target.mAddIv = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.addHit();
        }
      });
    // The minus view calls subHit, which keeps the count from going below 0.
    view = finder.findRequiredView(source, 2131624687, "field 'mSubIv' and method 'subHit'");
    target.mSubIv = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.subHit();
        }
      });
    target.mSwingView = (SwingEvalCountsView) finder.findRequiredView(source, 2131624688, "field 'mSwingView'");
    target.mTv_test_result_question = (TextView) finder.findRequiredView(source, 2131624686, "field 'mTv_test_result_question'");
    // The enter-report button is used only for its click and is never stored, so reset does not
    // touch it.
    view = finder.findRequiredView(source, 2131624690, "method 'enterReport'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.enterReport();
        }
      });
  }

  /**
   * Clears the same fields that inject assigned; the click listeners remain on the views.
   */
  public static void reset(com.ixbetia.eagle.ui.activity.TestWithoutSensorResultActivity target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTopLine = null;
    target.mAddIv = null;
    target.mSubIv = null;
    target.mSwingView = null;
    target.mTv_test_result_question = null;
  }
}
