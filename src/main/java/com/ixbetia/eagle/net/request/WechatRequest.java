package com.ixbetia.eagle.net.request;

import com.google.gson.annotations.Expose;

/**
 * Sign-in with the code returned by the WeChat authorization.
 */
public class WechatRequest {
    @Expose
    private String code;

    public WechatRequest(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
