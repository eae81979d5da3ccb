/*
 * Click listener for the next button: it holds its activity and, on each click the debouncing base
 * class passes, calls onNextClick there.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SensorHelpActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final SensorHelpActivity activity;

  SensorHelpActivity$$ViewInjector$2(SensorHelpActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onNextClick();
  }
}
