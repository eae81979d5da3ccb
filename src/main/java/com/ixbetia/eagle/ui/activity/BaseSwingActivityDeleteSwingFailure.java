/*
 * Runs on the UI thread after a failed server delete. It closes the activity with its transition,
 * then shows a toast built from an icon and a message resource.
 */
package com.ixbetia.eagle.ui.activity;

import unnamed.ToastHelper;

class BaseSwingActivityDeleteSwingFailure implements Runnable {
    final BaseSwingActivityDeleteSwingCallback parent;

    BaseSwingActivityDeleteSwingFailure(BaseSwingActivityDeleteSwingCallback callback) {
        this.parent = callback;
    }

    @Override
    public void run() {
        this.parent.parent.activity.finishWithTransition();
        ToastHelper.show(this.parent.parent.activity, 2130837776, 2131231757);
    }
}
