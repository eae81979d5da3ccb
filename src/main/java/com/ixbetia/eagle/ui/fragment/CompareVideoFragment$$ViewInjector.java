/*
 * Binds the views of a CompareVideoFragment layout to its fields and wires two click listeners,
 * then clears those fields again. inject looks up each view by resource id in source through the
 * ButterKnife finder and casts it to the field's type. reset sets the same fields back to null, so
 * the fragment keeps no view references after its view is torn down. inject must run before the
 * fragment touches any of these fields, and reset pairs with it.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.ui.widget.CustomSeekBar;
import com.ixbetia.eagle.ui.widget.JogWheel;
import com.ixbetia.frameplayer.FramePlayerView;

public class CompareVideoFragment$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so a layout missing any one of these ids makes inject fail
   * with the quoted field description rather than leave a field null. Each cast is checked only at
   * runtime, so an id whose view has another class throws ClassCastException here instead of at
   * first use.
   */
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.fragment.CompareVideoFragment target, Object source) {
    // Shared temporary for the two views that need both a field assignment and a click listener.
    View view;
    target.compareModeLeftVideoPlayView = (FramePlayerView) finder.findRequiredView(source, 2131624931, "field 'compareModeLeftVideoPlayView'");
    target.compareModeRightVideoPlayView = (FramePlayerView) finder.findRequiredView(source, 2131624934, "field 'compareModeRightVideoPlayView'");
    target.compareModeLockJogWheel = (JogWheel) finder.findRequiredView(source, 2131624939, "field 'compareModeLockJogWheel'");
    target.compareModeLockPlayView = (LinearLayout) finder.findRequiredView(source, 2131624937, "field 'compareModeLockPlayView'");
    target.compareModeUnlockLeftPlayWheel = (JogWheel) finder.findRequiredView(source, 2131624943, "field 'compareModeUnlockLeftPlayWheel'");
    target.compareModeUnlockLeftPlayView = (LinearLayout) finder.findRequiredView(source, 2131624941, "field 'compareModeUnlockLeftPlayView'");
    target.compareModeUnlockRightPlayWheel = (JogWheel) finder.findRequiredView(source, 2131624946, "field 'compareModeUnlockRightPlayWheel'");
    target.compareModeUnlockRightPlayView = (LinearLayout) finder.findRequiredView(source, 2131624944, "field 'compareModeUnlockRightPlayView'");
    target.compareModeUnlockPlayView = (LinearLayout) finder.findRequiredView(source, 2131624940, "field 'compareModeUnlockPlayView'");
    target.compareModePlayView = (RelativeLayout) finder.findRequiredView(source, 2131624936, "field 'compareModePlayView'");
    // The lock toggle is fetched once and used twice: it is stored as an ImageView and given a
    // listener built around target, so its clicks can reach the fragment.
    view = finder.findRequiredView(source, 2131624947, "field 'compareModeLockOnOff' and method 'lockVideoClick'");
    target.compareModeLockOnOff = (ImageView) view;
    view.setOnClickListener(new CompareVideoFragmentViewInjectorClosure(target));
    target.compare_mode_lock_seekbar = (CustomSeekBar) finder.findRequiredView(source, 2131624938, "field 'compare_mode_lock_seekbar'");
    target.compare_mode_unlock_left_seek_bar = (CustomSeekBar) finder.findRequiredView(source, 2131624942, "field 'compare_mode_unlock_left_seek_bar'");
    target.compare_mode_unlock_right_seek_bar = (CustomSeekBar) finder.findRequiredView(source, 2131624945, "field 'compare_mode_unlock_right_seek_bar'");
    target.review_no_video_view = (LinearLayout) finder.findRequiredView(source, 2131625467, "field 'review_no_video_view'");
    target.download_video_pro_bar = (ProgressBar) finder.findRequiredView(source, 2131625473, "field 'download_video_pro_bar'");
    // Same pattern as the lock toggle: the download button is stored, and it gets its own listener
    // holding target.
    view = finder.findRequiredView(source, 2131625470, "field 'download_video_btn' and method 'downLoadVideo'");
    target.download_video_btn = (Button) view;
    view.setOnClickListener(new CompareVideoFragmentViewInjectorClosure2(target));
    target.review_video_pro_view = (LinearLayout) finder.findRequiredView(source, 2131625472, "field 'review_video_pro_view'");
    target.no_swing_video_directions = (TextView) finder.findRequiredView(source, 2131625469, "field 'no_swing_video_directions'");
    target.compare_mode_left_scroll_view = (HorizontalScrollView) finder.findRequiredView(source, 2131624930, "field 'compare_mode_left_scroll_view'");
    target.left_not_swing_video_view = (LinearLayout) finder.findRequiredView(source, 2131624932, "field 'left_not_swing_video_view'");
    target.compare_mode_right_scroll_view = (HorizontalScrollView) finder.findRequiredView(source, 2131624933, "field 'compare_mode_right_scroll_view'");
    target.right_not_swing_video_view = (LinearLayout) finder.findRequiredView(source, 2131624935, "field 'right_not_swing_video_view'");
  }

  /**
   * Nulls exactly the fields inject set, in the same order; the listeners set on the lock toggle
   * and download button are not removed here, only the fragment's references are dropped.
   */
  public static void reset(com.ixbetia.eagle.ui.fragment.CompareVideoFragment target) {
    target.compareModeLeftVideoPlayView = null;
    target.compareModeRightVideoPlayView = null;
    target.compareModeLockJogWheel = null;
    target.compareModeLockPlayView = null;
    target.compareModeUnlockLeftPlayWheel = null;
    target.compareModeUnlockLeftPlayView = null;
    target.compareModeUnlockRightPlayWheel = null;
    target.compareModeUnlockRightPlayView = null;
    target.compareModeUnlockPlayView = null;
    target.compareModePlayView = null;
    target.compareModeLockOnOff = null;
    target.compare_mode_lock_seekbar = null;
    target.compare_mode_unlock_left_seek_bar = null;
    target.compare_mode_unlock_right_seek_bar = null;
    target.review_no_video_view = null;
    target.download_video_pro_bar = null;
    target.download_video_btn = null;
    target.review_video_pro_view = null;
    target.no_swing_video_directions = null;
    target.compare_mode_left_scroll_view = null;
    target.left_not_swing_video_view = null;
    target.compare_mode_right_scroll_view = null;
    target.right_not_swing_video_view = null;
  }
}
