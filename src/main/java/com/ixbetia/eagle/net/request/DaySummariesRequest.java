package com.ixbetia.eagle.net.request;

import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.util.UserManager;

/**
 * Asks for day summaries made before a date, for the signed-in account or a sub-user.
 */
public class DaySummariesRequest {
    public String subuser_generated_id;
    public String before_date;
    public int summary_count;

    public DaySummariesRequest(long userId, String before_date,  int summary_count) {
        User user = DBManager.getInstance().getUserById(userId);
        // The sub-user id is set whenever the user is not the account; an unknown userId
        // throws here.
        if (user.getId() != UserManager.getInstance().getMasterUserId()) {
            this.subuser_generated_id = String.valueOf(user.getGenerated_id());
        }
        this.before_date = before_date;
        this.summary_count = summary_count;
    }
}
