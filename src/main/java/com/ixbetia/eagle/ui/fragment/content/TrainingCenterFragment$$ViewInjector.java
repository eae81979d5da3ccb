/*
 * Binds the ViewPager, the tab strip and the bottom compare layout of TrainingCenterFragment from
 * a view source, and routes clicks on the compare layout to compareSwings; reset nulls the three
 * fields.
 */
package com.ixbetia.eagle.ui.fragment.content;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class TrainingCenterFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.fragment.content.TrainingCenterFragment target, Object source) {
    target.mViewpager = (android.support.v4.view.ViewPager) finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.sliding_tab_with_indicator = (com.astuetz.SlidingTabWithIndicatorLayout) finder.findRequiredView(source, R.id.sliding_tab_with_indicator, "field 'sliding_tab_with_indicator'");
    View view;
    // One lookup serves both the field and the click listener, so the description names both of
    // them.
    view = finder.findRequiredView(source, R.id.ll_bottom_compare, "field 'll_bottom_compare' and method 'compareSwings'");
    target.ll_bottom_compare = (LinearLayout) view;
    // DebouncingOnClickListener ignores further clicks until the current click has been handled on
    // the main thread, so a quick double tap calls compareSwings only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.compareSwings(p0);
        }
      });
  }

  public static void reset(com.ixbetia.eagle.ui.fragment.content.TrainingCenterFragment target) {
    target.mViewpager = null;
    target.sliding_tab_with_indicator = null;
    target.ll_bottom_compare = null;
  }
}
