package com.ixbetia.eagle.ui.activity;

import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.net.response.DeleteClubResponse;

import rx.Observer;

import unnamed.Logger;
import unnamed.ToastHelper;

class AddEditClubActivity$3 implements Observer {
    final AddEditClubActivity activity;

    AddEditClubActivity$3(AddEditClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object response) {
        // The cast assumes the delete request emits DeleteClubResponse items.
        this.handleDeleteResponse((DeleteClubResponse) response);
    }

    @Override
    public void onCompleted() {
        Logger.log(this.activity.tag, "DELETE club:onCompleted club s id = %d", this.activity.club.getS_id());
        this.activity.hideProgress();
        this.activity.finish();
    }

    @Override
    public void onError(Throwable throwable) {
        Logger.log(this.activity.tag, "DELETE club:onError club S id = %d, error = %s", this.activity.club.getS_id(), throwable.getMessage());
        this.activity.hideProgress();
        // There is no finish here, so the user stays on the edit screen after the error toast,
        // also when the server refused the delete.
        ToastHelper.show(this.activity, 2130837776, 2131231757);
    }

    public void handleDeleteResponse(DeleteClubResponse response) {
        Logger.log(this.activity.tag, "DELETE club:onNext  status = %d", response.getStatus());
        // A refused delete is thrown, which the subscriber passes on to onError; only a 200
        // removes the local row, by server id.
        if (response.getStatus() != 200) {
            throw new IllegalStateException(response.getMessage());
        }
        DBManager.getInstance().deleteClub(this.activity.club.getS_id());
    }
}
