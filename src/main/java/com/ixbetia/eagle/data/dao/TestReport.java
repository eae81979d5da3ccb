/*
 * Plain mutable holder for a test report: eleven boxed values that can be set through the full
 * constructor or through setters, plus three EvalReportBean objects that can be set only through
 * setters. No method here validates, converts or links fields to each other; each getter returns
 * the stored reference as it is. Every field starts as null until it is assigned, so callers must
 * handle null for any of them.
 */
package com.ixbetia.eagle.data.dao;

import com.ixbetia.eagle.bean.EvalReportBean;

public class TestReport {

    /**
     * _id and id are kept as separate fields with separate accessors; nothing in this class copies
     * one into the other.
     */
    private Long _id;
    private Long id;
    private String version;
    private Integer swing_count;
    private String featured_metric;
    private Long client_created;
    private String client_hour;
    /**
     * Held as an opaque String; this class never parses it or derives metric_report, swing_data or
     * bat from it.
     */
    private String test_report_data;
    private Long user_id;
    private Integer sport_type;
    private Float bat_speed;

    /**
     * These three fields are package-private and are absent from both argument-taking
     * constructors. They stay null until setMetric_report, setSwing_data or setBat is called.
     */
    EvalReportBean.Metric metric_report;
    EvalReportBean.SwingData swing_data;
    EvalReportBean.EvalBat bat;

    /**
     * Leaves every field null, so a caller must fill values through the setters.
     */
    public TestReport() {
    }

    /**
     * Sets only _id, leaving the other thirteen fields null.
     */
    public TestReport(Long _id) {
        this._id = _id;
    }

    /**
     * Arguments are assigned in declaration order. Because several neighbouring parameters share a
     * type, for example _id and id are both Long, swapped arguments compile without error and
     * silently store the wrong values.
     */
    public TestReport(Long _id, Long id, String version, Integer swing_count, String featured_metric,
            Long client_created, String client_hour, String test_report_data, Long user_id, Integer sport_type, Float bat_speed) {
        this._id = _id;
        this.id = id;
        this.version = version;
        this.swing_count = swing_count;
        this.featured_metric = featured_metric;
        this.client_created = client_created;
        this.client_hour = client_hour;
        this.test_report_data = test_report_data;
        this.user_id = user_id;
        this.sport_type = sport_type;
        this.bat_speed = bat_speed;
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

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Integer getSwing_count() {
        return swing_count;
    }

    public void setSwing_count(Integer swing_count) {
        this.swing_count = swing_count;
    }

    public String getFeatured_metric() {
        return featured_metric;
    }

    public void setFeatured_metric(String featured_metric) {
        this.featured_metric = featured_metric;
    }

    public Long getClient_created() {
        return client_created;
    }

    public void setClient_created(Long client_created) {
        this.client_created = client_created;
    }

    public String getClient_hour() {
        return client_hour;
    }

    public void setClient_hour(String client_hour) {
        this.client_hour = client_hour;
    }

    public String getTest_report_data() {
        return test_report_data;
    }

    public void setTest_report_data(String test_report_data) {
        this.test_report_data = test_report_data;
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

    public Float getBat_speed() {
        return bat_speed;
    }

    public void setBat_speed(Float bat_speed) {
        this.bat_speed = bat_speed;
    }

    /**
     * Returns the same object that was last passed to setMetric_report, or null, so changes a
     * caller makes to it are visible through this report.
     */
    public EvalReportBean.Metric getMetric_report() {
        return metric_report;
    }

    public void setMetric_report(EvalReportBean.Metric metric_report) {
        this.metric_report = metric_report;
    }

    public EvalReportBean.SwingData getSwing_data() {
        return swing_data;
    }

    public void setSwing_data(EvalReportBean.SwingData swing_data) {
        this.swing_data = swing_data;
    }

    public EvalReportBean.EvalBat getBat() {
        return bat;
    }

    public void setBat(EvalReportBean.EvalBat bat) {
        this.bat = bat;
    }
}
