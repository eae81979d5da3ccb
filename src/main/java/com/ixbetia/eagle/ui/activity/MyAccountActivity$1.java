/*
 * Negative-button handler for the logout confirmation: it only dismisses the dialog, so the user
 * stays signed in and the account screen stays open.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import unnamed.ConfirmDialog2;

class MyAccountActivity$1 implements View.OnClickListener {

  final MyAccountActivity activity;

  final ConfirmDialog2 dialog;

  MyAccountActivity$1(MyAccountActivity activity, ConfirmDialog2 dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
  }
}
