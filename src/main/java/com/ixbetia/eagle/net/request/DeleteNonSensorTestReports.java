/*
 * Carries the ids of non-sensor test reports to delete.
 */
package com.ixbetia.eagle.net.request;

public class DeleteNonSensorTestReports {

    public  long[] test_report_ids;
}
