package com.ixbetia.eagle.net.response;

/**
 * The server id given to the uploaded swing.
 */
public class UploadSwingResponse extends BaseResponse {
    /**
     * Has no setter; unless filled from the response it keeps Java's default of 0.
     */
    private long id;

    public long getId() {
        return id;
    }
}
