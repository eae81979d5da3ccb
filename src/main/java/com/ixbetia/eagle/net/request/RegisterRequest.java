/*
 * Wraps the registration fields in a RegistUser held under the JSON key user, so the body nests
 * them one level down.
 */
package com.ixbetia.eagle.net.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Registers a new user; the user's fields travel inside the "user" object.
 */
public class RegisterRequest {
    @SerializedName("user")
    @Expose
    private RegistUser user;

    public RegisterRequest() {
    }

    public RegisterRequest(RegistUser user) {
        this.user = user;
    }

    public RegistUser getUser() {
        return user;
    }

    public class RegistUser {
        @Expose
        private String nick_name;
        @Expose
        private String email;
        @Expose
        private String password;
        @Expose
        private String birthday;
        @Expose
        private String gender;

        public RegistUser(String nick_name, String email, String password, String birthday, String gender) {
            this.nick_name = nick_name;
            this.email = email;
            this.password = password;
            this.birthday = birthday;
            this.gender = gender;
        }
    }
}
