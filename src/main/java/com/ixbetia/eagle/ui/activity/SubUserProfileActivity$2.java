/*
 * Handles the send button of the sync email panel. It checks connectivity, then the trimmed email,
 * and only when both pass does it ask the presenter to sync the activity's user to that address
 * before hiding the keyboard.
 */
package com.ixbetia.eagle.ui.activity;

import android.text.TextUtils;
import android.view.View;

import unnamed.EmailValidator;
import unnamed.NetworkChecker;
import unnamed.ToastHelper;

class SubUserProfileActivity$2 implements View.OnClickListener {
    final SubUserProfileActivity activity;

    SubUserProfileActivity$2(SubUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The network check comes first, so being offline shows its own toast even when the email
        // is also bad.
        if (!NetworkChecker.isConnected(activity)) {
            ToastHelper.show(this.activity, 2130838475, this.activity.getString(2131231757));
            return;
        }
        String email = activity.sub_user_sync_email_editText.getText().toString().trim();
        // isEmpty is tested first, so the validator never receives an empty value; input of spaces
        // only trims to empty and gets the same toast as a failed validation.
        if (TextUtils.isEmpty(email) || !EmailValidator.isValid(email)) {
            ToastHelper.show(this.activity, 2130838475, this.activity.getString(2131231565));
            return;
        }
        activity.profilePresenter.requestSync(activity.user, email);
        activity.hideKeyboard();
    }
}
