/*
 * Click listener for the my-account row: it holds its activity and passes each click the
 * debouncing base class lets through to onMyAccountClick.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SettingActivity$$ViewInjector$3 extends DebouncingOnClickListener {
  final SettingActivity activity;

  SettingActivity$$ViewInjector$3(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onMyAccountClick();
  }
}
