/*
 * Click listener for the settings back view: it holds its activity and passes each click the
 * debouncing base class lets through to onTopBarBackClick.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SettingActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final SettingActivity activity;

  SettingActivity$$ViewInjector$1(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onTopBarBackClick();
  }
}
