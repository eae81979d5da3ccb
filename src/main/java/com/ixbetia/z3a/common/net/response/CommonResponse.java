package com.ixbetia.z3a.common.net.response;

/**
 * Answer of the log and plan endpoints: the status code, the message and the id the server gave
 * to the uploaded record.
 */
public class CommonResponse {

    /**
     * There are no setters, so these fields can only be filled by reflection, for example by a
     * JSON parser.
     */
    private int status;
    private String message;
    private long id;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public long getId() {
        return id;
    }
}
