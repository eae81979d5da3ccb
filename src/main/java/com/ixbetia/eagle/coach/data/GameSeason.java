/*
 * Holds one season's batting totals (at-bats, hits, runs batted in, home runs) with the last and
 * next game dates kept as unparsed strings, exposed through getter and setter pairs.
 */
package com.ixbetia.eagle.coach.data;

public class GameSeason {

    /**
     * Boxed, like the counters below, so an absent value stays null; the accessors at the end
     * still take and return a plain int.
     */
    private Integer primary_sport;
    private Integer season;
    /**
     * The counters are not tied together; nothing here checks that hits stay at or below at-bats.
     */
    private Integer at_bats;
    private Integer hits;
    private Integer runs_batted_in;
    private Integer home_runs;
    /**
     * Kept as text; no date format is checked or parsed here.
     */
    private String game_date;
    private String next_game_date;

    public Integer getSeason() {
        return season;
    }

    public void setSeason(Integer season) {
        this.season = season;
    }

    public Integer getAt_bats() {
        return at_bats;
    }

    public void setAt_bats(Integer at_bats) {
        this.at_bats = at_bats;
    }

    public Integer getHits() {
        return hits;
    }

    public void setHits(Integer hits) {
        this.hits = hits;
    }

    public Integer getRuns_batted_in() {
        return runs_batted_in;
    }

    public void setRuns_batted_in(Integer runs_batted_in) {
        this.runs_batted_in = runs_batted_in;
    }

    public Integer getHome_runs() {
        return home_runs;
    }

    public void setHome_runs(Integer home_runs) {
        this.home_runs = home_runs;
    }

    public String getGame_date() {
        return game_date;
    }

    public void setGame_date(String game_date) {
        this.game_date = game_date;
    }

    public String getNext_game_date() {
        return next_game_date;
    }

    public void setNext_game_date(String next_game_date) {
        this.next_game_date = next_game_date;
    }

    public int getPrimary_sport() {
        return primary_sport;
    }

    public void setPrimary_sport(int primary_sport) {
        this.primary_sport = primary_sport;
    }
}
