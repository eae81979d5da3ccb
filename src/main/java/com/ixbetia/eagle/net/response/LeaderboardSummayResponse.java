/*
 * Lists leaderboards by id and title with the user's best score and rank and a leader value; every
 * class here is serializable.
 */
package com.ixbetia.eagle.net.response;

import java.io.Serializable;
import java.util.List;

public class LeaderboardSummayResponse implements Serializable{

    public int status;

    public List<LeaderboardEntity> leaderboard;

    public static class LeaderboardEntity implements  Serializable{
        public int id;
        public float your_best;
        public int your_rank;
        public int leader;
        public String title;
    }
}
