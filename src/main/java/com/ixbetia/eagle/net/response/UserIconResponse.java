package com.ixbetia.eagle.net.response;

/**
 * The url where the server keeps the uploaded avatar.
 */
public class UserIconResponse extends BaseResponse {
    /**
     * Has no setter; unless filled from the response it stays null.
     */
    private String avatar_url;

    public String getAvatar_url() {
        return avatar_url;
    }
}
