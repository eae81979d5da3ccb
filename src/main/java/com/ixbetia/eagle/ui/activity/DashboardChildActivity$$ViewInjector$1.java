/*
 * Click listener for the top-bar left image. Each tap that the ButterKnife debouncing base class
 * lets through calls back() on the held activity.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DashboardChildActivity$$ViewInjector$1 extends DebouncingOnClickListener {
    final DashboardChildActivity activity;

    DashboardChildActivity$$ViewInjector$1(DashboardChildActivity paramDashboardChildActivity) {
        activity = paramDashboardChildActivity;
    }

    @Override
    public void doClick(View paramView) {
        activity.back();
    }
}
