/*
 * Runs on the UI thread after a successful server delete. It closes the activity with its
 * transition, then calls BaseSwingActivity.access$6700 with the swing's client-created value.
 */
package com.ixbetia.eagle.ui.activity;

class BaseSwingActivityDeleteSwingSuccess implements Runnable {
    final BaseSwingActivityDeleteSwingCallback parent;

    BaseSwingActivityDeleteSwingSuccess(BaseSwingActivityDeleteSwingCallback callback) {
        this.parent = callback;
    }

    @Override
    public void run() {
        this.parent.parent.activity.finishWithTransition();
        BaseSwingActivity.access$6700(this.parent.parent.activity, this.parent.parent.activity.currentSwing.getClient_created());
    }
}
