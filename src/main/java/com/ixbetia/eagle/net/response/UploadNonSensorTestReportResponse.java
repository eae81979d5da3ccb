/*
 * Holds a status and the uploaded non-sensor test report.
 */
package com.ixbetia.eagle.net.response;

import com.ixbetia.eagle.data.dao.NonSensorTestReport;

public class UploadNonSensorTestReportResponse {
    public int status;
    public NonSensorTestReport test_report;
}
