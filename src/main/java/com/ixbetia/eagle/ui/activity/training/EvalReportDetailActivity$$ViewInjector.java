/*
 * Binds the detail screen's back icon, title, divider line and ViewPager into fields of an
 * EvalReportDetailActivity, and reset nulls them again. The back icon also gets a debounced click
 * listener that calls onBackClick.
 */
package com.ixbetia.eagle.ui.activity.training;

import android.view.View;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

// Generated code from Butter Knife. Do not modify!
public class EvalReportDetailActivity$$ViewInjector {
  /**
   * Each id must be present in the layout and must match the cast type, or injection fails at that
   * view.
   */
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.activity.training.EvalReportDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvBack' and method 'onBackClick'");
    target.mIvBack = (android.widget.ImageView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBackClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTitle'");
    target.mTvTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
    target.mBottomLine = (android.view.View) view;
    view = finder.findRequiredView(source, R.id.vp_viewpager, "field 'mViewPager'");
    // The layout must declare this view as the support-library ViewPager for the cast to succeed.
    target.mViewPager = (android.support.v4.view.ViewPager) view;
  }

  /**
   * Clears all four fields that inject set; the back icon keeps its click listener.
   */
  public static void reset(com.ixbetia.eagle.ui.activity.training.EvalReportDetailActivity target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mBottomLine = null;
    target.mViewPager = null;
  }
}
