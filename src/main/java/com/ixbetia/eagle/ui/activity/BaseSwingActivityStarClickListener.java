/*
 * Forwards debounced clicks on the favorite-swing star to BaseSwingActivity.onClickStar, as wired
 * by the view injector.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BaseSwingActivityStarClickListener extends DebouncingOnClickListener {
    final BaseSwingActivity activity;

    BaseSwingActivityStarClickListener(BaseSwingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickStar();
    }
}
