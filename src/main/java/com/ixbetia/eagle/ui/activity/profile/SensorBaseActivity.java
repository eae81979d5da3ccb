/*
 * Base for sensor screens that adds a loading dialog with its content view hidden. showLoading
 * creates a new dialog on each call and keeps only the newest. setLoadingNotCancelable and
 * hideLoading act on that dialog and do nothing if none has been shown yet. The calibration mode
 * is fixed at 0, and the lifecycle overrides only call super.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.os.Bundle;
import android.view.View;

import com.ixbetia.ble.ui.activity.BthSensorBaseActivity;

import unnamed.LoadingDialog;

public class SensorBaseActivity extends BthSensorBaseActivity {


    LoadingDialog loadingDialog;

    public SensorBaseActivity() {

    }

    /**
     * Each call makes a new dialog and overwrites the field. hideLoading later dismisses only the
     * most recent one.
     */
    public void showLoading() {
        loadingDialog = new LoadingDialog(SensorBaseActivity.this);
        loadingDialog.getContentView().setVisibility(View.GONE);
        loadingDialog.show();
    }

    /**
     * Has an effect only after showLoading. It blocks both the back key and taps outside the
     * dialog.
     */
    public void setLoadingNotCancelable() {
        if (loadingDialog != null) {
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }

    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected int getCalibrationMode() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
