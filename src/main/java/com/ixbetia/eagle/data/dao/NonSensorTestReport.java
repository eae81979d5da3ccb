/*
 * Plain data holder for a non-sensor test report, with a getter and setter for each field and
 * boxed types so any field can be null. It keeps _id and id as two separate Long values, and
 * nothing here links them. The constructors set nothing, only _id, or all eleven fields.
 */
package com.ixbetia.eagle.data.dao;

public class NonSensorTestReport {

    private Long _id;
    private Long id;
    private Long training_test_id;
    private Integer test_times;
    /**
     * The two scores are Float, unlike the Double scores on Insight, so moving a value between
     * them needs an explicit conversion such as floatValue.
     */
    private Float highest_score;
    private Float latest_score;
    private Integer total_ball_count;
    private Integer featured_ball_count;
    private Long user_id;
    private Long latest_test_at;
    private Integer primary_sport;

    /**
     * Leaves every field null.
     */
    public NonSensorTestReport() {
    }

    /**
     * Sets only _id; id and all the other fields stay null.
     */
    public NonSensorTestReport(Long _id) {
        this._id = _id;
    }

    /**
     * Takes _id, then id, then the remaining fields in declaration order. Several neighbouring
     * parameters share a type (Long, Float, Integer), so swapped arguments still compile and
     * simply land in the wrong fields.
     */
    public NonSensorTestReport(Long _id, Long id, Long training_test_id, Integer test_times, Float highest_score, Float latest_score, Integer total_ball_count, Integer featured_ball_count, Long user_id, Long latest_test_at, Integer primary_sport) {
        this._id = _id;
        this.id = id;
        this.training_test_id = training_test_id;
        this.test_times = test_times;
        this.highest_score = highest_score;
        this.latest_score = latest_score;
        this.total_ball_count = total_ball_count;
        this.featured_ball_count = featured_ball_count;
        this.user_id = user_id;
        this.latest_test_at = latest_test_at;
        this.primary_sport = primary_sport;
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

    public Long getTraining_test_id() {
        return training_test_id;
    }

    public void setTraining_test_id(Long training_test_id) {
        this.training_test_id = training_test_id;
    }

    public Integer getTest_times() {
        return test_times;
    }

    public void setTest_times(Integer test_times) {
        this.test_times = test_times;
    }

    public Float getHighest_score() {
        return highest_score;
    }

    public void setHighest_score(Float highest_score) {
        this.highest_score = highest_score;
    }

    public Float getLatest_score() {
        return latest_score;
    }

    public void setLatest_score(Float latest_score) {
        this.latest_score = latest_score;
    }

    public Integer getTotal_ball_count() {
        return total_ball_count;
    }

    public void setTotal_ball_count(Integer total_ball_count) {
        this.total_ball_count = total_ball_count;
    }

    public Integer getFeatured_ball_count() {
        return featured_ball_count;
    }

    public void setFeatured_ball_count(Integer featured_ball_count) {
        this.featured_ball_count = featured_ball_count;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public Long getLatest_test_at() {
        return latest_test_at;
    }

    public void setLatest_test_at(Long latest_test_at) {
        this.latest_test_at = latest_test_at;
    }

    public Integer getPrimary_sport() {
        return primary_sport;
    }

    public void setPrimary_sport(Integer primary_sport) {
        this.primary_sport = primary_sport;
    }

}
