/*
 * Holds one row of the SEASON table as a plain Serializable object. SeasonDao fills it from
 * cursors through the full constructor or the setters, and reads it back through the getters when
 * binding statements. The boxed fields (_id, season, primary_sport) can be null and map to
 * nullable columns; the primitive fields map to NOT NULL columns and always hold a value.
 */
package com.ixbetia.eagle.data.dao;

import java.io.Serializable;

/**
 * Entity mapped to table "SEASON".
 */
public class Season implements Serializable {

    /**
     * Leaving _id null for a new row lets SQLite assign the key, which
     * SeasonDao.updateKeyAfterInsert then stores here.
     */
    private Long _id;
    private Integer season;
    /**
     * Primitive fields start at 0, so a Season built with the no-argument or id-only constructor
     * and inserted unchanged writes 0 into each NOT NULL column instead of breaking the
     * constraint.
     */
    private int at_bats;
    private int hits;
    private int runs_batted_in;
    private int home_runs;
    private int worst_game_record;
    private String last_game_date;
    private String next_game_date;
    private int type;
    /**
     * created_at_ts and updated_at_ts are long and stored through bindLong and getLong, so their
     * values are never narrowed on the way in or out.
     */
    private long created_at_ts;
    private long updated_at_ts;
    private Integer primary_sport;

    public Season() {
    }

    public Season(Long _id) {
        this._id = _id;
    }

    /**
     * Argument order matches the SEASON column ordinals 0–12, which is the order
     * SeasonDao.readEntity passes cursor values in.
     */
    public Season(Long _id, Integer season, int at_bats, int hits, int runs_batted_in, int home_runs, int worst_game_record, String last_game_date, String next_game_date, int type, long created_at_ts, long updated_at_ts, Integer primary_sport) {
        this._id = _id;
        this.season = season;
        this.at_bats = at_bats;
        this.hits = hits;
        this.runs_batted_in = runs_batted_in;
        this.home_runs = home_runs;
        this.worst_game_record = worst_game_record;
        this.last_game_date = last_game_date;
        this.next_game_date = next_game_date;
        this.type = type;
        this.created_at_ts = created_at_ts;
        this.updated_at_ts = updated_at_ts;
        this.primary_sport = primary_sport;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Integer getSeason() {
        return season;
    }

    public void setSeason(Integer season) {
        this.season = season;
    }

    public int getAt_bats() {
        return at_bats;
    }

    public void setAt_bats(int at_bats) {
        this.at_bats = at_bats;
    }

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public int getRuns_batted_in() {
        return runs_batted_in;
    }

    public void setRuns_batted_in(int runs_batted_in) {
        this.runs_batted_in = runs_batted_in;
    }

    public int getHome_runs() {
        return home_runs;
    }

    public void setHome_runs(int home_runs) {
        this.home_runs = home_runs;
    }

    public int getWorst_game_record() {
        return worst_game_record;
    }

    public void setWorst_game_record(int worst_game_record) {
        this.worst_game_record = worst_game_record;
    }

    public String getLast_game_date() {
        return last_game_date;
    }

    public void setLast_game_date(String last_game_date) {
        this.last_game_date = last_game_date;
    }

    public String getNext_game_date() {
        return next_game_date;
    }

    public void setNext_game_date(String next_game_date) {
        this.next_game_date = next_game_date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreated_at_ts() {
        return created_at_ts;
    }

    public void setCreated_at_ts(long created_at_ts) {
        this.created_at_ts = created_at_ts;
    }

    public long getUpdated_at_ts() {
        return updated_at_ts;
    }

    public void setUpdated_at_ts(long updated_at_ts) {
        this.updated_at_ts = updated_at_ts;
    }

    public Integer getPrimary_sport() {
        return primary_sport;
    }

    public void setPrimary_sport(Integer primary_sport) {
        this.primary_sport = primary_sport;
    }

}
