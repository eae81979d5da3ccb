/*
 * Binds the views of the review-video layout to ReviewVideoFragment's fields and wires five click
 * targets to its methods. inject must run on the inflated view before the fragment touches any of
 * these fields, and reset clears the same field references when the view is gone.
 */
package com.ixbetia.eagle.ui.fragment.training;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

/**
 * ButterKnife.inject in the fragment reaches this class. Both methods are static and keep no state
 * of their own.
 */
public class ReviewVideoFragment$$ViewInjector
{
  public ReviewVideoFragment$$ViewInjector() {}
  
  /**
   * source is the inflated root view. Each lookup is cast to the field's declared type, so a
   * layout element of another type fails with a ClassCastException here rather than later.
   * findRequiredView uses the quoted description in its error when an id is absent.
   */
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.fragment.training.ReviewVideoFragment target, Object source)
  {
    target.review_video_playView = ((com.ixbetia.frameplayer.FramePlayerView)finder.findRequiredView(source, R.id.review_video_playView, "field 'review_video_playView'"));
    target.review_video_play_view = ((LinearLayout)finder.findRequiredView(source, R.id.review_video_play_view, "field 'review_video_play_view'"));
    target.review_draw_view_top_view = ((LinearLayout)finder.findRequiredView(source, R.id.review_draw_view_top_view, "field 'review_draw_view_top_view'"));
    target.review_video_drawview = ((com.ixbetia.eagle.ui.widget.ReviewDrawView)finder.findRequiredView(source, R.id.review_video_drawview, "field 'review_video_drawview'"));
    target.review_video_jogWheel = ((com.ixbetia.eagle.ui.widget.JogWheel)finder.findRequiredView(source, R.id.review_video_jogWheel, "field 'review_video_jogWheel'"));
    target.play_btn = ((ImageView)finder.findRequiredView(source, R.id.play_btn, "field 'play_btn'"));
    target.play_seekBar = ((com.ixbetia.eagle.ui.widget.CustomSeekBar)finder.findRequiredView(source, R.id.play_seekBar, "field 'play_seekBar'"));
    target.review_has_video_view = ((android.widget.FrameLayout)finder.findRequiredView(source, R.id.review_has_video_view, "field 'review_has_video_view'"));
    // The download button is both a field and a click target. The view is looked up once into a
    // local, cast for the field, and reused for setOnClickListener. The description names both
    // bindings.
    View view = (View)finder.findRequiredView(source, R.id.download_video_btn, "field 'download_video_btn' and method 'downLoadVideo'");
    target.download_video_btn = ((Button)view);
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still being
    // debounced, so a fast double tap does not call downLoadVideo twice.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.downLoadVideo();
      }
    });
    target.review_video_pro_view = ((LinearLayout)finder.findRequiredView(source, R.id.review_video_pro_view, "field 'review_video_pro_view'"));
    target.review_no_video_view = ((LinearLayout)finder.findRequiredView(source, R.id.review_no_video_view, "field 'review_no_video_view'"));
    target.download_video_pro_bar = ((ProgressBar)finder.findRequiredView(source, R.id.download_video_pro_bar, "field 'download_video_pro_bar'"));
    target.no_swing_video_iv = ((ImageView)finder.findRequiredView(source, R.id.no_swing_video_iv, "field 'no_swing_video_iv'"));
    target.no_swing_video_tv = ((TextView)finder.findRequiredView(source, R.id.no_swing_video_tv, "field 'no_swing_video_tv'"));
    target.no_swing_video_directions = ((TextView)finder.findRequiredView(source, R.id.no_swing_video_directions, "field 'no_swing_video_directions'"));
    // The local view is reused for the done button, which, like the download button, is bound to a
    // field and a method.
    view = (View)finder.findRequiredView(source, R.id.review_video_draw_view_done, "field 'review_video_draw_view_done' and method 'saveDrawView'");
    target.review_video_draw_view_done = ((TextView)view);
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.saveDrawView();
      }
    });
    // The line, circle and delete buttons are bound only to methods. The fragment has no field for
    // them, so reset has nothing to clear for these three.
    view = (View)finder.findRequiredView(source, R.id.review_video_draw_view_line, "method 'drawReviewLine'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.drawReviewLine();
      }
    });
    view = (View)finder.findRequiredView(source, R.id.review_video_draw_view_circle, "method 'drawReviewCircle'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.drawReviewCircle();
      }
    });
    view = (View)finder.findRequiredView(source, R.id.review_video_draw_view_delete, "method 'drawReviewDelete'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.drawReviewDelete();
      }
    });
  }
  
  /**
   * Nulls the same 16 fields that inject assigns, so the fragment drops its references to the old
   * view hierarchy. Click listeners remain set on the views themselves.
   */
  public static void reset(com.ixbetia.eagle.ui.fragment.training.ReviewVideoFragment target)
  {
    target.review_video_playView = null;
    target.review_video_play_view = null;
    target.review_draw_view_top_view = null;
    target.review_video_drawview = null;
    target.review_video_jogWheel = null;
    target.play_btn = null;
    target.play_seekBar = null;
    target.review_has_video_view = null;
    target.download_video_btn = null;
    target.review_video_pro_view = null;
    target.review_no_video_view = null;
    target.download_video_pro_bar = null;
    target.no_swing_video_iv = null;
    target.no_swing_video_tv = null;
    target.no_swing_video_directions = null;
    target.review_video_draw_view_done = null;
  }
}
