/*
 * Plain mutable record for one drill-history row: a row key plus drill, status, timestamp,
 * plan-history link, user and sport-type values. Every field is a boxed type, so null marks an
 * absent value. DrillHistoryDao reads and writes the fields through these getters and setters, in
 * the order they are declared here.
 */
package com.ixbetia.eagle.data.dao;

/**
 * Entity mapped to table DRILL_HISTORY.
 */
public class DrillHistory {

    /**
     * Row key. It stays null until DrillHistoryDao.updateKeyAfterInsert stores the row id that
     * SQLite assigned on insert.
     */
    private Long _id;
    private Long drill_id;
    private Integer drill_status;
    private Long updated_at;
    private Long planhistory_local_id;
    private Long user_id;
    private Integer sport_type;

    public DrillHistory() {
    }

    /**
     * Sets only the key; every other field stays null.
     */
    public DrillHistory(Long _id) {
        this._id = _id;
    }

    /**
     * Argument order matches the column order 0 to 6 that DrillHistoryDao.readEntity passes in, so
     * reordering parameters here means reordering the reads there.
     */
    public DrillHistory(Long _id, Long drill_id, Integer drill_status, Long updated_at, Long planhistory_local_id, Long user_id, Integer sport_type) {
        this._id = _id;
        this.drill_id = drill_id;
        this.drill_status = drill_status;
        this.updated_at = updated_at;
        this.planhistory_local_id = planhistory_local_id;
        this.user_id = user_id;
        this.sport_type = sport_type;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Long getDrill_id() {
        return drill_id;
    }

    public void setDrill_id(Long drill_id) {
        this.drill_id = drill_id;
    }

    public Integer getDrill_status() {
        return drill_status;
    }

    public void setDrill_status(Integer drill_status) {
        this.drill_status = drill_status;
    }

    public Long getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(Long updated_at) {
        this.updated_at = updated_at;
    }

    public Long getPlanhistory_local_id() {
        return planhistory_local_id;
    }

    public void setPlanhistory_local_id(Long planhistory_local_id) {
        this.planhistory_local_id = planhistory_local_id;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public Integer getSport_type() {
        return sport_type;
    }

    public void setSport_type(Integer sport_type) {
        this.sport_type = sport_type;
    }

}
