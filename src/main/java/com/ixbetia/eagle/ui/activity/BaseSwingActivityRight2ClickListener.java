/*
 * Forwards debounced clicks on the second right top-bar icon to BaseSwingActivity.onClickRight2,
 * as wired by the view injector.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BaseSwingActivityRight2ClickListener extends DebouncingOnClickListener {
    final BaseSwingActivity activity;

    BaseSwingActivityRight2ClickListener(BaseSwingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickRight2();
    }
}
