/*
 * Receives the server reply to updating a club and, for each reply, saves a sync record for the
 * club's server id. Completion and errors are only logged.
 */
package com.ixbetia.eagle.ui.activity;

import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.net.response.UpdateClubResponse;

import rx.Observer;

import unnamed.Logger;

class AddEditClubActivity$9 implements Observer {
    final AddEditClubActivity activity;

    AddEditClubActivity$9(AddEditClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object response) {
        this.handleUpdateResponse((UpdateClubResponse) response);
    }

    @Override
    public void onCompleted() {
        Logger.log(this.activity.tag, "updateClubs:onCompleted club s id = %d", this.activity.club.getS_id());
    }

    @Override
    public void onError(Throwable throwable) {
        Logger.log(this.activity.tag, "updateClubs:onError club s id = %d, error = %s", this.activity.club.getS_id(), throwable.getMessage());
    }

    public void handleUpdateResponse(UpdateClubResponse response) {
        // The status is logged but never checked.
        Logger.log(this.activity.tag, "updateClubs:onNext club s id = %d, status = %d", this.activity.club.getS_id(), response.getStatus());
        // This runs for any reply status. It uses type 1 and the server id, while the add flow
        // uses the local id.
        DBManager.getInstance().saveSyncRecord(this.activity.user.getId(), 1, this.activity.club.getS_id());
    }
}
