/*
 * Click listener that ButterKnife attaches to the done button and that forwards each accepted
 * click to onDoneButtonClick.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AddSubUserInfoActivity$$ViewInjector$1 extends DebouncingOnClickListener {
    final AddSubUserInfoActivity activity;

    AddSubUserInfoActivity$$ViewInjector$1(AddSubUserInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onDoneButtonClick();
    }
}
