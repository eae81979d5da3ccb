/*
 * Holds one row's nine nullable column fields, each a boxed type so a missing value stays null,
 * plus a drill_histories list with no column behind it. _id is the local key set on insert, while
 * id, plan_id and user_id are plain values with no link enforced in this class.
 */
package com.ixbetia.eagle.data.dao;

import java.util.List;

/**
 * Entity mapped to table "PLAN_HISTORY": one started plan of a user, with its drill histories.
 */
public class PlanHistory {

    /**
     * Local key; null before insert, then set by PlanHistoryDao.updateKeyAfterInsert.
     */
    private Long _id;
    /**
     * Separate from _id and stored in its own ID column; it may stay null.
     */
    private Long id;
    private Long plan_id;
    private Integer plan_status;
    private Long client_created;
    private Long client_hour;
    private Long finished_at;
    private Long user_id;
    private Integer sport_type;

    public PlanHistory() {
    }

    /**
     * Leaves every other field null, including drill_histories.
     */
    public PlanHistory(Long _id) {
        this._id = _id;
    }

    /**
     * Argument order matches the column order that PlanHistoryDao.readEntity passes in;
     * drill_histories is not among the arguments and stays null.
     */
    public PlanHistory(Long _id, Long id, Long plan_id, Integer plan_status, Long client_created, Long client_hour, Long finished_at, Long user_id, Integer sport_type) {
        this._id = _id;
        this.id = id;
        this.plan_id = plan_id;
        this.plan_status = plan_status;
        this.client_created = client_created;
        this.client_hour = client_hour;
        this.finished_at = finished_at;
        this.user_id = user_id;
        this.sport_type = sport_type;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(Long plan_id) {
        this.plan_id = plan_id;
    }

    public Integer getPlan_status() {
        return plan_status;
    }

    public void setPlan_status(Integer plan_status) {
        this.plan_status = plan_status;
    }

    public Long getClient_created() {
        return client_created;
    }

    public void setClient_created(Long client_created) {
        this.client_created = client_created;
    }

    public Long getClient_hour() {
        return client_hour;
    }

    public void setClient_hour(Long client_hour) {
        this.client_hour = client_hour;
    }

    public Long getFinished_at() {
        return finished_at;
    }

    public void setFinished_at(Long finished_at) {
        this.finished_at = finished_at;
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

    /** Not a column: the drill histories kept in DRILL_HISTORY under this plan history. */
    private List<DrillHistory> drill_histories;

    /**
     * Returns the stored list itself; it is null unless setDrill_histories was called, because
     * neither constructor fills it.
     */
    public List<DrillHistory> getDrill_histories() {
        return drill_histories;
    }

    public void setDrill_histories(List<DrillHistory> drill_histories) {
        this.drill_histories = drill_histories;
    }

}
