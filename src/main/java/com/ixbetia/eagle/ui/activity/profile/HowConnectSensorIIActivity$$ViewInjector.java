/*
 * Binds the second-sensor help screen's views onto HowConnectSensorIIActivity. Four fields get
 * plain lookups, and two, the back arrow and the next button, also get debounced click listeners
 * that call onBackClick and onNextClick. reset nulls the six fields and is reached through
 * ButterKnife.reset in that activity's onDestroy.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

public class HowConnectSensorIIActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HowConnectSensorIIActivity target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the inflated layout, so that layout must
    // contain every id bound here.
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvBack' and method 'onBackClick'");
    target.mIvBack = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onBackClick();
        }
      });
    target.mTvTitle = (TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTitle'");
    target.mLayoutContainer = (LinearLayout) finder.findRequiredView(source, R.id.how_container_layout, "field 'mLayoutContainer'");
    // Next-button clicks drive the activity's step counter; debouncing stops two quick taps from
    // being handled in one pass.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onNextClick'");
    target.mBtnNext = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onNextClick();
        }
      });
    target.mLayoutMain = (LinearLayout) finder.findRequiredView(source, R.id.layout_main, "field 'mLayoutMain'");
    target.mTopLine = finder.findRequiredView(source, R.id.bottom_line, "field 'mTopLine'");
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  public static void reset(HowConnectSensorIIActivity target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mLayoutContainer = null;
    target.mBtnNext = null;
    target.mLayoutMain = null;
    target.mTopLine = null;
  }
}
