/*
 * Click listener for the left video play button. Each tap that the debouncing base class lets
 * through calls left_video_click() on the held activity.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DashboardChildActivity$$ViewInjector$3 extends DebouncingOnClickListener {
    final DashboardChildActivity activity;

    DashboardChildActivity$$ViewInjector$3(DashboardChildActivity paramDashboardChildActivity) {
        activity = paramDashboardChildActivity;
    }

    @Override
    public void doClick(View paramView) {
        activity.left_video_click();
    }
}
