/*
 * Click listener for the left posture button. When its debounced click fires, it calls
 * setLeftPosture() on the activity it holds, which steps the position and redraws the image.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BatPositionActivity$$ViewInjector$2 extends DebouncingOnClickListener
{
    final BatPositionActivity target;

    BatPositionActivity$$ViewInjector$2(BatPositionActivity activity)
    {
        super();
        target = activity;
    }

    @Override
    public void doClick(View view)
    {
        target.setLeftPosture();
    }
}
