/*
 * Decides, on the UI thread, where launch goes once migration completes, using the user that the
 * observer's onNext stored on the activity. With no user, launch continues as normal. A user with
 * a token and a positive server id becomes current and launch moves on. A token with an id at or
 * below zero clears the current user and offers a retry. No token opens registration.
 */
package com.ixbetia.eagle.ui.activity;

import unnamed.UserDbHelper;
import unnamed.Logger;

class LauncherActivity$2$1 implements Runnable {
    final LauncherActivity$2 observer;
    
    LauncherActivity$2$1(LauncherActivity$2 observer) {

        this.observer = observer;
    }
    
    public void run() {

        if (observer.activity.oldUser == null) {

            Logger.d(LauncherActivity.TAG, "onCompleted old user ==null, go to no user onboarding");
            observer.activity.continueLaunch();
        } else if (observer.activity.oldUser.getAuthentication_token() != null) {

            // The server id is set by the id-response mapping, which writes -1 for a failed or
            // non-200 reply; for example a 500 reply gives -1 and lands in the retry branch.
            if (observer.activity.oldUser.getS_id().longValue() > 0L) {

                Logger.d(LauncherActivity.TAG, "onCompleted old user s id= %d, auth = %s", observer.activity.oldUser.getS_id(), observer.activity.oldUser.getAuthentication_token() != null);
                if (observer.activity.loadingDialog != null && observer.activity.loadingDialog.isShowing()) {

                    observer.activity.loadingDialog.dismiss();
                }

                UserDbHelper.initCurrentUser();
                observer.activity.goToNextScreen();
            } else {

                Logger.d(LauncherActivity.TAG, "onCompleted old user s id <=0 , retry");
                UserDbHelper.clearCurrentUser();
                if (observer.activity.loadingDialog != null && observer.activity.loadingDialog.isShowing()) {

                    observer.activity.loadingDialog.dismiss();
                }

                observer.activity.showRetryPopup(observer.activity.oldUser);
            }
        } else {

            Logger.d(LauncherActivity.TAG, "onCompleted old user token = null, go to register");
            if (observer.activity.loadingDialog != null && observer.activity.loadingDialog.isShowing()) {

                observer.activity.loadingDialog.dismiss();
            }

            observer.activity.jumpToRegister(observer.activity.oldUser);
        }

    }
}
