/*
 * Binds the camera settings screen's widgets to fields of a CameraSettingsActivity and wires its
 * back image. inject looks up each view in source through finder, casts it to the field's declared
 * type and stores it on target. The back image also gets a debouncing click listener that calls
 * finishActivity. reset nulls the same thirteen fields that inject sets, so the two methods mirror
 * each other field for field and must be changed together.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class CameraSettingsActivity$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so each view is expected to be present in source. The
   * string argument names the field and method the view is bound to. Each cast must match the
   * field's declared type, or it fails at runtime.
   */
  public static void inject(Finder finder, final com.ixbetia.eagle.ui.activity.CameraSettingsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624612, "field 'iv_top_bar_left' and method 'finishActivity'");
    target.iv_top_bar_left = (android.widget.ImageView) view;
    // The anonymous listener captures target, which is why the parameter is final. doClick ignores
    // the clicked view and only calls finishActivity, so rapid repeated taps are filtered by
    // DebouncingOnClickListener first.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.finishActivity();
        }
      });
    target.tv_top_bar_title = (android.widget.TextView) finder.findRequiredView(source, 2131624613, "field 'tv_top_bar_title'");
    target.iv_top_bar_right = (android.widget.ImageView) finder.findRequiredView(source, 2131625197, "field 'iv_top_bar_right'");
    target.camera_front_rear_view = (com.ixbetia.eagle.ui.widget.SettingSwitchTextView) finder.findRequiredView(source, 2131624243, "field 'camera_front_rear_view'");
    target.camera_manual_view = (com.ixbetia.eagle.ui.widget.SettingSwitchBtnView) finder.findRequiredView(source, 2131624244, "field 'camera_manual_view'");
    target.camera_count_down_view = (com.ixbetia.eagle.ui.widget.SettingSwitchBtnView) finder.findRequiredView(source, 2131624245, "field 'camera_count_down_view'");
    target.camera_timer_view = (com.ixbetia.eagle.ui.widget.SettingSwitchTextView) finder.findRequiredView(source, 2131624246, "field 'camera_timer_view'");
    target.camera_frame_guide_view = (com.ixbetia.eagle.ui.widget.SettingSwitchBtnView) finder.findRequiredView(source, 2131624247, "field 'camera_frame_guide_view'");
    target.camera_handed_view = (com.ixbetia.eagle.ui.widget.SettingSwitchTextView) finder.findRequiredView(source, 2131624248, "field 'camera_handed_view'");
    target.camera_perspective_tv = (android.widget.TextView) finder.findRequiredView(source, 2131624727, "field 'camera_perspective_tv'");
    target.camera_perspective_view = (android.widget.RadioGroup) finder.findRequiredView(source, 2131624728, "field 'camera_perspective_view'");
    target.camera_perspective_back = (android.widget.RadioButton) finder.findRequiredView(source, 2131624729, "field 'camera_perspective_back'");
    target.camera_perspective_face_on = (android.widget.RadioButton) finder.findRequiredView(source, 2131624730, "field 'camera_perspective_face_on'");
  }

  /**
   * Drops every reference set by inject so the activity no longer holds its views. After this call
   * the fields are null until inject runs again.
   */
  public static void reset(com.ixbetia.eagle.ui.activity.CameraSettingsActivity target) {
    target.iv_top_bar_left = null;
    target.tv_top_bar_title = null;
    target.iv_top_bar_right = null;
    target.camera_front_rear_view = null;
    target.camera_manual_view = null;
    target.camera_count_down_view = null;
    target.camera_timer_view = null;
    target.camera_frame_guide_view = null;
    target.camera_handed_view = null;
    target.camera_perspective_tv = null;
    target.camera_perspective_view = null;
    target.camera_perspective_back = null;
    target.camera_perspective_face_on = null;
  }
}
