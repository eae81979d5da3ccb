/*
 * Carries a leaderboard summary query: a month string, a list of challenge ids and five optional
 * filter strings, all as public fields that callers fill directly.
 */
package com.ixbetia.eagle.net.request;

import java.util.List;

public class LeaderBoardSummaryRequest {

    public String month_int;

    public List<Integer> challenge_ids;

    public FiltersEntity filters;

    public static class FiltersEntity {

        public String sport;

        public String gender;

        public String age;

        public String handed;

        public String location;
    }
}
