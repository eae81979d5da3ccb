/*
 * Carries a status and ranked leaderboard entries, each with a score, a rank and a user with id,
 * name and avatar URL.
 */
package com.ixbetia.eagle.net.response;

import java.util.List;

public class LeaderboardDetailResponse {

    public int status;

    /**
     * Entries come grouped as a list of lists.
     */
    public List<List<ResultsEntity>> results;

    public static class ResultsEntity {
        public double score;
        public UserEntity user;
        public int rank;

        public static class UserEntity {
            public int id;
            public String name;
            public String avatar_url;

        }
    }
}
