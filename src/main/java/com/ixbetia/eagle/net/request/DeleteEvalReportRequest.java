/*
 * Asks to delete one evaluation report by id, optionally for a sub-user.
 */
package com.ixbetia.eagle.net.request;

import com.google.gson.annotations.Expose;

public class DeleteEvalReportRequest {
    @Expose
    private Long subuser_generated_id;

    @Expose
    private long eval_id;

    public DeleteEvalReportRequest(Long subuserGeneratedId, long evalId) {
        // Only a positive id is kept; null, 0 or a negative id leaves the field null, so passing
        // 0L, for example, names no sub-user.
        if (subuserGeneratedId != null && subuserGeneratedId > 0) {
            this.subuser_generated_id = subuserGeneratedId;
        }
        this.eval_id = evalId;
    }

    public Long getSubuser_generated_id() {
        return subuser_generated_id;
    }

    public void setSubuser_generated_id(Long subuser_generated_id) {
        this.subuser_generated_id = subuser_generated_id;
    }

    public long getEval_id() {
        return eval_id;
    }

    public void setEval_id(long eval_id) {
        this.eval_id = eval_id;
    }
}
