/*
 * Common parent for the app's activities. On create and on every resume it closes the screen when
 * UserManager reports no logged-in user, and on create it also records a first-open profile value
 * with Mixpanel. It counts uses on stop and clears injected views on destroy. It replaces default
 * back handling with a slide-right exit and offers a shared loading dialog that callers show,
 * optionally lock, and dismiss.
 */
package com.ixbetia.eagle.ui.activity.base;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.ixbetia.ble.ui.activity.BthBaseActivity;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.util.UserManager;

import unnamed.LoadingDialog;
import unnamed.AppVersionInfo;
import unnamed.MixpanelTracker;

public class BaseActivity extends BthBaseActivity {
    /**
     * Built from the runtime class, so each subclass logs under its own simple name.
     */
    public String TAG    = getClass().getSimpleName();
    LoadingDialog loadingDialog;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawable(null);

        setUserProfile();

        // finish only schedules the close; the subclass's onCreate keeps running after
        // super.onCreate returns.
        if (!UserManager.getInstance().isLoggedIn()) {
            finish();
        }
    }

    private void setUserProfile() {
        MixpanelTracker.setUserProfileOnce("event.first_app_opened", System.currentTimeMillis());
    }

    @Override protected void onStart() {
        super.onStart();
    }

    @Override protected void onResume() {
        super.onResume();

        // Checked again on resume, so a screen the user comes back to after logging out closes.
        if (!UserManager.getInstance().isLoggedIn()) {
            finish();
        }

    }

    @Override protected void onStop() {
        super.onStop();

        // Counts a use only when stopping while the app is still in the foreground, per
        // AppVersionInfo.isAppInForeground.
        if (AppVersionInfo.isAppInForeground(this)) {
            MixpanelTracker.incrementUserProfile("total_uses", 1.0);
            MixpanelTracker.trackAnonymousEvent("event.app_opened");
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Nulls the injected view fields through the injector's reset for this class.
        ButterKnife.reset(this);
    }

    public void goBack() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public void finishSlideOutBottom() {
        finish();
        overridePendingTransition(R.anim.alpha_in, R.anim.activity_slide_out_bottom);
    }

    @Override public void onBackPressed() {
        goBack();
    }

    public void showLoadingDialog() {
        // Each call creates a new dialog and replaces the reference, so dismissLoadingDialog and
        // lockLoadingDialog act only on the latest dialog.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.getView().setVisibility(View.GONE);
        loadingDialog.show();
    }

    public void lockLoadingDialog() {
        // This has an effect only after showLoadingDialog has run. After it, neither the back key
        // nor a tap outside cancels the dialog.
        if (loadingDialog != null) {
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

}
