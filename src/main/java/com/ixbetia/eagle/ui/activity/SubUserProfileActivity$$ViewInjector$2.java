/*
 * Click listener for the top-bar right text view that, through ButterKnife's debounced base class,
 * passes each accepted click to the activity's OnAccountClick.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SubUserProfileActivity$$ViewInjector$2 extends DebouncingOnClickListener {
    final SubUserProfileActivity target;

    SubUserProfileActivity$$ViewInjector$2(SubUserProfileActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.OnAccountClick();
    }
}
