/*
 * Serializable holder for one video's string data: a video URL, an image URL, a title, a hash
 * string, a cover image and a path for local subtitles. Every accessor reads or writes its field
 * directly, with no checks or defaults, so any of the six values may be null until it is set.
 */
package com.ixbetia.videoplayer.entity;

import java.io.Serializable;

/**
 * Serializable, so any field added here must also be serializable, or writing the object out
 * fails; the fields are protected, so subclasses can read them without the getters.
 */
public class VideoItem implements Serializable {
    protected String video_url;
    protected String video_img_url;
    protected String titleString;
    protected String unique_hashString;
    protected String videoThumbCover; // 视频的 封面截图
    protected String videoSubtitlePath; // 本地下载视频字幕列表 保存路径

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_img_url() {
        return video_img_url;
    }

    public void setVideo_img_url(String video_img_url) {
        this.video_img_url = video_img_url;
    }

    public String getTitleString() {
        return titleString;
    }

    public void setTitleString(String titleString) {
        this.titleString = titleString;
    }

    public String getUnique_hashString() {
        return unique_hashString;
    }

    public void setUnique_hashString(String unique_hashString) {
        this.unique_hashString = unique_hashString;
    }

    public String getVideoThumbCover() {
        return videoThumbCover;
    }

    public void setVideoThumbCover(String videoThumbCover) {
        this.videoThumbCover = videoThumbCover;
    }

    public String getVideoSubtitlePath() {
        return videoSubtitlePath;
    }

    public void setVideoSubtitlePath(String videoSubtitlePath) {
        this.videoSubtitlePath = videoSubtitlePath;
    }
}
