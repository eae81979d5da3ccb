/*
 * Runs after a successful server delete: hides the loading indicator, then calls
 * refreshOnNewSwing, the same step the local-only delete path takes.
 */
package com.ixbetia.eagle.ui.activity;

class ReviewSwingActivityDeleteSwingSuccess implements Runnable {
    final ReviewSwingActivityDeleteSwingCallback callback;

    ReviewSwingActivityDeleteSwingSuccess(ReviewSwingActivityDeleteSwingCallback deleteCallback) {
        callback = deleteCallback;
    }

    @Override
    public void run() {
        callback.parent.activity.hideLoading();
        callback.parent.activity.refreshOnNewSwing();
    }
}
