/*
 * Describes a new sub-user along with a list of clubs to add for them. Both nested objects are
 * created lazily by their getters, so callers fill them through getSubUser and getBaseball_clubs.
 */
package com.ixbetia.eagle.net.request;

import java.util.ArrayList;
import java.util.List;

public class BaseSubUserAddRequest {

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

    List<Club> baseball_clubs;

    public List<Club> getBaseball_clubs() {
        if (baseball_clubs == null) {
            baseball_clubs = new ArrayList<>();
        }
        return baseball_clubs;
    }

    /**
     * An inner, non-static class, so each SubUser is tied to the request that getSubUser created
     * it from.
     */
    public class SubUser {
        public String first_name;
        public String email;
        public float height;
        public int birth_year;
        public int gender;
        public String last_name;
        public int user_role;
    }

    /**
     * Static, so clubs can be built on their own and then added to the list.
     */
    public static class Club {
        public long set_id;
        public double weight;
        public double length;
        public int maker_id;
        public int model_id;
        public int position;
        public int posture;
        public int primary_shaft;
        public int primary_type;
        public int secondary_shaft;
        public int secondary_type;
    }
}
