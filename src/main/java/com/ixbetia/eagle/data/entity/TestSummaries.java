/*
 * Summary of test reports: a count, the featured metric's name and the largest report id, each
 * behind a plain getter and setter with no checks.
 */
package com.ixbetia.eagle.data.entity;

public class TestSummaries {

    private int count;
    private String featured_metric;
    private long max_test_report_id;

    public String getFeatured_metric() {
        return featured_metric;
    }

    public void setFeatured_metric(String featured_metric) {
        this.featured_metric = featured_metric;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getMax_test_report_id() {
        return max_test_report_id;
    }

    public void setMax_test_report_id(long max_test_report_id) {
        this.max_test_report_id = max_test_report_id;
    }
}
