/*
 * Observer for a model-list fetch. On each emitted item it asks the activity's shareManager to
 * load the bat image into review_swing_batImage. On error it logs the message and shows a default
 * image resource instead, and onCompleted only logs.
 */
package com.ixbetia.eagle.ui.activity;

import com.ixbetia.eagle.net.response.FetchModelListResponse;

import rx.Observer;

import unnamed.DefaultBatImage;
import unnamed.Logger;

class ReviewSwingActivityClosure4 implements Observer {
    final ReviewSwingActivity activity;

    ReviewSwingActivityClosure4(ReviewSwingActivity reviewswingactivity) {
        activity = reviewswingactivity;
    }

    @Override
    public void onCompleted() {
        Logger.info(activity.logTag, "fetchModelSingleClub onCompleted", new Object[0]);
    }

    @Override
    public void onError(Throwable throwable) {
        Logger.info(activity.logTag, "fetchModelSingleClub onError %s", new Object[]{
                throwable.getMessage()
        });
        // The null check matters because reset in the view injector clears this field, and the
        // error can arrive after that.
        if(activity.review_swing_batImage != null)
            activity.review_swing_batImage.setImageResource(DefaultBatImage.getDefaultResId());
    }

    @Override
    public void onNext(Object obj) {
        // The cast throws ClassCastException if the observable emits anything other than a
        // FetchModelListResponse.
        handleResponse((FetchModelListResponse)obj);
    }

    public void handleResponse(FetchModelListResponse fetchmodellistresponse) {
        Logger.info(activity.logTag, "fetchModelSingleClub onNext", new Object[0]);
        // Loading is skipped silently when either the image view or shareManager is null.
        if(activity.review_swing_batImage != null && activity.shareManager != null)
            activity.shareManager.loadBatImage(activity, activity.review_swing_batImage, fetchmodellistresponse);
    }
}
