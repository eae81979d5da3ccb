/*
 * Confirmation callback for deleting the activity's current swing; cancelling does nothing. On
 * confirm, a swing with a positive server id has its local record removed and a server delete is
 * sent. The server's answer arrives in BaseSwingActivityDeleteSwingCallback. A swing without a
 * server id is removed by its client-created value, and BaseSwingActivity.access$6700 runs at once
 * with that value.
 */
package com.ixbetia.eagle.ui.activity;

import com.ixbetia.eagle.data.DBManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConfirmCallback;
import unnamed.ServerApi;

class BaseSwingActivityClosure5 implements ConfirmCallback {
    final BaseSwingActivity activity;

    BaseSwingActivityClosure5(BaseSwingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // A swing with a server id is also deleted remotely; otherwise only the local record goes
        if (this.activity.currentSwing.getS_id() > 0) {
            this.activity.showProgress();
            this.activity.hideProgress();
            // The server call takes a list, which here holds just this swing's server id. It is
            // sent with the current user's generated id.
            List<Long> ids = new ArrayList<>();
            ids.add(Long.valueOf(this.activity.currentSwing.getS_id()));
            DBManager.getInstance().deleteRecord(this.activity.currentSwing.getUser_id(), 14, this.activity.currentSwing.getS_id());
            ServerApi.getInstance().deleteSwings(ids, this.activity.user.getGenerated_id(), new BaseSwingActivityDeleteSwingCallback(this));
        } else {
            DBManager.getInstance().deleteRecordByClientCreated(this.activity.currentSwing.getUser_id(), this.activity.currentSwing.getClient_created());
            // In this branch no server round trip happens, so access$6700 is called right away
            // instead of from the success runnable.
            BaseSwingActivity.access$6700(this.activity, this.activity.currentSwing.getClient_created());
        }
    }
}
