/*
 * Runs after a failed server delete: hides the loading indicator and shows a toast built from
 * fixed icon and message resources, while the swing stays in place.
 */
package com.ixbetia.eagle.ui.activity;

import unnamed.ToastHelper;

class ReviewSwingActivityDeleteSwingFailure implements Runnable {
    final ReviewSwingActivityDeleteSwingCallback callback;

    ReviewSwingActivityDeleteSwingFailure(ReviewSwingActivityDeleteSwingCallback deleteCallback) {
        callback = deleteCallback;
    }

    @Override
    public void run() {
        callback.parent.activity.hideLoading();
        ToastHelper.show(callback.parent.activity, 2130837776, 2131231757);
    }
}
