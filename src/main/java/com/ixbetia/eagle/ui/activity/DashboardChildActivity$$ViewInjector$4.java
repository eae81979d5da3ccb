/*
 * Click listener for the right video play button. Each tap that the debouncing base class lets
 * through calls right_video_click() on the held activity.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DashboardChildActivity$$ViewInjector$4 extends DebouncingOnClickListener {
    final DashboardChildActivity activity;

    DashboardChildActivity$$ViewInjector$4(DashboardChildActivity paramDashboardChildActivity) {
        activity = paramDashboardChildActivity;
    }

    @Override
    public void doClick(View paramView) {
        activity.right_video_click();
    }
}
