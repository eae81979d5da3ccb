/*
 * Binds EvalReportDetailActivity's back image, title, bottom line and pager from source, casting
 * each to its field type, and forwards debounced taps on the back image to onBackClick. reset
 * nulls the same four fields and leaves the listener on the view. Every lookup is required, so a
 * layout lacking any of these ids fails during inject.
 */
package com.ixbetia.eagle.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

public class EvalReportDetailActivity$$ViewInjector {
  public static void inject(Finder finder, final com.ixbetia.eagle.ui.activity.EvalReportDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvBack' and method 'onBackClick'");
    target.mIvBack = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
    target.mBottomLine = view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
  }

  public static void reset(com.ixbetia.eagle.ui.activity.EvalReportDetailActivity target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mBottomLine = null;
    target.mViewPager = null;
  }
}
