/*
 * Binds the dialog's triangle image and root layout fields to the required views with those ids in
 * source. It also attaches debouncing click listeners that call onOkayClick and onNoSensorClick.
 */
package com.ixbetia.eagle.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

public class TaskSensorModeSelectDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TaskSensorModeSelectDialog target, Object source) {
    View view;
    target.mIvTriangle = (ImageView) finder.findRequiredView(source, R.id.iv_top_triangle, "field 'mIvTriangle'");
    target.mLayoutRoot = (LinearLayout) finder.findRequiredView(source, R.id.layout_task_dialog_root, "field 'mLayoutRoot'");
    // This view is looked up only to carry the listener, so no field keeps it and reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_okay, "method 'onOkayClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onOkayClick();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_no_sensor, "method 'onNoSensorClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onNoSensorClick();
        }
      });
  }

  /**
   * Clears only the two fields; the listeners stay on their views.
   */
  public static void reset(TaskSensorModeSelectDialog target) {
    target.mIvTriangle = null;
    target.mLayoutRoot = null;
  }
}
