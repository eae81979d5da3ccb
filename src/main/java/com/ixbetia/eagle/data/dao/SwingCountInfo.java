/*
 * Holds one row of a per-user, per-date swing count: a nullable key, a user id, a date string and
 * two counts, each with a getter and setter. SwingCountInfoDao builds it through the five-argument
 * constructor and fills in the key after insert.
 */
package com.ixbetia.eagle.data.dao;

/**
 * Entity mapped to table "SWING_COUNT_INFO".
 */
public class SwingCountInfo {

    /**
     * Null until the DAO writes the inserted row id back; a null key at insert lets SQLite assign
     * one.
     */
    private Long _id;
    private long user_id;
    /**
     * Must be non-null before insert, because the DAO binds it with bindString into a NOT NULL
     * column.
     */
    private String date;
    private long swing_count;
    private long favoriate_swing_count;

    public SwingCountInfo(){
    }

    public SwingCountInfo(Long _id) {
        this._id = _id;
    }

    public SwingCountInfo(Long _id, long user_id, String date, long swing_count, long favoriate_swing_count) {
        this._id = _id;
        this.user_id = user_id;
        this.date = date;
        this.swing_count = swing_count;
        this.favoriate_swing_count = favoriate_swing_count;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getSwing_count() {
        return swing_count;
    }

    public void setSwing_count(long swing_count) {
        this.swing_count = swing_count;
    }

    public long getFavoriate_swing_count() {
        return favoriate_swing_count;
    }

    public void setFavoriate_swing_count(long favoriate_swing_count) {
        this.favoriate_swing_count = favoriate_swing_count;
    }

}
