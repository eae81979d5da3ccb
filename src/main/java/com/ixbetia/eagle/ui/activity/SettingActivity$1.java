/*
 * Listener for the unit selector: it stores the chosen position minus one in AppSettings, so
 * choice 2 saves unit index 1.
 */
package com.ixbetia.eagle.ui.activity;

import unnamed.OnSelectListener;
import unnamed.AppSettings;

class SettingActivity$1 implements OnSelectListener {
  final SettingActivity activity;

  SettingActivity$1(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onSelect(int index) {
    AppSettings.getInstance().setUnitIndex(index - 1);
  }
}
