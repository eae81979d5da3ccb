/*
 * Base activity that closes the screen whenever no user is logged in, checking in both onCreate
 * and onResume. It also records usage analytics: a first-open timestamp at creation, and a use
 * count when the app leaves the foreground. On destroy it unbinds ButterKnife views. It offers
 * finishing with back or forward transition animations and a loading dialog kept in
 * progressDialog.
 */
package com.ixbetia.eagle.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.ixbetia.ble.ui.activity.BthBaseActivity;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.util.UserManager;

import unnamed.AnalyticsTracker;
import unnamed.LoadingDialog2;
import unnamed.ViewUtils;

public class BaseActivity extends BthBaseActivity {

    public String tag = getClass().getSimpleName();
    LoadingDialog2 progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the window background, so only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(null);
        AnalyticsTracker.setOnce("event.first_app_opened", System.currentTimeMillis());
        if(!UserManager.getInstance().isLoggedIn()){
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!UserManager.getInstance().isLoggedIn()){
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A use is counted only when ViewUtils reports that the app is not in the foreground after
        // this stop.
        if (!ViewUtils.isAppInForeground(this)) {
            AnalyticsTracker.increment("total_uses", 1d);
            AnalyticsTracker.track("event.app_opened");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    public void goBack() {
        finish();
        overridePendingTransition(R.anim.activity_in_by_back, R.anim.activity_out_by_back);
    }

    public void finishWithTransition() {
        finish();
        overridePendingTransition(R.anim.activity_in,
                R.anim.activity_out);
    }

    @Override
    public void onBackPressed() {
        // goBack finishes again and applies the back transition animations.
        super.onBackPressed();
        goBack();
    }

    /**
     * Each call creates a new dialog and replaces progressDialog, so hideLoading dismisses only
     * the most recent one.
     */
    public void showLoading(){
        progressDialog = new LoadingDialog2(this);
        progressDialog.getMessageView().setVisibility(View.GONE);
        progressDialog.show();
    }

    /**
     * Has an effect only after showLoading has created a dialog.
     */
    public void lockLoading(){
        if(progressDialog != null){
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
    }

    public void hideLoading(){
        if(progressDialog != null){
            progressDialog.dismiss();
        }
    }
}
