/*
 * Positive-button handler for the logout confirmation built in MyAccountActivity.onLogoutClick. It
 * resets the shared static history sort setting to by-day, dismisses the dialog, then calls
 * logout, which logs out through the presenter and finishes the activity.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import com.ixbetia.eagle.util.HistorySortType;

import unnamed.AppConfig;
import unnamed.ConfirmDialog2;

class MyAccountActivity$2 implements View.OnClickListener {

  final MyAccountActivity activity;

  final ConfirmDialog2 dialog;

  MyAccountActivity$2(MyAccountActivity activity, ConfirmDialog2 dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    AppConfig.historySortType = HistorySortType.BY_DAY;
    dialog.dismiss();
    activity.logout();
  }
}
