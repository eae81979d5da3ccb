/*
 * Click listener that forwards a click on its view to TaskDetailActivity.back, with debounce
 * handling inherited from DebouncingOnClickListener.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class TaskDetailActivity$$ViewInjector$2 extends DebouncingOnClickListener
{
    final TaskDetailActivity activity;

    TaskDetailActivity$$ViewInjector$2(TaskDetailActivity taskdetailactivity)
    {
        super();
        activity = taskdetailactivity;
    }

    @Override
    public void doClick(View view)
    {
        activity.back();
    }
}
