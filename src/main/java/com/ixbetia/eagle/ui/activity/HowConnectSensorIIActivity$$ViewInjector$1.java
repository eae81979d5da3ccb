/*
 * Debounced click listener that closes the help screen by passing each accepted click on its bound
 * view to the activity's onBackClick.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HowConnectSensorIIActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final HowConnectSensorIIActivity activity;

  HowConnectSensorIIActivity$$ViewInjector$1(HowConnectSensorIIActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onBackClick();
  }
}
