/*
 * Holds the old password, the new one and its confirmation, all fixed at construction.
 */
package com.ixbetia.eagle.net.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordRequest {

    @SerializedName("old_password")
    @Expose
    private final String old;

    @SerializedName("new_password")
    @Expose
    private final String newPwd;

    @SerializedName("new_password_confirmation")
    @Expose
    private final String repeat;

    public ChangePasswordRequest( String old, String newPwd, String repeat) {

        this.old = old;
        this.newPwd = newPwd;
        this.repeat = repeat;
    }

    public String getOld() {
        return old;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public String getRepeat() {
        return repeat;
    }


}
