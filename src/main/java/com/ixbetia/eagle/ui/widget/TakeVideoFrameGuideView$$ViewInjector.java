/*
 * Binds the frame-guide view's image and text fields to the views with those ids found in source.
 * It uses required lookups, so a missing view fails the bind, and reset nulls both fields again so
 * the views can be released.
 */
package com.ixbetia.eagle.ui.widget;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class TakeVideoFrameGuideView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TakeVideoFrameGuideView target, Object source) {
    target.take_video_frame_guide_img = (ImageView) finder.findRequiredView(source, R.id.take_video_frame_guide_img, "field 'take_video_frame_guide_img'");
    target.take_video_frame_guide_tv = (TextView) finder.findRequiredView(source, R.id.take_video_frame_guide_tv, "field 'take_video_frame_guide_tv'");
  }

  public static void reset(TakeVideoFrameGuideView target) {
    target.take_video_frame_guide_img = null;
    target.take_video_frame_guide_tv = null;
  }
}
