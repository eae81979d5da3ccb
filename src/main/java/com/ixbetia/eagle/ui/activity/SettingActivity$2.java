/*
 * Switch listener that writes each new on/off state straight to AppSettings as the sync-enabled
 * flag.
 */
package com.ixbetia.eagle.ui.activity;

import unnamed.SwitchStateListener;
import unnamed.AppSettings;

class SettingActivity$2 implements SwitchStateListener {
  final SettingActivity activity;

  SettingActivity$2(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onSwitchStateChange(boolean status) {
    AppSettings.getInstance().setSyncEnabled(status);
  }
}
