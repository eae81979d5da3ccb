/*
 * Plain data holder for one challenge score record: a Long key, two Integer ids, a Float score,
 * the challenge name, a month value kept as a String, and an Integer is_upload value. All fields
 * are boxed, so any of them can be null, and instances are built empty, from the key alone, or
 * from all seven values.
 */
package com.ixbetia.eagle.data.dao;

/**
 * Challenge report entity.
 */
public class ChallengeReport {

    /**
     * Key field; the single-argument constructor sets only this and leaves the other six null.
     */
    private Long _id;
    private Integer challenge_id;
    private Integer challenge_logic_id;
    private Float score_value;
    private String challenge_name;
    /**
     * Held as a String, not a number, despite its name, so callers must convert it before doing
     * arithmetic.
     */
    private String month_int;
    private Integer is_upload;

    public ChallengeReport() {
    }

    public ChallengeReport(Long _id) {
        this._id = _id;
    }

    /**
     * Arguments follow the field order, with _id first.
     */
    public ChallengeReport(Long _id, Integer challenge_id, Integer challenge_logic_id, Float score_value, String challenge_name, String month_int, Integer is_upload) {
        this._id = _id;
        this.challenge_id = challenge_id;
        this.challenge_logic_id = challenge_logic_id;
        this.score_value = score_value;
        this.challenge_name = challenge_name;
        this.month_int = month_int;
        this.is_upload = is_upload;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Integer getChallenge_id() {
        return challenge_id;
    }

    public void setChallenge_id(Integer challenge_id) {
        this.challenge_id = challenge_id;
    }

    public Integer getChallenge_logic_id() {
        return challenge_logic_id;
    }

    public void setChallenge_logic_id(Integer challenge_logic_id) {
        this.challenge_logic_id = challenge_logic_id;
    }

    public Float getScore_value() {
        return score_value;
    }

    public void setScore_value(Float score_value) {
        this.score_value = score_value;
    }

    public String getChallenge_name() {
        return challenge_name;
    }

    public void setChallenge_name(String challenge_name) {
        this.challenge_name = challenge_name;
    }

    public String getMonth_int() {
        return month_int;
    }

    public void setMonth_int(String month_int) {
        this.month_int = month_int;
    }

    public Integer getIs_upload() {
        return is_upload;
    }

    public void setIs_upload(Integer is_upload) {
        this.is_upload = is_upload;
    }

}
