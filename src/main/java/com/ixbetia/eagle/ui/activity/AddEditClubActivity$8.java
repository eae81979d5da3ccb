/*
 * Receives the server reply to adding a club. A returned server id is written back to the local
 * club row, and a sync record is saved. When the stream completes, a swing update event is posted.
 */
package com.ixbetia.eagle.ui.activity;

import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.net.response.AddClubResponse;

import rx.Observer;

import unnamed.EventDispatcher;
import unnamed.Logger;
import unnamed.SwingUpdateEvent;

class AddEditClubActivity$8 implements Observer {
    final AddEditClubActivity activity;

    AddEditClubActivity$8(AddEditClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object response) {
        this.handleAddResponse((AddClubResponse) response);
    }

    @Override
    public void onCompleted() {
        Logger.log(this.activity.tag, "addclub:onCompleted club s id = %d", this.activity.club.getS_id());
        // Posted on every completion, including when the reply carried no server id.
        EventDispatcher.getInstance().post(new SwingUpdateEvent(true));
    }

    @Override
    public void onError(Throwable throwable) {
        // Errors are only logged. There is no toast and no retry, and the club keeps no server id.
        Logger.log(this.activity.tag, "addclub:onError club  id = %d, error = %s", this.activity.club.getId(), throwable.getMessage());
    }

    public void handleAddResponse(AddClubResponse response) {
        // Only the first entry of bat_ids is used. A null or empty array leaves the club without a
        // server id and skips the database writes.
        if(response.bat_ids != null && response.bat_ids.length > 0) {
            Logger.log(this.activity.tag, "addclub:onNext club s id = %d, status = %d", response.bat_ids[0], response.getStatus());
            this.activity.club.setS_id(response.bat_ids[0]);
            DBManager.getInstance().updateClub(this.activity.club);
            // This record is keyed by the local club id, not the new server id.
            DBManager.getInstance().saveSyncRecord(this.activity.user.getId(), 9, this.activity.club.getId());
        } else {
            Logger.log(this.activity.tag, "addclub:onNext error club id = %d", this.activity.club.getId());
        }

    }
}
