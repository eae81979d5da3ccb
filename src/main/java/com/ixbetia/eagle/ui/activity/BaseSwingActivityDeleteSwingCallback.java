/*
 * Receives the server's answer to a swing delete started by BaseSwingActivityClosure5 and reaches
 * the activity through that closure. On failure it logs the user and server ids and posts
 * BaseSwingActivityDeleteSwingFailure. On success it deletes the local records, first by
 * client-created value and then by server id, before posting BaseSwingActivityDeleteSwingSuccess.
 */
package com.ixbetia.eagle.ui.activity;

import com.ixbetia.eagle.data.DBManager;

import unnamed.DeleteCallback;
import unnamed.Logger;

class BaseSwingActivityDeleteSwingCallback implements DeleteCallback {
    final BaseSwingActivityClosure5 parent;

    BaseSwingActivityDeleteSwingCallback(BaseSwingActivityClosure5 closure) {
        this.parent = closure;
    }

    @Override
    public void onDeleteFailure() {
        Logger.log(this.parent.activity.tag, "clickDeleteSwing fail user id = %d, swing s id = %d", this.parent.activity.currentSwing.getUser_id(), this.parent.activity.currentSwing.getS_id());
        // Finishing the activity and showing a toast touch the UI, so they are posted with
        // runOnUiThread rather than run on the calling thread.
        this.parent.activity.runOnUiThread(new BaseSwingActivityDeleteSwingFailure(this));
    }

    @Override
    public void onDeleteSuccess() {
        DBManager.getInstance().deleteRecordByClientCreated(this.parent.activity.currentSwing.getUser_id(), this.parent.activity.currentSwing.getClient_created());
        DBManager.getInstance().deleteRecordById(this.parent.activity.currentSwing.getUser_id(), 14, this.parent.activity.currentSwing.getS_id());
        this.parent.activity.runOnUiThread(new BaseSwingActivityDeleteSwingSuccess(this));
    }
}
