/*
 * Holds the details of one swing video as a plain Serializable bean: its location and file name,
 * content type and size, duration, frame rate, dimensions, bit rate, timestamps, type, download
 * state, orientation, camera flag and screenshot location. Every numeric field is a boxed Integer
 * or Long, so any field can be null. A null stands for a value that was never set, which an int or
 * long could not express.
 */
package com.ixbetia.eagle.data.dao;

import java.io.Serializable;

/**
 * Entity holding a swing's video data.
 */
public class SwingVideo implements Serializable {

    /**
     * Boxed key. It stays null until a value is given through a constructor or set_id.
     */
    private Long _id;
    private Integer sport_type;
    private Long swing_id;
    private String marks;
    private String video_url;
    private String video_full_path;
    private String video_file_name;
    private String video_content_type;
    private Integer video_file_size;
    private Integer duration;
    private Integer frame_rate;
    private Integer width;
    private Integer height;
    private Integer bit_rate;
    private Long client_created;
    private Long created_at;
    private Long updated_at;
    private Integer video_type;
    private Integer download_state;
    private Integer orientation;
    private Integer is_front_camera;
    private String screenshot_url;

    /**
     * Creates an instance with every field null, to be filled in later through the setters.
     */
    public SwingVideo() {
    }

    /**
     * Sets only the key and leaves every other field null.
     */
    public SwingVideo(Long _id) {
        this._id = _id;
    }

    /**
     * Copies all twenty-two values in declaration order. Width and height, among other neighbours,
     * share a type, so passing them in the wrong order compiles but stores them swapped. Null
     * arguments are stored as given.
     */
    public SwingVideo(Long _id, Integer sport_type, Long swing_id, String marks, String video_url, String video_full_path, String video_file_name, String video_content_type, Integer video_file_size, Integer duration, Integer frame_rate, Integer width, Integer height, Integer bit_rate, Long client_created, Long created_at, Long updated_at, Integer video_type, Integer download_state, Integer orientation, Integer is_front_camera, String screenshot_url) {
        this._id = _id;
        this.sport_type = sport_type;
        this.swing_id = swing_id;
        this.marks = marks;
        this.video_url = video_url;
        this.video_full_path = video_full_path;
        this.video_file_name = video_file_name;
        this.video_content_type = video_content_type;
        this.video_file_size = video_file_size;
        this.duration = duration;
        this.frame_rate = frame_rate;
        this.width = width;
        this.height = height;
        this.bit_rate = bit_rate;
        this.client_created = client_created;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.video_type = video_type;
        this.download_state = download_state;
        this.orientation = orientation;
        this.is_front_camera = is_front_camera;
        this.screenshot_url = screenshot_url;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Integer getSport_type() {
        return sport_type;
    }

    public void setSport_type(Integer sport_type) {
        this.sport_type = sport_type;
    }

    public Long getSwing_id() {
        return swing_id;
    }

    public void setSwing_id(Long swing_id) {
        this.swing_id = swing_id;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_full_path() {
        return video_full_path;
    }

    public void setVideo_full_path(String video_full_path) {
        this.video_full_path = video_full_path;
    }

    public String getVideo_file_name() {
        return video_file_name;
    }

    public void setVideo_file_name(String video_file_name) {
        this.video_file_name = video_file_name;
    }

    public String getVideo_content_type() {
        return video_content_type;
    }

    public void setVideo_content_type(String video_content_type) {
        this.video_content_type = video_content_type;
    }

    /**
     * Returns a boxed value that may be null. Unboxing it into an int throws a
     * NullPointerException when it was never set.
     */
    public Integer getVideo_file_size() {
        return video_file_size;
    }

    public void setVideo_file_size(Integer video_file_size) {
        this.video_file_size = video_file_size;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getFrame_rate() {
        return frame_rate;
    }

    public void setFrame_rate(Integer frame_rate) {
        this.frame_rate = frame_rate;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Integer getBit_rate() {
        return bit_rate;
    }

    public void setBit_rate(Integer bit_rate) {
        this.bit_rate = bit_rate;
    }

    /**
     * Returns null when it was never set. Callers comparing it to a long must check for null
     * before unboxing.
     */
    public Long getClient_created() {
        return client_created;
    }

    public void setClient_created(Long client_created) {
        this.client_created = client_created;
    }

    public Long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Long created_at) {
        this.created_at = created_at;
    }

    public Long getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(Long updated_at) {
        this.updated_at = updated_at;
    }

    public Integer getVideo_type() {
        return video_type;
    }

    public void setVideo_type(Integer video_type) {
        this.video_type = video_type;
    }

    public Integer getDownload_state() {
        return download_state;
    }

    public void setDownload_state(Integer download_state) {
        this.download_state = download_state;
    }

    public Integer getOrientation() {
        return orientation;
    }

    public void setOrientation(Integer orientation) {
        this.orientation = orientation;
    }

    /**
     * Kept as an Integer rather than a boolean, so callers have to interpret the number
     * themselves, and null remains possible.
     */
    public Integer getIs_front_camera() {
        return is_front_camera;
    }

    public void setIs_front_camera(Integer is_front_camera) {
        this.is_front_camera = is_front_camera;
    }

    public String getScreenshot_url() {
        return screenshot_url;
    }

    public void setScreenshot_url(String screenshot_url) {
        this.screenshot_url = screenshot_url;
    }

}
