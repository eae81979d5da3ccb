package com.ixbetia.eagle.net.request;

import com.ixbetia.eagle.data.entity.TestReportBean;

/**
 * <p> Upload a finished test report to server. <p/>
 */
public class UploadTestReportRequest {

    /**
     * transient, so Gson leaves the local id out of the JSON.
     */
    public transient long _id;

    /**
     * Public fields go out under their own names, and test_report nests as a JSON object.
     */
    public int sport_type;

    public TestReportBean test_report;

}
