/*
 * Binds the views of HowConnectSensorIActivity to its fields and wires the back and next buttons
 * to its click methods. inject needs the layout already set, and reset clears the same six fields.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

public class HowConnectSensorIActivity$$ViewInjector {
  public static void inject(Finder finder, final HowConnectSensorIActivity target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and its message names the quoted field and
    // method.
    view = finder.findRequiredView(source, 2131624612, "field 'mIvBack' and method 'onBackClick'");
    target.mIvBack = (ImageView) view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap calls onBackClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onBackClick();
        }
      });
    view = finder.findRequiredView(source, 2131624613, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, 2131624451, "field 'mLayoutContainer'");
    target.mLayoutContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131624209, "field 'mBtnNext' and method 'onNextClick'");
    target.mBtnNext = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onNextClick();
        }
      });
    view = finder.findRequiredView(source, 2131624450, "field 'mLayoutMain'");
    target.mLayoutMain = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131624570, "field 'mTopLine'");
    // mTopLine is typed as a plain View, so no cast is needed.
    target.mTopLine = view;
  }

  /**
   * Nulls every field that inject set, so the activity holds no view references after teardown.
   */
  public static void reset(HowConnectSensorIActivity target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mLayoutContainer = null;
    target.mBtnNext = null;
    target.mLayoutMain = null;
    target.mTopLine = null;
  }
}
