/*
 * Click listener that forwards taps on the back icon to the activity's onBackClick, with the
 * debouncing base class filtering rapid repeat taps.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AddAccountActivity$$ViewInjector$1 extends DebouncingOnClickListener {
    final AddAccountActivity activity;

    AddAccountActivity$$ViewInjector$1(AddAccountActivity addAccountActivity) {
        this.activity = addAccountActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onBackClick();
    }
}
