/*
 * Confirm handler for deleting the activity's current swing. A swing with a server id is recorded
 * as a pending action and sent to the server. The follow-up runs in
 * ReviewSwingActivityDeleteSwingCallback. A local-only swing is removed from the database and the
 * view is refreshed immediately. Cancel does nothing.
 */
package com.ixbetia.eagle.ui.activity;

import com.ixbetia.eagle.data.DBManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConfirmCallback;
import unnamed.ServerApi;

class ReviewSwingActivityClosure6 implements ConfirmCallback {
    final ReviewSwingActivity activity;

    ReviewSwingActivityClosure6(ReviewSwingActivity reviewswingactivity) {
        activity = reviewswingactivity;
    }

    @Override
    public void onConfirm() {
        // A swing with a server id is deleted remotely first; otherwise it only exists locally.
        if(activity.swing.getS_id() > 0L) {
            // Loading is shown and locked here and is hidden only by the success or failure
            // runnable posted by the delete callback.
            activity.showLoading();
            activity.lockLoading();
            List list = new ArrayList();
            list.add(Long.valueOf(activity.swing.getS_id()));
            // The pending action with code 14 is saved before the request. The callback deletes it
            // only on success, so after a failure the record remains.
            DBManager.getInstance().savePendingAction(activity.swing.getUser_id(), 14, activity.swing.getS_id());
            ServerApi.getInstance().deleteSwings(list, activity.user.getId().longValue(), new ReviewSwingActivityDeleteSwingCallback(this));
        } else {
            // A local-only swing is found by user id and client creation time, and
            // refreshOnNewSwing runs at once on the calling thread.
            DBManager.getInstance().deleteSwing(activity.swing.getUser_id(), activity.swing.getClient_created());
            activity.refreshOnNewSwing();
        }
    }

    @Override
    public void onCancel() {
    }
}
