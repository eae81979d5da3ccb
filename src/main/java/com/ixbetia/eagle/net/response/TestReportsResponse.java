/*
 * Wraps a list of test reports and has no status field.
 */
package com.ixbetia.eagle.net.response;

import com.ixbetia.eagle.data.dao.TestReport;

import java.util.List;

public class TestReportsResponse {
    public List<TestReport> test_reports;
}
