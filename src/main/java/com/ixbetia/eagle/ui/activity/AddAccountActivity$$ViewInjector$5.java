/*
 * Click listener that forwards taps on the user icon container to onUserIconCLick, which opens the
 * same avatar picker as the portrait.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AddAccountActivity$$ViewInjector$5 extends DebouncingOnClickListener {
    final AddAccountActivity activity;

    AddAccountActivity$$ViewInjector$5(AddAccountActivity addAccountActivity) {
        this.activity = addAccountActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onUserIconCLick();
    }
}
