/*
 * Holds a nullable Long _id and a nullable Integer club_type1_name. The no-argument and id-only
 * constructors leave the unset fields null, and the getters and setters give direct access to both
 * fields.
 */
package com.ixbetia.eagle.data.dao;

public class ClubType1 {

    private Long _id;
    private Integer club_type1_name;

    public ClubType1() {
    }

    public ClubType1(Long _id) {
        this._id = _id;
    }

    public ClubType1(Long _id, Integer club_type1_name) {
        this._id = _id;
        this.club_type1_name = club_type1_name;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Integer getClub_type1_name() {
        return club_type1_name;
    }

    public void setClub_type1_name(Integer club_type1_name) {
        this.club_type1_name = club_type1_name;
    }

}
