package com.ixbetia.eagle.net.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks the server to mail a password reset to the account's email.
 */
public class ResetPwdRequest {
    @SerializedName("email")
    @Expose
    private String email;

    public ResetPwdRequest(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
