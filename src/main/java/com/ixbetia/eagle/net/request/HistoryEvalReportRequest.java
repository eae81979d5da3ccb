/*
 * Carries a client creation time range and a report count for fetching evaluation reports, plus a
 * sub-user id resolved from a local user id.
 */
package com.ixbetia.eagle.net.request;

import com.google.gson.annotations.Expose;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.util.UserManager;

public class HistoryEvalReportRequest {

    /**
     * Both bounds are boxed Longs, so either can be null.
     */
    @Expose
    private Long max_client_created;

    @Expose
    private Long min_client_created;

    /**
     * eval_count is stored as given, with no check for 0 or negative values.
     */
    @Expose
    private int eval_count;

    @Expose
    private Long subuser_generated_id;

    public HistoryEvalReportRequest(Long max_client_created, Long min_client_created, int eval_count, long userId) {
        this.max_client_created = max_client_created;
        this.min_client_created = min_client_created;
        this.eval_count = eval_count;
        // A sub-user id is sent for any user but the account, found locally; otherwise it stays null.
        if (userId != UserManager.getInstance().getMasterUserId()) {
            // The lookup runs only for non-account users, so requests for the account itself never
            // touch the database.
            User user = DBManager.getInstance().getUserById(userId);
            if (user != null) {
                subuser_generated_id = user.getGenerated_id();
            }
        }
    }

    public Long getMax_client_created() {
        return max_client_created;
    }

    public void setMax_client_created(Long max_client_created) {
        this.max_client_created = max_client_created;
    }

    public Long getMin_client_created() {
        return min_client_created;
    }

    public void setMin_client_created(Long min_client_created) {
        this.min_client_created = min_client_created;
    }

    public int getEval_count() {
        return eval_count;
    }

    public void setEval_count(int eval_count) {
        this.eval_count = eval_count;
    }

    public Long getSubuser_generated_id() {
        return subuser_generated_id;
    }

    /**
     * Setting null here removes any sub-user id that the constructor resolved.
     */
    public void setSubuser_generated_id(Long subuser_generated_id) {
        this.subuser_generated_id = subuser_generated_id;
    }
}
