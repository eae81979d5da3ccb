/*
 * Click listener for the history tile that, through ButterKnife's debounced base class, passes
 * each accepted click to the activity's OnHistoryClick.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SubUserProfileActivity$$ViewInjector$5 extends DebouncingOnClickListener {
    final SubUserProfileActivity target;

    SubUserProfileActivity$$ViewInjector$5(SubUserProfileActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.OnHistoryClick();
    }
}
