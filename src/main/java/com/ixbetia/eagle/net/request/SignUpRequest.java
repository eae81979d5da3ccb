/*
 * Carries the email for sign-up plus a sport type string, each mapped by @SerializedName to its
 * JSON key.
 */
package com.ixbetia.eagle.net.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpRequest {

    @SerializedName("email")
    @Expose
    private String mEmail;

    @SerializedName("sport_type")
    @Expose
    private String sportType;

    public SignUpRequest(String email) {
        this.mEmail = email;
        // sportType always starts as the string "2", whatever the caller passes; setSportType can
        // replace it.
        this.sportType = "2";
    }

    public String getmEmail() {
        return mEmail;
    }

    public void setmEmail(String email) {
        this.mEmail = email;
    }

    public String getSportType() {
        return sportType;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }
}
