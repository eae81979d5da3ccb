package com.ixbetia.eagle.net.response;

/**
 * Status and message of an updated sub-user, with the server's connected flag.
 */
public class BaseSubUserUpdateResponse {
    /**
     * Does not extend BaseResponse, so status and message are its own fields here.
     */
    public int status;
    public String message;
    public int connected;
}
