/*
 * Binds TrainingCenterFragment's three view fields from a root view and clears them again. inject
 * looks up each view by id with findRequiredView, which fails with the given description if the
 * view is missing, and also wires the bottom compare bar's click listener. reset nulls the same
 * three fields.
 */
package com.ixbetia.eagle.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.astuetz.SlidingTabWithIndicatorLayout;

public class TrainingCenterFragment$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, TrainingCenterFragment fragment, Object source)
  {
    fragment.mViewpager = ((ViewPager)finder.findRequiredView(source, 2131624448, "field 'mViewpager'"));
    fragment.sliding_tab_with_indicator = ((SlidingTabWithIndicatorLayout)finder.findRequiredView(source, 2131624921, "field 'sliding_tab_with_indicator'"));
    // One lookup serves both the field and the click binding, so the description names both.
    View view = finder.findRequiredView(source, 2131625102, "field 'll_bottom_compare' and method 'compareSwings'");
    fragment.ll_bottom_compare = ((LinearLayout)view);
    view.setOnClickListener(new TrainingCenterFragment$$ViewInjector$1(fragment));
  }
  
  public static void reset(TrainingCenterFragment fragment)
  {
    fragment.mViewpager = null;
    fragment.sliding_tab_with_indicator = null;
    fragment.ll_bottom_compare = null;
  }
}
