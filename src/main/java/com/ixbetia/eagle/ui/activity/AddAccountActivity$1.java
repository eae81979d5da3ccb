/*
 * Editor-action listener for the password-confirm field: the keyboard action key runs the same
 * checks and submission as the create button. Returning false leaves the event unconsumed, so
 * default action handling continues.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class AddAccountActivity$1 implements TextView.OnEditorActionListener {
    final AddAccountActivity activity;

    AddAccountActivity$1(AddAccountActivity addAccountActivity) {
        this.activity = addAccountActivity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        this.activity.onNextClick();
        return false;
    }
}
