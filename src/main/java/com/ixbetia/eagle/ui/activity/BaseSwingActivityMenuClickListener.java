/*
 * Forwards debounced clicks on the swing menu icon to BaseSwingActivity.onClickMenu, as wired by
 * the view injector.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BaseSwingActivityMenuClickListener extends DebouncingOnClickListener {
    final BaseSwingActivity activity;

    BaseSwingActivityMenuClickListener(BaseSwingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickMenu();
    }
}
