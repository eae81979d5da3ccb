/*
 * Click listener that forwards a click on its view to TaskDetailActivity.nextTask, with debounce
 * handling inherited from DebouncingOnClickListener.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class TaskDetailActivity$$ViewInjector$1 extends DebouncingOnClickListener
{
    final TaskDetailActivity activity;
    TaskDetailActivity$$ViewInjector$1(TaskDetailActivity taskDetailActivity)
    {
        super();
        activity = taskDetailActivity;
    }

    @Override
    public void doClick(View view)
    {
        activity.nextTask();
    }
}
