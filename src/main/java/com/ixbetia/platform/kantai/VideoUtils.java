/*
 * Abstract editing operations that read one input path, or a list of them for concatVideos, and
 * write one output path. Watermark placement uses a pixel offset whose axes are measured between
 * the edges chosen by the two constraints.
 */
package com.ixbetia.platform.kantai;

import java.util.ArrayList;

/**
 * Video editing operations; each returns whether the output file was written. Times are in
 * seconds.
 */
public abstract class VideoUtils {
    /**
     * offset.x is measured between the edges named by hc and offset.y between those named by vc.
     */
    public abstract boolean addWatermarkAtPosition(Point offset, VerticalConstraint vc, HorizontalConstraint hc,
                                                   String inVideo, String watermark, String outVideo);

    public abstract boolean addWatermark(String inVideo, String watermark, String outVideo);

    public abstract boolean blurVideo(String inVideo, String outVideo);

    public abstract boolean trimVideo(String inVideo, float begin, float end, String outVideo);

    public abstract boolean trimVideoWithWatermark(String inVideo, String watermark, float begin, float end, String outVideo);

    public abstract boolean scaleVideo(String inVideo, Resolution resolution, String outVideo);

    /**
     * Each WatermarkInfo carries its begin and duration in milliseconds, unlike the seconds used
     * by trimVideo.
     */
    public abstract boolean addWatermarks(String inVideo, ArrayList<WatermarkInfo> watermarks, String outVideo);

    public abstract boolean timeScale(String inVideo, float scale, String outVideo);

    public abstract boolean concatVideos(ArrayList<String> inVideos, String separator, String outVideo);
}
