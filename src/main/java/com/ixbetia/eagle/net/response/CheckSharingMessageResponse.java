package com.ixbetia.eagle.net.response;

/**
 * How many sharing messages arrived since the last check.
 */
public class CheckSharingMessageResponse {
    /**
     * Does not extend BaseResponse, so it carries its own status field.
     */
    public int status;
    public int new_messages_count;
}
