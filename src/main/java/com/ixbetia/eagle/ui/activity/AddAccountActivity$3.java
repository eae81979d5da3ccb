/*
 * Shows a failure toast whose text UserNameFormatter builds from the stored exception. showError
 * posts this through runOnUiThread, so the toast is created on the main thread whichever thread
 * reported the error.
 */
package com.ixbetia.eagle.ui.activity;

import com.ixbetia.eagle.R;

import unnamed.UserNameFormatter;
import unnamed.ToastHelper;

class AddAccountActivity$3 implements Runnable {
    final Exception exception;
    final AddAccountActivity activity;

    AddAccountActivity$3(AddAccountActivity addAccountActivity, Exception exception) {
        this.activity = addAccountActivity;
        this.exception = exception;
    }

    @Override
    public void run() {
        ToastHelper.show(this.activity.context, R.drawable.toast_fail, UserNameFormatter.format(this.exception));
    }
}
