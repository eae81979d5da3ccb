/*
 * Carries a video url plus the swing video's camera position, duration and pixel size.
 */
package com.ixbetia.eagle.net.response;

public class GetProSwingVideoUrlResponse extends BaseResponse {
    public String url;
    public SwingVideo swing_video;

    public class SwingVideo {
        int camera_position;
        float duration;
        int width;
        int height;
    }
}
