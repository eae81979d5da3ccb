package com.ixbetia.eagle.net.response;

/**
 * The server id given to the uploaded evaluation report.
 */
public class EvalReportUploadResponse extends BaseResponse {
    /**
     * Has no setter; unless filled from the response it keeps Java's default of 0.
     */
    private long id;

    public long getId() {
        return id;
    }
}
