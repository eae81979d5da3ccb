/*
 * Click listener that forwards taps on the portrait view to onPortraitClick, which opens the
 * avatar picker, with rapid repeat taps filtered by the debouncing base class.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AddAccountActivity$$ViewInjector$4 extends DebouncingOnClickListener {
    final AddAccountActivity activity;

    AddAccountActivity$$ViewInjector$4(AddAccountActivity addAccountActivity) {
        this.activity = addAccountActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onPortraitClick();
    }
}
