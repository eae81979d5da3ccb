package com.ixbetia.platform.kantai;

/**
 * A watermark image put on a video at x, y (top left, pixels) from beginTime for duration
 * (milliseconds); a negative beginTime means the whole video.
 */
public final class FfmpegWatermark {
    final String imagePath;
    final int x;
    final int y;
    final long beginTime;
    final long duration;

    /**
     * beginTime 2000 with duration 3000 shows the image from 2 s to 5 s. x, y and the times are
     * stored unchecked.
     */
    public FfmpegWatermark(String imagePath, int x, int y, long beginTime, long duration) {
        this.imagePath = imagePath;
        this.x = x;
        this.y = y;
        this.beginTime = beginTime;
        this.duration = duration;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getDuration() {
        return duration;
    }
}
