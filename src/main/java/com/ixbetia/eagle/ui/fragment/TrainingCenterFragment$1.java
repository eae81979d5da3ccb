/*
 * Page-change listener that holds a TrainingCenterFragment and reacts only to page selection: it
 * switches the bottom compare bar's visibility depending on whether page 0 was chosen, then gives
 * the fragment's root view new layout params.
 */
package com.ixbetia.eagle.ui.fragment;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

class TrainingCenterFragment$1
  implements ViewPager.OnPageChangeListener
{
  final TrainingCenterFragment fragment;
  
  TrainingCenterFragment$1(TrainingCenterFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
  
  @Override
  public void onPageSelected(int position)
  {
    if (position == 0) {
      fragment.ll_bottom_compare.setVisibility(0);
    } else {
      fragment.ll_bottom_compare.setVisibility(8);
    }
    // A new params object is built on every selection and assigned to rootView, which must already
    // be inflated by then.
    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-1, -1);
    fragment.rootView.setLayoutParams(localLayoutParams);
  }
  
  @Override
  public void onPageScrollStateChanged(int state) {}
}
