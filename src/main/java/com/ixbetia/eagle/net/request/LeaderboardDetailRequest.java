/*
 * Holds the same month and filter fields as the summary query, but targets one challenge_id
 * instead of a list of ids.
 */
package com.ixbetia.eagle.net.request;

public class LeaderboardDetailRequest {

    public int challenge_id;

    public String month_int;

    public FiltersEntity filters;

    public static class FiltersEntity {

        public String sport;

        public String gender;

        public String age;

        public String handed;

        public String location;
    }
}
