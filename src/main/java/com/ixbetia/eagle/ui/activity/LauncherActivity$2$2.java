/*
 * Runs on the UI thread after a migration error. It hides the loading dialog if it is up and shows
 * the retry popup for whatever user onNext had stored, which may still be null.
 */
package com.ixbetia.eagle.ui.activity;

class LauncherActivity$2$2 implements Runnable {
    final LauncherActivity$2 observer;
    
    LauncherActivity$2$2(LauncherActivity$2 observer) {

        this.observer = observer;
    }
    
    public void run() {

        if (observer.activity.loadingDialog != null && observer.activity.loadingDialog.isShowing()) {

            observer.activity.loadingDialog.dismiss();
        }

        observer.activity.showRetryPopup(observer.activity.oldUser);
    }
}
