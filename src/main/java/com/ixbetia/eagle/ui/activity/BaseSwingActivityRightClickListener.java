/*
 * Forwards debounced clicks on the right top-bar icon to BaseSwingActivity.onClickRight, as wired
 * by the view injector.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BaseSwingActivityRightClickListener extends DebouncingOnClickListener {
    final BaseSwingActivity activity;

    BaseSwingActivityRightClickListener(BaseSwingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickRight();
    }
}
