/*
 * Binds the blur pager activity's title text, pager and dot layout by looking each one up in the
 * source, and wires the close control to onCloseClick through a debouncing click listener. reset
 * nulls the three view fields again.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class CommonBlurViewPagerActivity$$ViewInjector {
  public static void inject(Finder finder, final com.ixbetia.eagle.ui.activity.CommonBlurViewPagerActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624371, "field 'mTvTitle'");
    target.mTvTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131624378, "field 'mVpContainer'");
    target.mVpContainer = (android.support.v4.view.ViewPager) view;
    view = finder.findRequiredView(source, 2131624379, "field 'mLayoutPoint'");
    target.mLayoutPoint = (android.widget.LinearLayout) view;
    // The close control is looked up only to attach its listener and is kept in no field, so reset
    // has nothing to clear for it.
    view = finder.findRequiredView(source, 2131624377, "method 'onCloseClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCloseClick();
        }
      });
  }

  public static void reset(com.ixbetia.eagle.ui.activity.CommonBlurViewPagerActivity target) {
    target.mTvTitle = null;
    target.mVpContainer = null;
    target.mLayoutPoint = null;
  }
}
