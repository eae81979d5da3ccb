/*
 * Forwards debounced clicks on the view bound without a field to BaseSwingActivity.onChooseUser,
 * as wired by the view injector.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BaseSwingActivityChooseUserClickListener extends DebouncingOnClickListener {
    final BaseSwingActivity activity;

    BaseSwingActivityChooseUserClickListener(BaseSwingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onChooseUser();
    }
}
