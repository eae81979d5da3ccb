/*
 * Lists teams as groups, each with an id, a title and members; a member carries connection flags
 * and times, a generated id, the user record, baseball settings and clubs.
 */
package com.ixbetia.eagle.net.response;

import com.google.gson.annotations.Expose;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.BaseballSettings;

import java.util.List;

public class SubUserResponse extends BaseSubUserResponse {

    @Expose
    public List<Group> groups;

    public class Group {
        public int baseball_team_id;
        public String title;
        public List<Member> members;

        /**
         * Connection states are plain ints and times are plain strings; nothing here parses them.
         */
        public class Member {

            public String avatar_url;
            public int enable_connect;

            public int connected;
            public int connection_confirmed;
            public long generated_id;
            public User user_info;

            public BaseballSettings baseball_settings;
            public List<Club> baseball_clubs;
            public String connected_at;
            public String disconnected_at;
            public String since;

        }
    }
}
