/*
 * Carries changes to an existing sub-user, found by generated_id, with the profile fields held in
 * a SubUser that getSubUser creates on first call.
 */
package com.ixbetia.eagle.net.request;

public class BaseSubUserUpdateRequest {

    public String auth_token;

    public int enable_connect;

    public long generated_id;

    SubUser sub_user;

    public SubUser getSubUser() {
        if (sub_user == null) {
            sub_user = new SubUser();
        }
        return sub_user;
    }

    /**
     * Inner class, so each instance belongs to one request.
     */
    public class SubUser {
        public String first_name;
        public String last_name;
        public float height;
        public int birth_year;
        public int gender;
        public String email;
        public String goals;
        public int user_role;
    }
}
