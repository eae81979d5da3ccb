/*
 * Binds the views of the CameraSettingsActivity settings layout to its fields, and is reached
 * through the ButterKnife.inject(this) call in that activity's onCreate. inject finds each of the
 * thirteen views by id and casts it to its field's type. Only the close icon also gets a click
 * handler, which calls finishActivity. reset nulls the same thirteen fields.
 */
package com.ixbetia.eagle.ui.activity.training;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.SettingSwitchBtnView;
import com.ixbetia.eagle.ui.widget.SettingSwitchTextView;

public class CameraSettingsActivity$$ViewInjector {
	/**
	 * Any id absent from the layout makes findRequiredView throw, so the layout must hold every id
	 * below. The settings rows get their listeners later, from the activity's bind calls, not
	 * here.
	 */
	public static void inject(ButterKnife.Finder finder, final CameraSettingsActivity target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'iv_top_bar_left' and method 'finishActivity'");
		target.iv_top_bar_left = (ImageView) view;
		// Debouncing stops a quick double tap on the close icon from calling finishActivity, and
		// so goBack, twice in a row.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.finishActivity();
			}
		});
		target.tv_top_bar_title = (TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'tv_top_bar_title'");
		target.iv_top_bar_right = (ImageView) finder.findRequiredView(source, R.id.iv_top_bar_right, "field 'iv_top_bar_right'");
		target.camera_front_rear_view = (SettingSwitchTextView) finder.findRequiredView(source, R.id.camera_front_rear_view, "field 'camera_front_rear_view'");
		target.camera_manual_view = (SettingSwitchBtnView) finder.findRequiredView(source, R.id.camera_manual_view, "field 'camera_manual_view'");
		target.camera_count_down_view = (SettingSwitchBtnView) finder.findRequiredView(source, R.id.camera_count_down_view, "field 'camera_count_down_view'");
		target.camera_timer_view = (SettingSwitchTextView) finder.findRequiredView(source, R.id.camera_timer_view, "field 'camera_timer_view'");
		target.camera_frame_guide_view = (SettingSwitchBtnView) finder.findRequiredView(source, R.id.camera_frame_guide_view, "field 'camera_frame_guide_view'");
		target.camera_handed_view = (SettingSwitchTextView) finder.findRequiredView(source, R.id.camera_handed_view, "field 'camera_handed_view'");
		target.camera_perspective_tv = (TextView) finder.findRequiredView(source, R.id.camera_perspective_tv, "field 'camera_perspective_tv'");
		// The radio group and its two buttons are bound separately because the activity sets the
		// checked state on the buttons but listens for changes on the group.
		target.camera_perspective_view = (RadioGroup) finder.findRequiredView(source, R.id.camera_perspective_view, "field 'camera_perspective_view'");
		target.camera_perspective_back = (RadioButton) finder.findRequiredView(source, R.id.camera_perspective_back, "field 'camera_perspective_back'");
		target.camera_perspective_face_on = (RadioButton) finder.findRequiredView(source, R.id.camera_perspective_face_on, "field 'camera_perspective_face_on'");
	}

	/**
	 * Clears only the fields; the close icon's listener, which holds target, stays attached to the
	 * view.
	 */
	public static void reset(CameraSettingsActivity target) {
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
