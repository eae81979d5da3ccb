/*
 * Forwards debounced clicks on the title text view to BaseSwingActivity.onClickUserName, as wired
 * by the view injector.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BaseSwingActivityUserNameClickListener extends DebouncingOnClickListener {
    final BaseSwingActivity activity;

    BaseSwingActivityUserNameClickListener(BaseSwingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickUserName();
    }
}
