/*
 * Plays a clip in an ImageView: it asks a FramePlayer for the bitmap at a millisecond position and
 * re-posts the nextFrame task on the view's message queue once per frame interval. The fields
 * position, playing and completed are shared by that task and the public controls. setVideoPath
 * must finish its posted step before start, seekTo or setPosition have any effect, because each
 * one skips its work while no player is set. release stops playback before it frees the player.
 */
package com.ixbetia.frameplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A view that plays a clip by showing the frames that its FramePlayer gives, one frame interval
 * apart, and tells its listeners when it is prepared, moves, ends or fails.
 */
public class FramePlayerView extends ImageView {

    /** The error code given when the clip can't be read. */
    public static final int ERROR_UNREADABLE = 1;

    private FramePlayer player;
    private FramePlayer.OnPreparedListener onPreparedListener;
    private FramePlayer.OnCompletionListener onCompletionListener;
    private FramePlayer.OnErrorListener onErrorListener;
    private FramePlayer.OnPositionUpdateListener onPositionUpdateListener;
    /**
     * Current position in milliseconds, the same unit the frame interval is posted with. show
     * keeps it within 0..getMaxDuration().
     */
    private int position;
    private boolean playing;
    /**
     * Set when playback reaches the end. The next start then rewinds to 0, while seekTo or
     * setPosition clear it so that playback resumes from the chosen frame.
     */
    private boolean completed;

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            if (!playing || player == null) {
                return;
            }
            // Steps one frame interval, rounded to whole ms. From position 0 with an interval of
            // 33.4, next is 33 and the following task runs 33 ms later.
            int next = Math.round(position + player.getFrameInterval());
            // Reaching or passing the end shows the last frame once and stops. For example,
            // position 980, interval 33.4 and max 1000 give next 1013, so frame 1000 is shown and
            // nothing is re-posted.
            if (next >= player.getMaxDuration()) {
                show(player.getMaxDuration(), true);
                playing = false;
                completed = true;
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(player);
                }
            } else {
                show(next, true);
                // At least 1 ms, so an interval under 0.5 still gets a positive delay.
                postDelayed(this, Math.max(1, Math.round(player.getFrameInterval())));
            }
        }
    };

    public FramePlayerView(Context context) {
        super(context);
    }

    public FramePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreparedListener(FramePlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(FramePlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(FramePlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnPositionUpdateListener(FramePlayer.OnPositionUpdateListener listener) {
        onPositionUpdateListener = listener;
    }

    /** Opens the clip; the prepared or error listener hears of it once the view's looper runs. */
    public void setVideoPath(final String path) {
        // Stops playback and frees any current player first, so no frame of the old clip is shown
        // once this runs.
        release();
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Built inside the posted task, so isPrepared stays false until the looper
                    // reaches it. If the constructor throws a RuntimeException, player stays null
                    // and the error listener gets a null player, ERROR_UNREADABLE and 0.
                    player = new FramePlayer(path);
                } catch (RuntimeException e) {
                    if (onErrorListener != null) {
                        onErrorListener.onError(null, ERROR_UNREADABLE, 0);
                    }
                    return;
                }
                // Shows the first frame without a position update, then tells the prepared
                // listener.
                show(0, false);
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(player);
                }
            }
        });
    }

    private void show(int target, boolean notify) {
        // Clamps into 0..max: with max 1000, -50 becomes 0 and 5000 becomes 1000. Callers must
        // already have checked that player is set.
        position = Math.max(0, Math.min(target, player.getMaxDuration()));
        setImageBitmap(player.getFrameAt(position));
        if (notify && onPositionUpdateListener != null) {
            onPositionUpdateListener.onPositionUpdate(player, position);
        }
    }

    public void start() {
        if (player == null || playing) {
            return;
        }
        if (completed) {
            completed = false;
            // Replaying after the end starts silently from 0, and the first advance comes one
            // interval after start.
            show(0, false);
        }
        playing = true;
        postDelayed(nextFrame, Math.max(1, Math.round(player.getFrameInterval())));
    }

    public void pause() {
        playing = false;
        // Both steps are needed: clearing playing makes a nextFrame that still runs return at
        // once, and removing the callback drops the queued one.
        removeCallbacks(nextFrame);
    }

    /** Shows the frame at the position and tells the position listener. */
    public void seekTo(int target) {
        if (player != null) {
            completed = false;
            show(target, true);
        }
    }

    /** Shows the frame at the position without telling the listener. */
    public void setPosition(int target) {
        if (player != null) {
            completed = false;
            show(target, false);
        }
    }

    public void release() {
        // Pausing first removes the queued nextFrame, so no task reads the player after it is
        // freed.
        pause();
        if (player != null) {
            player.release();
            player = null;
        }
        position = 0;
        completed = false;
    }

    public boolean isPrepared() {
        return player != null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isCompleted() {
        return completed;
    }

    public int getCurrentPosition() {
        return position;
    }

    /**
     * Before preparation or after release, these getters report a duration of 0, a per-sample
     * duration of 0 and a null path.
     */
    public int getDuration() {
        return player == null ? 0 : player.getMaxDuration();
    }

    public float getPerSampleDuration() {
        return player == null ? 0 : player.getPerSampleDuration();
    }

    public String getFilePath() {
        return player == null ? null : player.getFilePath();
    }
}
