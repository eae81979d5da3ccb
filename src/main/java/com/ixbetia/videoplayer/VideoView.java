/*
 * Captures the prepared MediaPlayer, which the platform VideoView does not expose, through the
 * wrapped prepared listener so that size queries and the seek listener can reach it. A seek
 * listener set before preparation is stored and attached when the player is prepared; one set
 * afterwards is attached at once.
 */
package com.ixbetia.videoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * The player's video surface: the platform VideoView, which also tells the size of the prepared
 * video, reports finished seeks, takes a layout size, and releases its player.
 */
public class VideoView extends android.widget.VideoView {
    private MediaPlayer mediaPlayer;
    private MediaPlayer.OnSeekCompleteListener seekCompleteListener;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnPreparedListener(final MediaPlayer.OnPreparedListener listener) {
        // mediaPlayer is captured only when a prepared listener has been set through this method;
        // until then the size getters return 0.
        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer = mp;
                mp.setOnSeekCompleteListener(seekCompleteListener);
                listener.onPrepared(mp);
            }
        });
    }

    public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
        if (mediaPlayer != null) {
            mediaPlayer.setOnSeekCompleteListener(listener);
        }
    }

    public int getVideoWidth() {
        return mediaPlayer == null ? 0 : mediaPlayer.getVideoWidth();
    }

    public int getVideoHeight() {
        return mediaPlayer == null ? 0 : mediaPlayer.getVideoHeight();
    }

    public void setVideoLayoutSize(int width, int height) {
        // getLayoutParams is null until the view has a parent, so this must be called after the
        // view is attached.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = width;
        params.height = height;
        setLayoutParams(params);
    }

    public void release() {
        // Cleared first so the size getters return 0 and a later seek listener is no longer
        // attached to the stopped player.
        mediaPlayer = null;
        stopPlayback();
    }
}
