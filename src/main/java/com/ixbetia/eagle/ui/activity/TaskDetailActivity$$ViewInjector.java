/*
 * Binds TaskDetailActivity's view fields to views looked up in obj through a ButterKnife finder,
 * and attaches the two click listeners that call nextTask and back. Every lookup is required, so
 * inject fails if the layout lacks any of these views, and it has to run after the content layout
 * is set. reset is the reverse step for the fields only.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife$Finder;

import com.ixbetia.eagle.ui.widget.TaskDetailTopView;

public class TaskDetailActivity$$ViewInjector
{

    public TaskDetailActivity$$ViewInjector()
    {
    }

    public static void inject(ButterKnife$Finder finder, TaskDetailActivity taskdetailactivity, Object obj)
    {
        taskdetailactivity.mTitleTv = (TextView)finder.findRequiredView(obj, 2131624677, "field 'mTitleTv'");
        taskdetailactivity.mDescTv = (TextView)finder.findRequiredView(obj, 2131624678, "field 'mDescTv'");
        taskdetailactivity.mSensorIv = (ImageView)finder.findRequiredView(obj, 2131625181, "field 'mSensorIv'");
        taskdetailactivity.mTaskBackground = (ImageView)finder.findRequiredView(obj, 2131624676, "field 'mTaskBackground'");
        // One lookup serves two purposes: the same view is stored as mNextBt and gets the listener
        // that calls nextTask.
        View view = finder.findRequiredView(obj, 2131624675, "field 'mNextBt' and method 'nextTask'");
        taskdetailactivity.mNextBt = (Button)view;
        view.setOnClickListener(new TaskDetailActivity$$ViewInjector$1(taskdetailactivity));
        taskdetailactivity.taskDetailTopView = (TaskDetailTopView)finder.findRequiredView(obj, 2131625179, "field 'taskDetailTopView'");
        taskdetailactivity.mLayoutSensorMode = finder.findRequiredView(obj, 2131624972, "field 'mLayoutSensorMode'");
        // This view is kept in no field; the lookup exists only to attach the listener that calls
        // back.
        finder.findRequiredView(obj, 2131625180, "method 'back'").setOnClickListener(new TaskDetailActivity$$ViewInjector$2(taskdetailactivity));
    }

    /**
     * Nulls exactly the seven fields inject assigned; the click listeners stay on their views.
     */
    public static void reset(TaskDetailActivity taskdetailactivity)
    {
        taskdetailactivity.mTitleTv = null;
        taskdetailactivity.mDescTv = null;
        taskdetailactivity.mSensorIv = null;
        taskdetailactivity.mTaskBackground = null;
        taskdetailactivity.mNextBt = null;
        taskdetailactivity.taskDetailTopView = null;
        taskdetailactivity.mLayoutSensorMode = null;
    }
}
