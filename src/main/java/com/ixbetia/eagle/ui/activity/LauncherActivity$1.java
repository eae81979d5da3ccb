/*
 * Runs first-install setup off the main thread, then routes the user once it finishes. The
 * background step asks the activity to clear expired caches and reinitialise app state, resets the
 * swing data manager and returns 0.
 */
package com.ixbetia.eagle.ui.activity;

import android.os.AsyncTask;

import unnamed.SwingDataManager;
import unnamed.Logger;

class LauncherActivity$1 extends AsyncTask<Void, Void, Integer> {
    final LauncherActivity activity;
    
    LauncherActivity$1(LauncherActivity activity) {

        this.activity = activity;
    }
    
    @Override
    protected Integer doInBackground(Void... params) {

        return backgroundWorkForFirstInstall(params);
    }
    
    @Override
    protected void onPostExecute(Integer result) {

        onFirstInstallDone(result);
    }
    
    protected Integer backgroundWorkForFirstInstall(Void[] params) {

        Logger.d(LauncherActivity.TAG, "backgroundWorkForFirstInstall");
        activity.initData();
        SwingDataManager.getInstance().reset();
        return 0;
    }
    
    protected void onFirstInstallDone(Integer result) {

        // Runs on the UI thread only after the background step has finished, so the last-user
        // lookup and the screen change see the reset data.
        activity.loadOldUser();
        activity.goToNextScreen();
    }
}
