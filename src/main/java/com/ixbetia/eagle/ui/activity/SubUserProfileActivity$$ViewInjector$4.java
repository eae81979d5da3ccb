/*
 * Click listener for the goals tile that, through ButterKnife's debounced base class, passes each
 * accepted click to the activity's OnGoalsClick.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SubUserProfileActivity$$ViewInjector$4 extends DebouncingOnClickListener {
    final SubUserProfileActivity target;

    SubUserProfileActivity$$ViewInjector$4(SubUserProfileActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.OnGoalsClick();
    }
}
