/*
 * Wraps a list of non-sensor test reports and has no status field.
 */
package com.ixbetia.eagle.net.response;

import com.ixbetia.eagle.data.dao.NonSensorTestReport;

import java.util.List;

public class NonSensorTestReportsResponse {
    public List<NonSensorTestReport> test_reports;
}
