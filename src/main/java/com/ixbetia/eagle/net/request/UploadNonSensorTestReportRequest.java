package com.ixbetia.eagle.net.request;

/**
 * <p> Data model for non-sensor training test report upload request. <p>
 */
public class UploadNonSensorTestReportRequest {
    public int total_ball_count;
    public int featured_ball_count;
    public long test_at;
    public long training_test_id;
    public int primary_sport;
}
