/*
 * Binds the compare user picker's title, back icon, view pager and tab strip to its fields, sends
 * debounced back icon clicks to onBack, and clears all four fields on reset.
 */
package com.ixbetia.eagle.ui.fragment.training;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.astuetz.SlidingTabWithIndicatorLayout;
import com.ixbetia.eagle.R;

public class CompareChooseUserFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.fragment.training.CompareChooseUserFragment target, Object source) {
    View view;
    // The title is bound first, then the same View local is reused for the back icon so the click
    // listener can be attached to it.
    view = finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'tv_top_bar_title'");
    target.tv_top_bar_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'iv_top_bar_left' and method 'onBack'");
    target.iv_top_bar_left = (ImageView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBack();
        }
      });
    // findRequiredView throws when the layout lacks a view, naming the field in its message.
    target.mViewpager = (ViewPager) finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.sliding_tab_with_indicator = (SlidingTabWithIndicatorLayout) finder.findRequiredView(source, R.id.sliding_tab_with_indicator, "field 'sliding_tab_with_indicator'");
  }

  public static void reset(com.ixbetia.eagle.ui.fragment.training.CompareChooseUserFragment target) {
    target.tv_top_bar_title = null;
    target.iv_top_bar_left = null;
    target.mViewpager = null;
    target.sliding_tab_with_indicator = null;
  }
}
