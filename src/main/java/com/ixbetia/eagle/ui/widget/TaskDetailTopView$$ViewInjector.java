/*
 * Binds every TaskDetailTopView field to the required view with the matching id inside source, and
 * wires five of those views to their click handlers. Each click listener is a ButterKnife
 * debouncing listener that calls the target method, so rapid repeat taps are dropped. reset nulls
 * the fields but leaves the click listeners attached to the views.
 */
package com.ixbetia.eagle.ui.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

public class TaskDetailTopView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TaskDetailTopView target, Object source) {
    // Reused for each view that needs both a field and a click listener.
    View view;
    target.mSwingEvalCountsView = (CircleProcessView) finder.findRequiredView(source, R.id.swingEvalCountsView, "field 'mSwingEvalCountsView'");
    target.layout_circelProcressView = (View) finder.findRequiredView(source, R.id.layout_circelProcressView, "field 'layout_circelProcressView'");
    target.mTvSwingNum = (TextView) finder.findRequiredView(source, R.id.tv_swing_num, "field 'mTvSwingNum'");
    target.mTvSwingCount = (TextView) finder.findRequiredView(source, R.id.tv_swing_count, "field 'mTvSwingCount'");
    target.mSensorIv = (ImageView) finder.findRequiredView(source, R.id.iv_task_sensor, "field 'mSensorIv'");
    target.iv_task_sensor_view = (LinearLayout) finder.findRequiredView(source, R.id.iv_task_sensor_view, "field 'iv_task_sensor_view'");
    // The description string names both the field and the handler, so a failed lookup reports
    // which binding needed the view.
    view = finder.findRequiredView(source, R.id.iv_sensor, "field 'mIvSensor' and method 'onSensorClick'");
    target.mIvSensor = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSensorClick();
        }
      });
    // Sound and video clicks follow the same pattern as the sensor icon, each calling its own
    // handler on target.
    view = finder.findRequiredView(source, R.id.iv_sound, "field 'mIvSound' and method 'onSoundClick'");
    target.mIvSound = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSoundClick();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_video, "field 'mIvVideo' and method 'onVideoClick'");
    target.mIvVideo = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onVideoClick();
        }
      });
    target.mTvTopSwingCount = (TextView) finder.findRequiredView(source, R.id.tv_top_swing_count, "field 'mTvTopSwingCount'");
    // This field is a plain View, so no cast is applied before storing it.
    view = finder.findRequiredView(source, R.id.layout_sensor_mode, "field 'mLayoutSensorMode' and method 'onSensorModeClick'");
    target.mLayoutSensorMode = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSensorModeClick();
        }
      });
    // Tapping the take-back icon calls onTakeBackClick, which swaps it for the sensor-mode layout
    // bound above; tapping that layout calls onSensorModeClick to swap back.
    view = finder.findRequiredView(source, R.id.iv_take_back, "field 'mIvTakeBack' and method 'onTakeBackClick'");
    target.mIvTakeBack = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onTakeBackClick();
        }
      });
    // The remaining three views are display-only and get no listener.
    target.mIvTopIcon = (ImageView) finder.findRequiredView(source, R.id.iv_top_icon, "field 'mIvTopIcon'");
    target.switch_mode_view = (LinearLayout) finder.findRequiredView(source, R.id.switch_mode_view, "field 'switch_mode_view'");
    target.fl_audio = (FrameLayout) finder.findRequiredView(source, R.id.fl_audio, "field 'fl_audio'");
  }

  /**
   * Clears all fifteen fields; the click listeners set by inject stay on the views.
   */
  public static void reset(TaskDetailTopView target) {
    target.mSwingEvalCountsView = null;
    target.layout_circelProcressView = null;
    target.mTvSwingNum = null;
    target.mTvSwingCount = null;
    target.mSensorIv = null;
    target.iv_task_sensor_view = null;
    target.mIvSensor = null;
    target.mIvSound = null;
    target.mIvVideo = null;
    target.mTvTopSwingCount = null;
    target.mLayoutSensorMode = null;
    target.mIvTakeBack = null;
    target.mIvTopIcon = null;
    target.switch_mode_view = null;
    target.fl_audio = null;
  }
}
