/*
 * Wraps one evaluation report for upload, with a sub-user id that is kept only when it is
 * positive.
 */
package com.ixbetia.eagle.net.request;

import com.ixbetia.eagle.bean.EvalReportBean;

public class EvalReportUploadRequest {
    private Long subuser_generated_id;
    private EvalReportBean report;

    public EvalReportUploadRequest(long subuserGeneratedId, EvalReportBean report) {
        // For example, 42 is stored as the sub-user id, while 0 leaves the field null.
        if (subuserGeneratedId > 0) {
            this.subuser_generated_id = subuserGeneratedId;
        }
        // The report is stored as given, not copied.
        this.report = report;
    }

    public long getSubuser_generated_id() {
        return subuser_generated_id;
    }

    public void setSubuser_generated_id(long subuser_generated_id) {
        this.subuser_generated_id = subuser_generated_id;
    }

    public EvalReportBean getReport() {
        return report;
    }

    public void setReport(EvalReportBean report) {
        this.report = report;
    }

}
