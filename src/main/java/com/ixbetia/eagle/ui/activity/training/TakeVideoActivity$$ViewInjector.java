/*
 * Binds the views of TakeVideoActivity's layout to that activity's package-private fields and
 * connects click listeners to its handler methods. inject runs once the content view exists. It
 * looks up each id in source through the Finder, casts the view to the field's type and attaches
 * debounced listeners. reset later clears the fields. Both methods write straight into the
 * activity's fields, so they must live in the same package, and the field names and types must
 * match those declared there.
 */
package com.ixbetia.eagle.ui.activity.training;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.CameraPreviewView;
import com.ixbetia.eagle.ui.widget.TakeVideoFrameGuideView;
import com.ixbetia.eagle.ui.widget.TakeVideoProView;

public class TakeVideoActivity$$ViewInjector {
  /**
   * Every lookup goes through findRequiredView, so a layout missing any of these ids fails here,
   * with the quoted description in the error, instead of leaving a null field. A view of a
   * different class fails on the cast.
   */
  public static void inject(ButterKnife.Finder finder, final TakeVideoActivity target, Object source) {
    target.preview = ((CameraPreviewView) finder.findRequiredView(source, R.id.surface_camera_preview, "field 'preview'"));
    // One local is reused for each view that needs both a field and a listener, so the listener
    // goes on the same instance that was just stored.
    View view;
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvLeft' and method 'finishActivity'");
    target.mIvLeft = ((ImageView) view);
    // DebouncingOnClickListener ignores a second click that lands before it re-enables itself on
    // the main thread, so a quick double tap reaches the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.finishActivity();
        }
      });
    target.iv_top_bar_sensor = ((ImageView) finder.findRequiredView(source, R.id.iv_top_bar_sensor, "field 'iv_top_bar_sensor'"));
    view = finder.findRequiredView(source, R.id.iv_top_bar_right, "field 'mIvRight' and method 'goToHistory'");
    target.mIvRight = ((ImageView) view);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.goToHistory();
        }
      });
    // The text button and the back icon call different handler methods, but both end in
    // exitCapture, so either one closes the screen.
    view = finder.findRequiredView(source, R.id.iv_top_bar_right_tv, "field 'iv_top_bar_right_tv' and method 'finishActivity2'");
    target.iv_top_bar_right_tv = ((TextView) view);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.finishActivity2();
        }
      });
    target.mTvTitle = ((TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTitle'"));
    target.count_down_tv = ((TextView) finder.findRequiredView(source, R.id.count_down_tv, "field 'count_down_tv'"));
    target.take_video_preview_img = ((ImageView) finder.findRequiredView(source, R.id.take_video_preview_img, "field 'take_video_preview_img'"));
    target.take_video_preview_tv = ((TextView) finder.findRequiredView(source, R.id.take_video_preview_tv, "field 'take_video_preview_tv'"));
    // The record button's handler toggles. It starts a take when nothing is recording and stops
    // the current one otherwise.
    view = finder.findRequiredView(source, R.id.take_video_action_btn, "field 'takeVideoActionBtn' and method 'takeVideo'");
    target.takeVideoActionBtn = ((ImageView) view);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.takeVideo();
        }
      });
    view = finder.findRequiredView(source, R.id.take_video_setting_btn, "field 'takeVideoSettingBtn' and method 'goToCameraSetting'");
    target.takeVideoSettingBtn = ((ImageView) view);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.goToCameraSetting();
        }
      });
    target.take_video_bottom_view = ((RelativeLayout) finder.findRequiredView(source, R.id.take_video_bottom_view, "field 'take_video_bottom_view'"));
    // Bound without a cast because the field is declared as a plain View; the activity only
    // animates and slides it.
    target.layout_top_header_view = finder.findRequiredView(source, R.id.layout_top_header_view, "field 'layout_top_header_view'");
    target.take_video_pro_view = ((TakeVideoProView) finder.findRequiredView(source, R.id.take_video_pro_view, "field 'take_video_pro_view'"));
    target.take_video_frame_guide_view = ((TakeVideoFrameGuideView) finder.findRequiredView(source, R.id.take_video_frame_guide_view, "field 'take_video_frame_guide_view'"));
    target.iv_belowTitleView = ((ImageView) finder.findRequiredView(source, R.id.iv_belowTitleView, "field 'iv_belowTitleView'"));
    target.tv_batname = ((TextView) finder.findRequiredView(source, R.id.tv_batname, "field 'tv_batname'"));
    target.iv_changeicon = ((ImageView) finder.findRequiredView(source, R.id.iv_changeicon, "field 'iv_changeicon'"));
    target.iv_batImage = ((ImageView) finder.findRequiredView(source, R.id.iv_batImage, "field 'iv_batImage'"));
    // The last three ids get a listener but no field, which is why reset leaves them alone.
    view = finder.findRequiredView(source, R.id.take_video_preview_view, "method 'startReviewVideo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.startReviewVideo();
        }
      });
    view = finder.findRequiredView(source, R.id.choose_bt_view, "method 'selectClub'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.selectClub();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_top_bar_title_view, "method 'selectSubUser'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.selectSubUser();
        }
      });
  }

  /**
   * Nulls each field set by inject so the activity stops holding its views. The click listeners
   * are not removed; they stay attached to the views themselves.
   */
  public static void reset(TakeVideoActivity target) {
    target.preview = null;
    target.mIvLeft = null;
    target.iv_top_bar_sensor = null;
    target.mIvRight = null;
    target.iv_top_bar_right_tv = null;
    target.mTvTitle = null;
    target.count_down_tv = null;
    target.take_video_preview_img = null;
    target.take_video_preview_tv = null;
    target.takeVideoActionBtn = null;
    target.takeVideoSettingBtn = null;
    target.take_video_bottom_view = null;
    target.layout_top_header_view = null;
    target.take_video_pro_view = null;
    target.take_video_frame_guide_view = null;
    target.iv_belowTitleView = null;
    target.tv_batname = null;
    target.iv_changeicon = null;
    target.iv_batImage = null;
  }
}
