/*
 * Plain data holder for one NON_SENSOR_TEST_HISTORY row, read and written by
 * NonSensorTestHistoryDao through its getters, setters and full constructor. Every field is boxed,
 * so null stands for SQL NULL.
 */
package com.ixbetia.eagle.data.dao;

public class NonSensorTestHistory {

    private Long _id;
    private Long training_test_id;
    private Integer total_ball_count;
    private Integer featured_ball_count;
    private Long user_id;
    private Long test_at;

    /**
     * Leaves every field null, including _id, so an insert lets SQLite assign the key.
     */
    public NonSensorTestHistory() {
    }

    public NonSensorTestHistory(Long _id) {
        this._id = _id;
    }

    /**
     * Parameter order matches the DAO column ordinals 0 to 5, and readEntity passes cursor values
     * in this order. Three parameters are Long, so a reordering would still compile but would move
     * values between fields.
     */
    public NonSensorTestHistory(Long _id, Long training_test_id, Integer total_ball_count, Integer featured_ball_count, Long user_id, Long test_at) {
        this._id = _id;
        this.training_test_id = training_test_id;
        this.total_ball_count = total_ball_count;
        this.featured_ball_count = featured_ball_count;
        this.user_id = user_id;
        this.test_at = test_at;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Long getTraining_test_id() {
        return training_test_id;
    }

    public void setTraining_test_id(Long training_test_id) {
        this.training_test_id = training_test_id;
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

    public Long getTest_at() {
        return test_at;
    }

    public void setTest_at(Long test_at) {
        this.test_at = test_at;
    }

}
