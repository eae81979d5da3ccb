/*
 * Click listener for the top-bar right image. Each tap that the debouncing base class lets through
 * calls goToChildInfo() on the held activity.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DashboardChildActivity$$ViewInjector$2 extends DebouncingOnClickListener {
    final DashboardChildActivity activity;

    DashboardChildActivity$$ViewInjector$2(DashboardChildActivity paramDashboardChildActivity) {
        activity = paramDashboardChildActivity;
    }

    @Override
    public void doClick(View paramView) {
        activity.goToChildInfo();
    }
}
