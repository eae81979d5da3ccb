package com.ixbetia.eagle.net.request;

/**
 * The marks a user set on a swing video.
 */
public class UploadVideoMarksRequest {
    public long swing_id;
    public String marks;

    private UploadVideoMarksRequest() {
    }

    /**
     * marks is passed as given. With Gson's default settings, a null marks is dropped from the
     * JSON.
     */
    public static UploadVideoMarksRequest create(long swingId, String marks) {
        UploadVideoMarksRequest request = new UploadVideoMarksRequest();
        request.swing_id = swingId;
        request.marks = marks;
        return request;
    }
}
