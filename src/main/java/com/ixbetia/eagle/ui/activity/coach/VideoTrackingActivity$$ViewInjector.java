/*
 * Binds VideoTrackingActivity to its layout: inject looks up each view by id through the Butter
 * Knife Finder, casts it to the declared type and stores it in the matching field of the target.
 * Three views also get click listeners that call back, goToSetting and chageCameraPosion on the
 * activity. reset nulls the stored view fields afterwards; it leaves the listeners in place, and
 * the settings button has no field to clear.
 */
package com.ixbetia.eagle.ui.activity.coach;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.CameraPreviewView;
import com.ixbetia.eagle.ui.widget.SettingSwitchBtnView;
import com.ixbetia.eagle.ui.widget.SettingSwitchTextView;
import com.ixbetia.eagle.ui.widget.TakeVideoFrameGuideView;
import com.ixbetia.eagle.ui.widget.TaskDetailTopView;
import com.ixbetia.eagle.ui.widget.VideoTrackAreaView;
import com.ixbetia.z3a.common.view.FontTextView;

public class VideoTrackingActivity$$ViewInjector {
    /**
     * source is whatever the Finder searches, here the activity itself. The third argument of
     * findRequiredView is the text used in the error raised when that id is missing from the
     * layout. If a view of another class carries the id, the cast throws ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final VideoTrackingActivity target, Object source) {
        View view;
        target.cameraPreviewView = (CameraPreviewView) finder.findRequiredView(source,
                R.id.surface_camera_preview, "field 'cameraPreviewView'");
        target.setting_view = (LinearLayout) finder.findRequiredView(source,
                R.id.setting_view, "field 'setting_view'");
        target.camera_frame_guide_view = (SettingSwitchBtnView) finder.findRequiredView(source,
                R.id.camera_frame_guide_view, "field 'camera_frame_guide_view'");
        target.camera_handed_view = (SettingSwitchTextView) finder.findRequiredView(source,
                R.id.camera_handed_view, "field 'camera_handed_view'");
        target.setting_perspective_view = (RelativeLayout) finder.findRequiredView(source,
                R.id.setting_perspective_view, "field 'setting_perspective_view'");
        target.camera_perspective_view = (RadioGroup) finder.findRequiredView(source,
                R.id.camera_perspective_view, "field 'camera_perspective_view'");
        target.camera_perspective_tv = (TextView) finder.findRequiredView(source,
                R.id.camera_perspective_tv, "field 'camera_perspective_tv'");
        target.camera_perspective_back = (RadioButton) finder.findRequiredView(source,
                R.id.camera_perspective_back, "field 'camera_perspective_back'");
        target.camera_perspective_face_on = (RadioButton) finder.findRequiredView(source,
                R.id.camera_perspective_face_on, "field 'camera_perspective_face_on'");
        target.takeVideoFrameGuideImg = (ImageView) finder.findRequiredView(source,
                R.id.take_video_frame_guide_img, "field 'takeVideoFrameGuideImg'");
        target.takeVideoFrameGuideTv = (FontTextView) finder.findRequiredView(source,
                R.id.take_video_frame_guide_tv, "field 'takeVideoFrameGuideTv'");
        target.takeVideoFrameGuideView =
                (TakeVideoFrameGuideView) finder.findRequiredView(source,
                        R.id.take_video_frame_guide_view, "field 'takeVideoFrameGuideView'");
        target.video_track_view = (RelativeLayout) finder.findRequiredView(source,
                R.id.video_track_view, "field 'video_track_view'");
        target.video_track_area_view = (VideoTrackAreaView) finder.findRequiredView(source,
                R.id.video_track_area_view, "field 'video_track_area_view'");
        target.video_track_progress_view = (RelativeLayout) finder.findRequiredView(source,
                R.id.video_track_progress_view, "field 'video_track_progress_view'");
        // One lookup serves both the iv_task_back field and its click handler, so the view is kept
        // in a local before being assigned and wired.
        view = finder.findRequiredView(source, R.id.iv_task_back, "field 'iv_task_back' and " +
                "method 'back'");
        target.iv_task_back = (ImageView) view;
        // DebouncingOnClickListener drops repeat clicks that come before the current click has
        // been handled, so a fast double tap calls back() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.taskDetailTopView = (TaskDetailTopView) finder.findRequiredView(source,
                R.id.task_detail_top_view, "field 'taskDetailTopView'");
        target.mSensorIv = (ImageView) finder.findRequiredView(source, R.id.iv_task_sensor,
                "field 'mSensorIv'");
        target.mIvTopIcon = (ImageView) finder.findRequiredView(source, R.id.iv_top_icon,
                "field 'mIvTopIcon'");
        target.layout_sensor_mode = (RelativeLayout) finder.findRequiredView(source,
                R.id.layout_sensor_mode, "field 'layout_sensor_mode'");
        // As with the back button, the same view supplies the camera_position_btn field and the
        // click that switches the camera.
        view = finder.findRequiredView(source, R.id.camera_position_btn, "field " +
                "'camera_position_btn' and method 'chageCameraPosion'");
        target.camera_position_btn = (ImageView) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chageCameraPosion();
            }
        });
        // The settings button is only bound to a method; no field stores it, so nothing needs
        // clearing for it in reset.
        view = finder.findRequiredView(source, R.id.setting_btn, "method 'goToSetting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToSetting();
            }
        });
    }

    /**
     * Clears every field that inject set, so the activity no longer holds the views after
     * unbinding. Clicks still reach the target through the listeners, which are not removed here.
     */
    public static void reset(VideoTrackingActivity target) {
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
