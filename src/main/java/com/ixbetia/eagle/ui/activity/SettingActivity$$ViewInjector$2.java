/*
 * Click listener for the my-sensors text: it holds its activity and passes each click the
 * debouncing base class lets through to onMySensorClick.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SettingActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final SettingActivity activity;

  SettingActivity$$ViewInjector$2(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onMySensorClick();
  }
}
