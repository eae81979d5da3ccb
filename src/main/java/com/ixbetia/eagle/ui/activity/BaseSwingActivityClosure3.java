/*
 * Observer for a model list request. onNext hands the response to the activity's presenter, which
 * loads it into the bat image view. onError logs the message and shows the placeholder image
 * instead. onCompleted only logs.
 */
package com.ixbetia.eagle.ui.activity;

import com.ixbetia.eagle.net.response.FetchModelListResponse;

import rx.Observer;

import unnamed.DefaultBatImage;
import unnamed.Logger;

class BaseSwingActivityClosure3 implements Observer {
    final BaseSwingActivity activity;

    BaseSwingActivityClosure3(BaseSwingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        Logger.log(this.activity.tag, "fetchModelSingleClub onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        Logger.log(this.activity.tag, "fetchModelSingleClub onError %s", e.getMessage());
        this.activity.iv_batImage.setImageResource(DefaultBatImage.getPlaceholder());
    }

    /**
     * The item arrives as Object and is cast to FetchModelListResponse, so any other item type
     * fails with ClassCastException.
     */
    @Override
    public void onNext(Object result) {
        showModelList((FetchModelListResponse) result);
    }

    public void showModelList(FetchModelListResponse fetchModelListResponse) {
        Logger.log(this.activity.tag, "fetchModelSingleClub onNext");
        this.activity.presenter.showModelImage(this.activity, this.activity.iv_batImage, fetchModelListResponse);
    }
}
