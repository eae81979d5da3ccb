/*
 * Click listener that calls TestHistoryActivity.onBackClick when its view is tapped, with debounce
 * handling inherited from DebouncingOnClickListener.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class TestHistoryActivity$$ViewInjector$1 extends DebouncingOnClickListener
{
    final TestHistoryActivity activity;

    TestHistoryActivity$$ViewInjector$1(TestHistoryActivity testhistoryactivity)
    {
        super();
        activity = testhistoryactivity;
    }

    @Override
    public void doClick(View view)
    {
        activity.onBackClick();
    }
}
