/*
 * Connects TakeVideoActivity's view fields and click handlers to the views of a given source
 * through ButterKnife's Finder. inject looks up each view by resource id, casts it and stores it
 * on the target. For views that react to taps it also attaches a DebouncingOnClickListener that
 * calls the matching activity method. reset only nulls the stored fields, and TakeVideoActivity
 * calls inject after setContentView so that every id can be found.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.CameraPreviewView;
import com.ixbetia.eagle.ui.widget.TakeVideoFrameGuideView;
import com.ixbetia.eagle.ui.widget.TakeVideoProView;

public class TakeVideoActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails with an error when the id is absent from the source. The
   * quoted string is the description used in that error and names the field and method that depend
   * on the view.
   */
  public static void inject(Finder finder, final TakeVideoActivity target, Object source) {
    target.preview = (CameraPreviewView) finder.findRequiredView(source, R.id.surface, "field 'preview'");
    // Holds a view that is both stored in a field and given a listener, so the same looked-up
    // instance receives the cast and the click handler.
    View view;
    view = finder.findRequiredView(source, R.id.icon_back, "field 'mIvLeft' and method 'finishActivity'");
    target.mIvLeft = (ImageView) view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still pending. A fast double tap therefore does not run finishActivity twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          // target is final so the anonymous listener can capture it, and every tap is forwarded
          // to the same activity instance.
          target.finishActivity();
        }
      });
    target.iv_top_bar_sensor = (ImageView) finder.findRequiredView(source, R.id.bth_sensor_status, "field 'iv_top_bar_sensor'");
    view = finder.findRequiredView(source, R.id.history_list, "field 'mIvRight' and method 'goToHistory'");
    target.mIvRight = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.goToHistory();
        }
      });
    // Bound both as the iv_top_bar_right_tv field and as the trigger of finishActivity2, which
    // exits the same way as the back icon.
    view = finder.findRequiredView(source, R.id.tv_refinish, "field 'iv_top_bar_right_tv' and method 'finishActivity2'");
    target.iv_top_bar_right_tv = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.finishActivity2();
        }
      });
    target.mTvTitle = (TextView) finder.findRequiredView(source, R.id.title_name, "field 'mTvTitle'");
    target.count_down_tv = (TextView) finder.findRequiredView(source, R.id.count_down_tv, "field 'count_down_tv'");
    target.take_video_preview_img = (ImageView) finder.findRequiredView(source, R.id.take_video_preview_img, "field 'take_video_preview_img'");
    target.take_video_preview_tv = (TextView) finder.findRequiredView(source, R.id.take_video_preview_tv, "field 'take_video_preview_tv'");
    // The action button is stored for later background and visibility changes, and its taps go to
    // takeVideo, which either starts or stops recording.
    view = finder.findRequiredView(source, R.id.take_video_action_btn, "field 'takeVideoActionBtn' and method 'takeVideo'");
    target.takeVideoActionBtn = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.takeVideo();
        }
      });
    view = finder.findRequiredView(source, R.id.take_video_setting_btn, "field 'takeVideoSettingBtn' and method 'goToCameraSetting'");
    target.takeVideoSettingBtn = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.goToCameraSetting();
        }
      });
    target.take_video_bottom_view = (RelativeLayout) finder.findRequiredView(source, R.id.take_video_bottom_view, "field 'take_video_bottom_view'");
    // Kept as a plain View with no cast, because the activity only animates it in and out.
    target.layout_top_header_view = finder.findRequiredView(source, R.id.layout_top_header_view, "field 'layout_top_header_view'");
    target.take_video_pro_view = (TakeVideoProView) finder.findRequiredView(source, R.id.take_video_pro_view, "field 'take_video_pro_view'");
    target.take_video_frame_guide_view = (TakeVideoFrameGuideView) finder.findRequiredView(source, R.id.take_video_frame_guide_view, "field 'take_video_frame_guide_view'");
    view = finder.findRequiredView(source, R.id.iv_top_bar_tv_left, "field 'iv_belowTitleView' and method 'selectSubUser'");
    target.iv_belowTitleView = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.selectSubUser();
        }
      });
    target.tv_batname = (TextView) finder.findRequiredView(source, R.id.textViewBatModel, "field 'tv_batname'");
    // The field iv_changeicon receives the view with id iv_top_bar_tv_right, so the field name and
    // the id differ.
    target.iv_changeicon = (ImageView) finder.findRequiredView(source, R.id.iv_top_bar_tv_right, "field 'iv_changeicon'");
    target.iv_batImage = (ImageView) finder.findRequiredView(source, R.id.iv_batImage, "field 'iv_batImage'");
    // This view is looked up only by its numeric id and kept in no field. Its only role here is to
    // forward taps to startReviewVideo.
    finder.findRequiredView(source, 2131624669, "method 'startReviewVideo'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.startReviewVideo();
        }
      });
    // The whole ll_top_bar container acts as the club selector, and no field holds it.
    finder.findRequiredView(source, R.id.ll_top_bar, "method 'selectClub'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.selectClub();
        }
      });
  }

  /**
   * Clears only the fields that inject set. The click listeners stay on the views, and the two
   * click-only views have no field to clear.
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
