/*
 * Binds the views of VideoTrackingActivity and wires its click handlers. inject looks up each view
 * in source through the Finder, casts it to the field's declared type and stores it on target.
 * Three of the views also get debounced click listeners that call back, chageCameraPosion and
 * goToSetting on the activity. reset nulls every field that inject assigned, so inject must run
 * before the activity uses any of these fields.
 */
package com.ixbetia.eagle.ui.activity;

import butterknife.ButterKnife.Finder;

public class VideoTrackingActivity$$ViewInjector
{
	/**
	 * findRequiredView throws instead of returning null when a lookup finds nothing, and the
	 * quoted description goes into its message. A layout missing any of these views therefore
	 * fails here rather than at first use, and a view of another class fails on the cast. target
	 * is final because the anonymous listeners below capture it.
	 */
	public static void inject(Finder finder, final com.ixbetia.eagle.ui.activity.VideoTrackingActivity target, Object source)
	{
		target.cameraPreviewView = ((com.ixbetia.eagle.ui.widget.CameraPreviewView) finder.findRequiredView(source, 2131624660, "field 'cameraPreviewView'"));
		target.setting_view = ((android.widget.LinearLayout) finder.findRequiredView(source, 2131624720, "field 'setting_view'"));
		target.camera_frame_guide_view = ((com.ixbetia.eagle.ui.widget.SettingSwitchBtnView) finder.findRequiredView(source, 2131624247, "field 'camera_frame_guide_view'"));
		target.camera_handed_view = ((com.ixbetia.eagle.ui.widget.SettingSwitchTextView) finder.findRequiredView(source, 2131624248, "field 'camera_handed_view'"));
		target.setting_perspective_view = ((android.widget.RelativeLayout) finder.findRequiredView(source, 2131624721, "field 'setting_perspective_view'"));
		target.camera_perspective_view = ((android.widget.RadioGroup) finder.findRequiredView(source, 2131624728, "field 'camera_perspective_view'"));
		target.camera_perspective_tv = ((android.widget.TextView) finder.findRequiredView(source, 2131624727, "field 'camera_perspective_tv'"));
		target.camera_perspective_back = ((android.widget.RadioButton) finder.findRequiredView(source, 2131624729, "field 'camera_perspective_back'"));
		target.camera_perspective_face_on = ((android.widget.RadioButton) finder.findRequiredView(source, 2131624730, "field 'camera_perspective_face_on'"));
		target.takeVideoFrameGuideImg = ((android.widget.ImageView) finder.findRequiredView(source, 2131624662, "field 'takeVideoFrameGuideImg'"));
		target.takeVideoFrameGuideTv = ((com.ixbetia.z3a.common.view.FontTextView) finder.findRequiredView(source, 2131624663, "field 'takeVideoFrameGuideTv'"));
		target.takeVideoFrameGuideView = ((com.ixbetia.eagle.ui.widget.TakeVideoFrameGuideView) finder.findRequiredView(source, 2131624661, "field 'takeVideoFrameGuideView'"));
		target.video_track_view = ((android.widget.RelativeLayout) finder.findRequiredView(source, 2131625200, "field 'video_track_view'"));
		target.video_track_area_view = ((com.ixbetia.eagle.ui.widget.VideoTrackAreaView) finder.findRequiredView(source, 2131625201, "field 'video_track_area_view'"));
		target.video_track_progress_view = ((android.widget.RelativeLayout) finder.findRequiredView(source, 2131625202, "field 'video_track_progress_view'"));
		// A view that is both a field and a click target is looked up once, kept in a local,
		// assigned to the field and then given its listener.
		android.view.View view;
		view = finder.findRequiredView(source, 2131625180, "field 'iv_task_back' and method 'back'");
		target.iv_task_back = ((android.widget.ImageView) view);
		// DebouncingOnClickListener drops taps that arrive before the main thread has run the
		// re-enable step it posts after a click, so a quick double tap calls back only once.
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.back();
				}
			});
		target.taskDetailTopView = ((com.ixbetia.eagle.ui.widget.TaskDetailTopView) finder.findRequiredView(source, 2131625179, "field 'taskDetailTopView'"));
		target.mSensorIv = ((android.widget.ImageView) finder.findRequiredView(source, 2131625181, "field 'mSensorIv'"));
		target.mIvTopIcon = ((android.widget.ImageView) finder.findRequiredView(source, 2131625191, "field 'mIvTopIcon'"));
		target.layout_sensor_mode = ((android.widget.RelativeLayout) finder.findRequiredView(source, 2131624972, "field 'layout_sensor_mode'"));
		android.view.View view1;
		view1 = finder.findRequiredView(source, 2131624722, "field 'camera_position_btn' and method 'chageCameraPosion'");
		target.camera_position_btn = ((android.widget.ImageView) view1);
		view1.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.chageCameraPosion();
				}
			});
		android.view.View view2;
		// This view has no field on the activity; it is looked up only to attach the listener that
		// opens or closes the settings panel.
		view2 = finder.findRequiredView(source, 2131624723, "method 'goToSetting'");
		view2.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.goToSetting();
				}
			});
	}

	/**
	 * Clears the references set by inject so the activity no longer holds the views. The view
	 * found for the settings listener was never stored, so there is nothing to clear for it here.
	 */
	public static void reset(com.ixbetia.eagle.ui.activity.VideoTrackingActivity target)
	{
		target.cameraPreviewView = null;
		target.setting_view = null;
		target.camera_frame_guide_view = null;
		target.camera_handed_view = null;
		target.setting_perspective_view = null;
		target.camera_perspective_view = null;
		target.camera_perspective_tv = null;
		target.camera_perspective_back = null;
		target.camera_perspective_face_on = null;
		target.takeVideoFrameGuideImg = null;
		target.takeVideoFrameGuideTv = null;
		target.takeVideoFrameGuideView = null;
		target.video_track_view = null;
		target.video_track_area_view = null;
		target.video_track_progress_view = null;
		target.iv_task_back = null;
		target.taskDetailTopView = null;
		target.mSensorIv = null;
		target.mIvTopIcon = null;
		target.layout_sensor_mode = null;
		target.camera_position_btn = null;
	}
}
