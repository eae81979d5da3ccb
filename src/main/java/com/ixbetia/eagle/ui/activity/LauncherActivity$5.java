/*
 * Negative button of the migration retry popup. It closes the dialog and runs the whole migration
 * pipeline again, which shows the loading dialog once more.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import unnamed.ConfirmDialog2;

class LauncherActivity$5 implements android.view.View.OnClickListener {
    final LauncherActivity activity;
    final ConfirmDialog2 dialog;
    
    LauncherActivity$5(LauncherActivity activity, ConfirmDialog2 confirmdialog2) {

        this.activity = activity;
        dialog = confirmdialog2;
    }
    
    public void onClick(View view) {

        dialog.dismiss();
        activity.retryMigration();
    }
}
