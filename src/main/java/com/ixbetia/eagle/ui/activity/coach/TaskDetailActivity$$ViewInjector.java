/*
 * Binds TaskDetailActivity's annotated view fields to views found in the given source and wires
 * two click handlers: the next button calls nextTask and the back image calls back. reset nulls
 * the bound fields so the activity no longer holds the views; the click listeners stay attached to
 * the views.
 */
package com.ixbetia.eagle.ui.activity.coach;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.TaskDetailTopView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class TaskDetailActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids fails here instead of
   * leaving a null field; the quoted string names the field or method for that failure message.
   */
  public static void inject(ButterKnife.Finder finder, final TaskDetailActivity target, Object source) {
    target.mTitleTv = (TextView) finder.findRequiredView(source, R.id.tv_task_title, "field 'mTitleTv'");
    target.mDescTv = (TextView) finder.findRequiredView(source, R.id.tv_task_desc, "field 'mDescTv'");
    target.mSensorIv = (ImageView) finder.findRequiredView(source, R.id.iv_task_sensor, "field 'mSensorIv'");
    target.mTaskBackground = (ImageView) finder.findRequiredView(source, R.id.iv_task_background, "field 'mTaskBackground'");
    View view = finder.findRequiredView(source, R.id.bt_task_next, "field 'mNextBt' and method 'nextTask'");
    target.mNextBt = (Button) view;
    // DebouncingOnClickListener forwards the click to doClick while filtering rapid repeated taps,
    // so one double tap does not run nextTask twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.nextTask();
        }
      });
    target.taskDetailTopView = (TaskDetailTopView) finder.findRequiredView(source, R.id.task_detail_top_view, "field 'taskDetailTopView'");
    target.mLayoutSensorMode = finder.findRequiredView(source, R.id.layout_sensor_mode, "field 'mLayoutSensorMode'");
    View view2 = finder.findRequiredView(source, R.id.iv_task_back, "method 'back'");
    view2.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
  }

  public static void reset(TaskDetailActivity target) {
    target.mTitleTv = null;
    target.mDescTv = null;
    target.mSensorIv = null;
    target.mTaskBackground = null;
    target.mNextBt = null;
    target.taskDetailTopView = null;
    target.mLayoutSensorMode = null;
  }
}
