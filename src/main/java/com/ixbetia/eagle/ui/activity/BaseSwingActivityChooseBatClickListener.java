/*
 * Forwards debounced clicks on the bat chooser row to BaseSwingActivity.onChooseBatClick, as wired
 * by BaseSwingActivity$$ViewInjector.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BaseSwingActivityChooseBatClickListener extends DebouncingOnClickListener {
    final BaseSwingActivity activity;

    BaseSwingActivityChooseBatClickListener(BaseSwingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onChooseBatClick();
    }
}
