package com.ixbetia.eagle.net.response;

/**
 * Status and the url the video is downloaded from.
 */
public class DownLoadVideoResponse {
    public int status;
    public String message;
    public String url;
}
