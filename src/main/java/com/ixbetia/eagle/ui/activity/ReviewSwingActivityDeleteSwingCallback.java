/*
 * Handles the server's answer to the delete started in ReviewSwingActivityClosure6, reaching the
 * activity through parent. On success it removes the local swing and its pending action, then
 * posts the success runnable. On failure it logs the user and swing ids and posts the failure
 * runnable, leaving local data untouched.
 */
package com.ixbetia.eagle.ui.activity;

import com.ixbetia.eagle.data.DBManager;

import unnamed.DeleteCallback;
import unnamed.Logger;

class ReviewSwingActivityDeleteSwingCallback implements DeleteCallback {
    final ReviewSwingActivityClosure6 parent;

    ReviewSwingActivityDeleteSwingCallback(ReviewSwingActivityClosure6 confirmCallback) {
        parent = confirmCallback;
    }

    @Override
    public void onSuccess() {
        DBManager.getInstance().deleteSwing(parent.activity.swing.getUser_id(), parent.activity.swing.getClient_created());
        DBManager.getInstance().deletePendingAction(parent.activity.swing.getUser_id(), 14, parent.activity.swing.getS_id());
        // UI steps are posted with runOnUiThread so hiding loading and refreshing happen on the
        // main thread, whichever thread delivers this callback.
        parent.activity.runOnUiThread(new ReviewSwingActivityDeleteSwingSuccess(this));
    }

    @Override
    public void onFailure() {
        Logger.info(parent.activity.logTag, "clickDeleteSwing fail user id = %d, swing s id = %d", new Object[]{
                parent.activity.swing.getUser_id(), parent.activity.swing.getS_id()
        });
        parent.activity.runOnUiThread(new ReviewSwingActivityDeleteSwingFailure(this));
    }
}
