/*
 * Carries the email, password and captcha for completing a new account, each fixed in the
 * constructor and readable through getters, with no setters.
 */
package com.ixbetia.eagle.net.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Completes a new account with its email, password and the captcha the user typed.
 */
public class AddAccountRequest {
    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("captcha")
    @Expose
    private String captcha;

    public AddAccountRequest(String email, String password, String captcha) {
        this.email = email;
        this.password = password;
        this.captcha = captcha;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getCaptcha() {
        return captcha;
    }
}
