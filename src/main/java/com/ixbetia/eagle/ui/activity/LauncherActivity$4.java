/*
 * Positive button of the migration retry popup. It closes the dialog and sends the activity's
 * stored user to login, which resets the current user and app data before leaving.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import unnamed.ConfirmDialog2;

class LauncherActivity$4 implements android.view.View.OnClickListener {
    final LauncherActivity activity;
    final ConfirmDialog2 dialog;
    
    LauncherActivity$4(LauncherActivity activity, ConfirmDialog2 confirmdialog2) {

        this.activity = activity;
        dialog = confirmdialog2;
    }
    
    public void onClick(View view) {

        dialog.dismiss();
        activity.jumpToLogin(activity.oldUser);
    }
}
