/*
 * Click listener for the back view: it keeps the activity it was built with and, on each click the
 * debouncing base class passes, calls onBackClick.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SensorHelpActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final SensorHelpActivity activity;

  SensorHelpActivity$$ViewInjector$1(SensorHelpActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onBackClick();
  }
}
