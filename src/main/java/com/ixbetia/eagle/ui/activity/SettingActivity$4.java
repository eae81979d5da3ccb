/*
 * Switch listener that writes each new on/off state straight to AppSettings as the tagging-enabled
 * flag.
 */
package com.ixbetia.eagle.ui.activity;

import unnamed.SwitchStateListener;
import unnamed.AppSettings;

class SettingActivity$4 implements SwitchStateListener {
  final SettingActivity activity;

  SettingActivity$4(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onSwitchStateChange(boolean status) {
    AppSettings.getInstance().setTaggingEnabled(status);
  }
}
