/*
 * Binds the title, description, image and two icon fields of DrillDetailActivity and connects four
 * click targets to its showTestPop, startVideo, back and practice methods. reset clears the five
 * fields but leaves the listeners in place.
 */
package com.ixbetia.eagle.ui.activity.coach;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

public class DrillDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DrillDetailActivity target, Object source) {
    target.mTitleTv = (TextView) finder.findRequiredView(source, R.id.tv_drill_title, "field 'mTitleTv'");
    target.mDescTv = (TextView) finder.findRequiredView(source, R.id.tv_drill_desc, "field 'mDescTv'");
    target.mVideoImage = (ImageView) finder.findRequiredView(source, R.id.iv_drill_image, "field 'mVideoImage'");
    View view;
    // The test and video icons are each stored in a field and given a listener, so one lookup
    // serves both.
    view = finder.findRequiredView(source, R.id.iv_drill_test, "field 'mTestIv' and method 'showTestPop'");
    target.mTestIv = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showTestPop();
        }
      });

    view = finder.findRequiredView(source, R.id.iv_start_video, "field 'mStartVideoIv' and method 'startVideo'");
    target.mStartVideoIv = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.startVideo();
        }
      });

    view = finder.findRequiredView(source, R.id.iv_drill_back, "method 'back'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });

    // The practice button has no field, and only its listener keeps a reference to the target.
    view = finder.findRequiredView(source, R.id.bt_practice_drill, "method 'practice'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.practice();
        }
      });
  }

  /**
   * Only the fields are cleared; the listeners set in inject still hold the target.
   */
  public static void reset(DrillDetailActivity target) {
    target.mTitleTv = null;
    target.mDescTv = null;
    target.mVideoImage = null;
    target.mTestIv = null;
    target.mStartVideoIv = null;
  }
}
