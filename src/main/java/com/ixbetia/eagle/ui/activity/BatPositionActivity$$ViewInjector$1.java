/*
 * Click listener for the top-bar back icon. When its debounced click fires, it calls the
 * activity's back(), which finishes the screen with the current position as the result.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BatPositionActivity$$ViewInjector$1 extends DebouncingOnClickListener
{
    final BatPositionActivity target;

    BatPositionActivity$$ViewInjector$1(BatPositionActivity activity)
    {
        super();
        target = activity;
    }

    @Override
    public void doClick(View view)
    {
        target.back();
    }
}
