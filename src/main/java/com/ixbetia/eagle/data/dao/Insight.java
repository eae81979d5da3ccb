/*
 * Plain mutable value holder for one insight record. It holds a key, a user id, a Long named
 * monday, a video hash, counts named swings, views and flashs, five Double scores, and text for a
 * recommended focus, a top stat and its metric values. Every field is boxed or a String, so each
 * may be null. Nothing is checked or derived: the class only stores and returns what it is given.
 */
package com.ixbetia.eagle.data.dao;

public class Insight {

    /**
     * Key field; only the constructors and set_id assign it.
     */
    private Long _id;
    private Long user_id;
    private Long monday;
    private String video_hash;
    private Long swings;
    private Long views;
    /**
     * The five scores are independent Doubles. total_score is stored as given, not computed from
     * the other four, so changing one score leaves it as it was.
     */
    private Double goal_score;
    private Double consistency_score;
    private Double focus_score;
    private Double repeat_score;
    private Double total_score;
    /**
     * Each text field has a separate description field, and the two are set independently, so they
     * can fall out of step.
     */
    private String recommended_focus;
    private String recommended_focus_description;
    private String top_stat;
    private String top_stat_description;
    private Long flashs;
    /**
     * Held as a single String; any structure inside the metric values is not parsed here.
     */
    private String _top_stat_metric_values;

    public Insight() {
    }

    /**
     * Sets only the key; every other field stays null.
     */
    public Insight(Long _id) {
        this._id = _id;
    }

    /**
     * Takes seventeen arguments in field declaration order. The compiler cannot catch two
     * same-typed arguments given in the wrong order, such as swings and views or any two of the
     * five scores, so callers must follow this order exactly.
     */
    public Insight(Long _id, Long user_id, Long monday, String video_hash, Long swings, Long views, Double goal_score, Double consistency_score, Double focus_score, Double repeat_score, Double total_score, String recommended_focus, String recommended_focus_description, String top_stat, String top_stat_description, Long flashs, String _top_stat_metric_values) {
        this._id = _id;
        this.user_id = user_id;
        this.monday = monday;
        this.video_hash = video_hash;
        this.swings = swings;
        this.views = views;
        this.goal_score = goal_score;
        this.consistency_score = consistency_score;
        this.focus_score = focus_score;
        this.repeat_score = repeat_score;
        this.total_score = total_score;
        this.recommended_focus = recommended_focus;
        this.recommended_focus_description = recommended_focus_description;
        this.top_stat = top_stat;
        this.top_stat_description = top_stat_description;
        this.flashs = flashs;
        this._top_stat_metric_values = _top_stat_metric_values;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public Long getMonday() {
        return monday;
    }

    public void setMonday(Long monday) {
        this.monday = monday;
    }

    public String getVideo_hash() {
        return video_hash;
    }

    public void setVideo_hash(String video_hash) {
        this.video_hash = video_hash;
    }

    public Long getSwings() {
        return swings;
    }

    public void setSwings(Long swings) {
        this.swings = swings;
    }

    public Long getViews() {
        return views;
    }

    public void setViews(Long views) {
        this.views = views;
    }

    public Double getGoal_score() {
        return goal_score;
    }

    public void setGoal_score(Double goal_score) {
        this.goal_score = goal_score;
    }

    public Double getConsistency_score() {
        return consistency_score;
    }

    public void setConsistency_score(Double consistency_score) {
        this.consistency_score = consistency_score;
    }

    public Double getFocus_score() {
        return focus_score;
    }

    public void setFocus_score(Double focus_score) {
        this.focus_score = focus_score;
    }

    public Double getRepeat_score() {
        return repeat_score;
    }

    public void setRepeat_score(Double repeat_score) {
        this.repeat_score = repeat_score;
    }

    public Double getTotal_score() {
        return total_score;
    }

    public void setTotal_score(Double total_score) {
        this.total_score = total_score;
    }

    public String getRecommended_focus() {
        return recommended_focus;
    }

    public void setRecommended_focus(String recommended_focus) {
        this.recommended_focus = recommended_focus;
    }

    public String getRecommended_focus_description() {
        return recommended_focus_description;
    }

    public void setRecommended_focus_description(String recommended_focus_description) {
        this.recommended_focus_description = recommended_focus_description;
    }

    public String getTop_stat() {
        return top_stat;
    }

    public void setTop_stat(String top_stat) {
        this.top_stat = top_stat;
    }

    public String getTop_stat_description() {
        return top_stat_description;
    }

    public void setTop_stat_description(String top_stat_description) {
        this.top_stat_description = top_stat_description;
    }

    public Long getFlashs() {
        return flashs;
    }

    public void setFlashs(Long flashs) {
        this.flashs = flashs;
    }

    public String get_top_stat_metric_values() {
        return _top_stat_metric_values;
    }

    /**
     * The accessors keep the field's leading underscore, so their names are
     * get_top_stat_metric_values and set_top_stat_metric_values rather than a camel-case form.
     */
    public void set_top_stat_metric_values(String _top_stat_metric_values) {
        this._top_stat_metric_values = _top_stat_metric_values;
    }

}
