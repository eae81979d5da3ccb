/*
 * Forwards debounced clicks on the left top-bar icon to BaseSwingActivity.onLeftIconClick, as
 * wired by the view injector.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BaseSwingActivityLeftIconClickListener extends DebouncingOnClickListener {
    final BaseSwingActivity activity;

    BaseSwingActivityLeftIconClickListener(BaseSwingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onLeftIconClick();
    }
}
