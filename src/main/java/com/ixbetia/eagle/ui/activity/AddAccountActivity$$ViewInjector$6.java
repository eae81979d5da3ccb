/*
 * Click listener that forwards taps on the create-account button to onNextClick, where the form is
 * validated and submitted.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AddAccountActivity$$ViewInjector$6 extends DebouncingOnClickListener {
    final AddAccountActivity activity;

    AddAccountActivity$$ViewInjector$6(AddAccountActivity addAccountActivity) {
        this.activity = addAccountActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onNextClick();
    }
}
