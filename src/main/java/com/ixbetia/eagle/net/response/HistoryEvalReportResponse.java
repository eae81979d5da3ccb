/*
 * Holds the evaluation reports for one swing id, with its own status and debug message, because it
 * does not extend BaseResponse. Every field has a plain getter and setter, so instances can also
 * be built by hand.
 */
package com.ixbetia.eagle.net.response;

import com.ixbetia.eagle.bean.EvalReportBean;

import java.util.List;

public class HistoryEvalReportResponse {

    private int status;
    private long swing_id;
    private String debug_message;
    private List<EvalReportBean> reports;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getSwing_id() {
        return swing_id;
    }

    public void setSwing_id(long swing_id) {
        this.swing_id = swing_id;
    }

    public String getDebug_message() {
        return debug_message;
    }

    public void setDebug_message(String debug_message) {
        this.debug_message = debug_message;
    }

    public List<EvalReportBean> getReports() {
        return reports;
    }

    public void setReports(List<EvalReportBean> reports) {
        this.reports = reports;
    }


}
