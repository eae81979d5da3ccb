/*
 * Holds only the numeric status of a video marks upload.
 */
package com.ixbetia.eagle.net.response;

public class UploadVideoMarksResponse {
    public int status;
}
