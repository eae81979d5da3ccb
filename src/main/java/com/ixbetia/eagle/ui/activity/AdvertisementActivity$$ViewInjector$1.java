package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife click listener for the back arrow; each accepted click calls onBackClick.
 */
final class AdvertisementActivity$$ViewInjector$1 extends DebouncingOnClickListener {
    final AdvertisementActivity activity;

    AdvertisementActivity$$ViewInjector$1(AdvertisementActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onBackClick();
    }
}
