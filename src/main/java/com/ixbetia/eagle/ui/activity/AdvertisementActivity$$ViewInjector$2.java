package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife click listener for the learn-more view; each accepted click calls onLeanMoreClick.
 */
final class AdvertisementActivity$$ViewInjector$2 extends DebouncingOnClickListener {
    final AdvertisementActivity activity;

    AdvertisementActivity$$ViewInjector$2(AdvertisementActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onLeanMoreClick();
    }
}
