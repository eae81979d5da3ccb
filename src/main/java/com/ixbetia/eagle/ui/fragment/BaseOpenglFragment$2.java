/*
 * Connects the playback seek bar to the shared GL view. Touching the bar pauses playback, dragging
 * seeks the view and records progress on the fragment, and tapping the thumb plays or replays. The
 * fragment's progress field, which ProgressEvent handling also writes, decides between play and
 * replay. The thumb icon switches to reflect the paused or finished state.
 */
package com.ixbetia.eagle.ui.fragment;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.CustomSeekBar;

import unnamed.CustomSeekBarListener;
import unnamed.Logger;

class BaseOpenglFragment$2 implements CustomSeekBarListener {
    final BaseOpenglFragment fragment;

    BaseOpenglFragment$2(BaseOpenglFragment baseOpenglFragment) {
        fragment = baseOpenglFragment;
    }

    @Override
    public void onStartTrackingTouch(CustomSeekBar csb) {
        Logger.i(fragment.logTag, "onStartTrackingTouch");
        fragment.glView.pause();
        fragment.play_seekBar.setThumb(R.drawable.icon_progress_timer_pause);
    }

    @Override
    public void onStopTrackingTouch(CustomSeekBar csb) {
        Logger.i(fragment.logTag, "onStopTrackingTouch");
        fragment.play_seekBar.setThumb(R.drawable.icon_progress_timer_playing);
    }

    @Override
    public void onProgressChanged(CustomSeekBar csb, int progress) {
        Logger.i(fragment.logTag, "onProgressChanged %d", progress);
        fragment.glView.seekTo(progress);
        // Bar progress runs from 0 to 100, the range the fragment sets, so a value of 50 becomes
        // 0.5 on the fragment's 0-to-1 scale.
        fragment.progress = ((float) progress) / 100;
        if (progress == 100) {
            fragment.play_seekBar.setThumb(R.drawable.icon_progress_timer_playing);
        } else {
            fragment.play_seekBar.setThumb(R.drawable.icon_progress_timer_pause);
        }
    }

    @Override
    public void onThumbClick(CustomSeekBar csb) {
        Logger.i(fragment.logTag, "onThumbClick progress = %f", fragment.progress);
        // A progress of 1 or more means playback reached the end, so a tap restarts it with replay
        // instead of resuming with play.
        if (fragment.progress >= 1) {
            fragment.glView.replay();
        } else {
            fragment.glView.play();
        }
    }
}
