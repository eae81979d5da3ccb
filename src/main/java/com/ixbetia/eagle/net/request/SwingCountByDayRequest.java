/*
 * Filter is always "all", and the token comes from the current user. subuser_generated_id is set
 * only when userId is not the master user and a matching local user exists; otherwise it stays
 * null.
 */
package com.ixbetia.eagle.net.request;

import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.util.UserManager;

/**
 * Data model for request of swing count by day of a time period.
 * <p/>
 */
public class SwingCountByDayRequest {

    public String auth_token;

    public String filter;

    public Long start_date;

    public Long end_date;

    public Long subuser_generated_id;

    public SwingCountByDayRequest(Long startDate, Long endDate, long userId) {
        this.filter = "all";
        this.auth_token = UserManager.getInstance().getCurrentUser().getAuthentication_token();
        this.start_date = startDate;
        this.end_date = endDate;
        // For example, if the master id is 1, userId 1 leaves subuser_generated_id null. userId 5
        // looks up user 5 and copies its generated id, or leaves the field null if no such user is
        // found.
        if (userId != UserManager.getInstance().getMasterUserId()) {
            User user = DBManager.getInstance().getUserById(userId);
            if (user != null)
                subuser_generated_id = user.getGenerated_id();
        }
    }
}
