/*
 * Click listener for the bottom compare bar: ButterKnife's debouncing base drops rapid repeat
 * clicks, and each accepted click is forwarded to the fragment's compareSwings.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class TrainingCenterFragment$$ViewInjector$1
  extends DebouncingOnClickListener
{
  final TrainingCenterFragment fragment;
  
  TrainingCenterFragment$$ViewInjector$1(TrainingCenterFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void doClick(View view)
  {
    fragment.compareSwings(view);
  }
}
