package com.ixbetia.eagle.net.request;

import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.util.UserManager;

import unnamed.AppVersionInfo;

/**
 * Fetches insights for the signed-in account or a sub-user.
 */
public class FetchInsightRequest extends BaseRequest {

    public String sport_type  = "baseball";
    /**
     * Field initializers run before the constructor body, so a current user must exist before
     * construction.
     */
    public String auth_token  = UserManager.getInstance().getCurrentUser().getAuthentication_token();
    public Long before_date;
    public Long subuser_generated_id;
    public Long insight_count;

    public FetchInsightRequest(long userId, Long date, long count) {
        device_identifier = AppVersionInfo.deviceId;

        Long master_user_id = UserManager.getInstance().getMasterUserId();
        // A sub-user id is set for any user but the account, and that user must be stored locally.
        if (!master_user_id.equals(userId)) {
            subuser_generated_id = DBManager.getInstance().getUserById(userId).getGenerated_id();
        }
        before_date = date;
        // A count of 0 leaves insight_count null, so no count is sent.
        if (count != 0) {
            insight_count = count;
        }
    }
}
