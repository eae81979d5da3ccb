/*
 * Immutable value naming one watermark image and its display window, passed in lists to
 * VideoUtils.addWatermarks.
 */
package com.ixbetia.platform.kantai;

/**
 * A watermark image shown from beginTime for duration, in milliseconds.
 */
public final class WatermarkInfo {
    final String watermarkPath;
    final long beginTime;
    /**
     * The window ends at beginTime + duration; 2000 and 500 show the image from 2.0 s to 2.5 s.
     */
    final long duration;

    public WatermarkInfo(String watermarkPath, long beginTime, long duration) {
        this.watermarkPath = watermarkPath;
        this.beginTime = beginTime;
        this.duration = duration;
    }

    public String getWatermarkPath() {
        return watermarkPath;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getDuration() {
        return duration;
    }
}
