/*
 * Debounced click listener that advances the help wizard by passing each accepted click on its
 * bound view to the activity's onNextClick.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HowConnectSensorIIActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final HowConnectSensorIIActivity activity;

  HowConnectSensorIIActivity$$ViewInjector$2(HowConnectSensorIIActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onNextClick();
  }
}
