/*
 * Binds the compare-video screen's views to fields of CompareVideoFragment and wires two of them
 * to click handlers. inject looks up each view in the given source by resource id, casts it to the
 * field's widget type and stores it on the fragment. The lock toggle and the download button also
 * get debounced listeners that call back into the fragment. reset nulls each field that inject
 * sets, so the fragment keeps no view references once it runs. Any field added to inject must also
 * be nulled in reset to keep the two methods in step.
 */
package com.ixbetia.eagle.ui.fragment.training;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.JogWheel;
import com.ixbetia.frameplayer.FramePlayerView;

public class CompareVideoFragment$$ViewInjector
{
    /**
     * The fragment parameter is final because the two anonymous listeners below capture it. source
     * is whatever root the Finder searches, such as the fragment's inflated view. Every lookup
     * here is required, so a layout missing any of these ids makes injection fail with a message
     * built from the quoted field description, and fields after the failing one stay unassigned.
     */
    public static void inject(ButterKnife.Finder finder, final CompareVideoFragment fragment, Object source)
    {
        fragment.compareModeLeftVideoPlayView = ((FramePlayerView)finder.findRequiredView(source, R.id.compare_mode_left_video_playView, "field 'compareModeLeftVideoPlayView'"));
        fragment.compareModeRightVideoPlayView = ((FramePlayerView)finder.findRequiredView(source, R.id.compare_mode_right_video_playView, "field 'compareModeRightVideoPlayView'"));
        fragment.compareModeLockJogWheel = ((JogWheel)finder.findRequiredView(source, R.id.compare_mode_lock_jogWheel, "field 'compareModeLockJogWheel'"));
        fragment.compareModeLockPlayView = ((LinearLayout)finder.findRequiredView(source, R.id.compare_mode_lock_play_view, "field 'compareModeLockPlayView'"));
        fragment.compareModeUnlockLeftPlayWheel = ((JogWheel)finder.findRequiredView(source, R.id.compare_mode_unlock_left_play_wheel, "field 'compareModeUnlockLeftPlayWheel'"));
        fragment.compareModeUnlockLeftPlayView = ((LinearLayout)finder.findRequiredView(source, R.id.compare_mode_unlock_left_play_view, "field 'compareModeUnlockLeftPlayView'"));
        fragment.compareModeUnlockRightPlayWheel = ((JogWheel)finder.findRequiredView(source, R.id.compare_mode_unlock_right_play_wheel, "field 'compareModeUnlockRightPlayWheel'"));
        fragment.compareModeUnlockRightPlayView = ((LinearLayout)finder.findRequiredView(source, R.id.compare_mode_unlock_right_play_view, "field 'compareModeUnlockRightPlayView'"));
        fragment.compareModeUnlockPlayView = ((LinearLayout)finder.findRequiredView(source, R.id.compare_mode_unlock_play_view, "field 'compareModeUnlockPlayView'"));
        fragment.compareModePlayView = ((RelativeLayout)finder.findRequiredView(source, R.id.compare_mode_play_view, "field 'compareModePlayView'"));
        // The description names both the field and lockVideoClick because this one view serves as
        // both, so a failed lookup reports both uses.
        fragment.compareModeLockOnOff = ((ImageView)finder.findRequiredView(source, R.id.compare_mode_lock_on_off, "field 'compareModeLockOnOff' and method 'lockVideoClick'"));
        View view = fragment.compareModeLockOnOff;
        // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
        // handled, so rapid taps on the lock toggle reach lockVideoClick once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                fragment.lockVideoClick();
            }
        });
        fragment.compare_mode_lock_seekbar_view = ((RelativeLayout)finder.findRequiredView(source, R.id.compare_mode_lock_seekbar_view, "field 'compare_mode_lock_seekbar_view'"));
        fragment.compare_mode_unlock_left_seek_bar_view = ((RelativeLayout)finder.findRequiredView(source, R.id.compare_mode_unlock_left_seek_bar_view, "field 'compare_mode_unlock_left_seek_bar_view'"));
        fragment.compare_mode_unlock_right_seek_bar_view = ((RelativeLayout)finder.findRequiredView(source, R.id.compare_mode_unlock_right_seek_bar_view, "field 'compare_mode_unlock_right_seek_bar_view'"));
        fragment.review_no_video_view = ((LinearLayout)finder.findRequiredView(source, R.id.review_no_video_view, "field 'review_no_video_view'"));
        fragment.download_video_pro_bar = ((ProgressBar)finder.findRequiredView(source, R.id.download_video_pro_bar, "field 'download_video_pro_bar'"));
        fragment.download_video_btn = ((Button)finder.findRequiredView(source, R.id.download_video_btn, "field 'download_video_btn' and method 'downLoadVideo'"));
        // The local view variable is reused here and now points at the download button rather than
        // the lock toggle.
        view = fragment.download_video_btn;
        // This uses the same debounced wiring as the lock toggle, and it routes taps to
        // downLoadVideo.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                fragment.downLoadVideo();
            }
        });
        fragment.review_video_pro_view = ((LinearLayout)finder.findRequiredView(source, R.id.review_video_pro_view, "field 'review_video_pro_view'"));
        fragment.no_swing_video_directions = ((TextView)finder.findRequiredView(source, R.id.no_swing_video_directions, "field 'no_swing_video_directions'"));
        fragment.compare_mode_left_scroll_view = ((HorizontalScrollView)finder.findRequiredView(source, R.id.compare_mode_left_scroll_view, "field 'compare_mode_left_scroll_view'"));
        fragment.left_not_swing_video_view = ((LinearLayout)finder.findRequiredView(source, R.id.left_not_swing_video_view, "field 'left_not_swing_video_view'"));
        fragment.compare_mode_right_scroll_view = ((HorizontalScrollView)finder.findRequiredView(source, R.id.compare_mode_right_scroll_view, "field 'compare_mode_right_scroll_view'"));
        fragment.right_not_swing_video_view = ((LinearLayout)finder.findRequiredView(source, R.id.right_not_swing_video_view, "field 'right_not_swing_video_view'"));
    }
    
    /**
     * Clears each field that inject assigned, in the same order. The click listeners set on the
     * lock toggle and the download button stay on those views, and each keeps its captured
     * fragment.
     */
    public static void reset(CompareVideoFragment fragment)
    {
        fragment.compareModeLeftVideoPlayView = null;
        fragment.compareModeRightVideoPlayView = null;
        fragment.compareModeLockJogWheel = null;
        fragment.compareModeLockPlayView = null;
        fragment.compareModeUnlockLeftPlayWheel = null;
        fragment.compareModeUnlockLeftPlayView = null;
        fragment.compareModeUnlockRightPlayWheel = null;
        fragment.compareModeUnlockRightPlayView = null;
        fragment.compareModeUnlockPlayView = null;
        fragment.compareModePlayView = null;
        fragment.compareModeLockOnOff = null;
        fragment.compare_mode_lock_seekbar_view = null;
        fragment.compare_mode_unlock_left_seek_bar_view = null;
        fragment.compare_mode_unlock_right_seek_bar_view = null;
        fragment.review_no_video_view = null;
        fragment.download_video_pro_bar = null;
        fragment.download_video_btn = null;
        fragment.review_video_pro_view = null;
        fragment.no_swing_video_directions = null;
        fragment.compare_mode_left_scroll_view = null;
        fragment.left_not_swing_video_view = null;
        fragment.compare_mode_right_scroll_view = null;
        fragment.right_not_swing_video_view = null;
    }
}
