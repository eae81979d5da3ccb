/*
 * Click listener for the reset row: it holds its activity and passes each click the debouncing
 * base class lets through to onResetSensorClick.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SettingActivity$$ViewInjector$5 extends DebouncingOnClickListener {
  final SettingActivity activity;

  SettingActivity$$ViewInjector$5(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onResetSensorClick();
  }
}
