/*
 * Holds only the numeric status of a swing video upload.
 */
package com.ixbetia.eagle.net.response;

public class UploadSwingVideoResponse {
    public int status;
}
