/*
 * Click listener for the top-bar back icon that, through ButterKnife's debounced base class,
 * passes each accepted click to the activity's OnBack.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SubUserProfileActivity$$ViewInjector$1 extends DebouncingOnClickListener {
    final SubUserProfileActivity target;

    SubUserProfileActivity$$ViewInjector$1(SubUserProfileActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.OnBack();
    }
}
