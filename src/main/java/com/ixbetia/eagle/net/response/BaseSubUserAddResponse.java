package com.ixbetia.eagle.net.response;

/**
 * Status and message of an added sub-user.
 */
public class BaseSubUserAddResponse {
    /**
     * Does not extend BaseResponse, so status and message are its own fields.
     */
    public int status;
    public String message;
}
