/*
 * Forwards debounced clicks on the back icon to BatListActivity.onBackClick, as wired by its view
 * injector.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BatListActivityBackClickListener extends DebouncingOnClickListener {
    final BatListActivity activity;

    BatListActivityBackClickListener(BatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onBackClick();
    }
}
