/*
 * Forwards debounced clicks on the right top-bar icon to BatListActivity.onAddBatClick, as wired
 * by its view injector.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BatListActivityAddBatClickListener extends DebouncingOnClickListener {
    final BatListActivity activity;

    BatListActivityAddBatClickListener(BatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onAddBatClick();
    }
}
