package com.ixbetia.eagle.data.entity;

import com.ixbetia.eagle.bean.EvalReportBean;

/**
 * Adds only the featured metric to the inherited evaluation report fields.
 */
public class TestReportBean extends EvalReportBean {

    // The featured metric of the test report
    public String featured_metric;
}
