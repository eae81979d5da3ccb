/*
 * Runnable that shows the loading dialog on the activity. It uses a title from the activity's
 * string resources, the flag false and the message given at construction.
 */
package com.ixbetia.eagle.ui.activity;

import unnamed.LoadingDialogManager;

class BaseSwingActivityClosure implements Runnable {
    final BaseSwingActivity activity;
    final String message;

    BaseSwingActivityClosure(BaseSwingActivity activity, String str) {
        this.activity = activity;
        this.message = str;
    }

    @Override
    public void run() {
        LoadingDialogManager.getInstance().show(this.activity, this.activity.getString(2131231076), false, this.message);
    }
}
