package com.ixbetia.frameplayer;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/**
 * Reads a video clip frame by frame: its size, rotation, length and frame interval, and the frame
 * shown at a position (in ms). FramePlayerView plays it and hands it to its listeners.
 */
public class FramePlayer {

    public interface OnPreparedListener {
        void onPrepared(FramePlayer player);
    }

    public interface OnCompletionListener {
        void onCompletion(FramePlayer player);
    }

    public interface OnErrorListener {
        boolean onError(FramePlayer player, int what, int extra);
    }

    public interface OnPositionUpdateListener {
        void onPositionUpdate(FramePlayer player, int position);
    }

    /** The frame rate taken when the clip does not give its frame count. */
    private static final int DEFAULT_FRAME_RATE = 30;

    private final String filePath;
    private MediaMetadataRetriever retriever;
    private int duration;
    private int videoWidth;
    private int videoHeight;
    private int rotation;
    private float frameInterval;

    /** Reads the clip's metadata; throws when the file holds no video. */
    public FramePlayer(String filePath) {
        this.filePath = filePath;
        retriever = new MediaMetadataRetriever();
        retriever.setDataSource(filePath);
        // A missing key reads as 0, so the frame interval falls back to the default rate. A value
        // that is not an integer throws from Integer.parseInt.
        duration = intData(MediaMetadataRetriever.METADATA_KEY_DURATION);
        videoWidth = intData(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        videoHeight = intData(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        rotation = intData(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        int frames = intData(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT);
        // Example: 2000 ms over 60 frames gives about 33.3 ms, and so does 1000 / 30 when the
        // count is missing.
        frameInterval = frames > 0 ? (float) duration / frames : 1000f / DEFAULT_FRAME_RATE;
    }

    private int intData(int key) {
        String value = retriever.extractMetadata(key);
        return value == null ? 0 : Integer.parseInt(value);
    }

    /** The frame at the given position, or null when the clip has none there. */
    public Bitmap getFrameAt(int position) {
        // After release the retriever is null, so every later call returns null.
        return retriever == null ? null
                : retriever.getFrameAtTime(position * 1000L, MediaMetadataRetriever.OPTION_CLOSEST);
    }

    public String getFilePath() {
        return filePath;
    }

    public int getMaxDuration() {
        return duration;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getRotation() {
        return rotation;
    }

    /** The time between two frames, in ms. */
    public float getFrameInterval() {
        return frameInterval;
    }

    /**
     * The same value as getFrameInterval.
     */
    public float getPerSampleDuration() {
        return frameInterval;
    }

    /**
     * Can be called more than once; only the first call releases, and a failed release is logged
     * and still clears the retriever.
     */
    public void release() {
        if (retriever != null) {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            retriever = null;
        }
    }
}
