/*
 * Reacts to the sync switch. Turning it on fills the email field from the activity's user, shows
 * the email panel, focuses the field and opens the keyboard. Turning it off hides the panel and
 * the keyboard.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import unnamed.SwitchStateListener;

class SubUserProfileActivity$1 implements SwitchStateListener {
    final SubUserProfileActivity activity;

    SubUserProfileActivity$1(SubUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitchChanged(boolean switchState) {
        if (switchState) {
            activity.sub_user_sync_email_editText.setText(this.activity.user.getEmail());
            activity.sub_user_sync_email_view.setVisibility(View.VISIBLE);
            // Focus is requested before showKeyboard because showSoftInput acts on the view that
            // is to receive the input.
            activity.sub_user_sync_email_editText.requestFocus();
            activity.showKeyboard();
        } else {
            activity.sub_user_sync_email_view.setVisibility(View.GONE);
            activity.hideKeyboard();
        }
    }
}
