/*
 * Holds one DAY_SUMMARY row as a plain object, which DaySummaryDao fills through the full
 * constructor or the setters and reads back through the getters. Only _id and thumbnail may be
 * null. Every other field is either a primitive defaulting to 0 or false, or the bats string,
 * which the DAO binds without a null check, so bats must be set before saving.
 */
package com.ixbetia.eagle.data.dao;

/**
 * Entity mapped to table "DAY_SUMMARY".
 */
public class DaySummary {

    /**
     * Stays null until the row is inserted, after which DaySummaryDao.updateKeyAfterInsert sets it
     * to the new row id. A non-null value is bound as the key when the entity is written.
     */
    private Long _id;
    /** Not-null value. */
    private long user_id;
    private float avg_speed;
    private long swing_count;
    private long swing_date;
    private String thumbnail;
    private int year;
    private int month;
    private int day;
    /** Not-null value. */
    private String bats;
    /**
     * Persisted as INTEGER 1 or 0, and on read any nonzero value counts as true.
     */
    private boolean is_3d_swing;
    private long swing_client_created;
    private long max_swing_id;
    private long swing_count_of_3d;
    private float bat_speed_impact;

    /**
     * Leaves _id and bats null and the primitives at zero or false. bats must be given a value
     * before this object is saved.
     */
    public DaySummary() {
    }

    /**
     * Sets only the key, leaving every other field at the defaults described for the no-argument
     * constructor.
     */
    public DaySummary(Long _id) {
        this._id = _id;
    }

    /**
     * The argument order matches the table's column order, so DaySummaryDao.readEntity can pass
     * cursor columns offset+0 through offset+14 straight through. Swapping two arguments of the
     * same type, such as year and month, would compile and silently store wrong values.
     */
    public DaySummary(Long _id, long user_id, float avg_speed, long swing_count, long swing_date, String thumbnail, int year, int month, int day, String bats, boolean is_3d_swing, long swing_client_created, long max_swing_id, long swing_count_of_3d, float bat_speed_impact) {
        this._id = _id;
        this.user_id = user_id;
        this.avg_speed = avg_speed;
        this.swing_count = swing_count;
        this.swing_date = swing_date;
        this.thumbnail = thumbnail;
        this.year = year;
        this.month = month;
        this.day = day;
        this.bats = bats;
        this.is_3d_swing = is_3d_swing;
        this.swing_client_created = swing_client_created;
        this.max_swing_id = max_swing_id;
        this.swing_count_of_3d = swing_count_of_3d;
        this.bat_speed_impact = bat_speed_impact;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    /** Not-null value. */
    public long getUser_id() {
        return user_id;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public float getAvg_speed() {
        return avg_speed;
    }

    public void setAvg_speed(float avg_speed) {
        this.avg_speed = avg_speed;
    }

    public long getSwing_count() {
        return swing_count;
    }

    public void setSwing_count(long swing_count) {
        this.swing_count = swing_count;
    }

    public long getSwing_date() {
        return swing_date;
    }

    public void setSwing_date(long swing_date) {
        this.swing_date = swing_date;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /** Not-null value. */
    public String getBats() {
        return bats;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setBats(String bats) {
        this.bats = bats;
    }

    public boolean getIs_3d_swing() {
        return is_3d_swing;
    }

    public void setIs_3d_swing(boolean is_3d_swing) {
        this.is_3d_swing = is_3d_swing;
    }

    public long getSwing_client_created() {
        return swing_client_created;
    }

    public void setSwing_client_created(long swing_client_created) {
        this.swing_client_created = swing_client_created;
    }

    public long getMax_swing_id() {
        return max_swing_id;
    }

    public void setMax_swing_id(long max_swing_id) {
        this.max_swing_id = max_swing_id;
    }

    public long getSwing_count_of_3d() {
        return swing_count_of_3d;
    }

    public void setSwing_count_of_3d(long swing_count_of_3d) {
        this.swing_count_of_3d = swing_count_of_3d;
    }

    public float getBat_speed_impact() {
        return bat_speed_impact;
    }

    public void setBat_speed_impact(float bat_speed_impact) {
        this.bat_speed_impact = bat_speed_impact;
    }

}
