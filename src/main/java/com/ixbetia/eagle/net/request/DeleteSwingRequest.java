/*
 * Lists swing ids to delete along with the auth token, and adds a sub-user id when the swings
 * belong to someone other than the current user.
 */
package com.ixbetia.eagle.net.request;

import com.google.gson.annotations.Expose;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.util.UserManager;

import java.util.List;

public class DeleteSwingRequest {

    @Expose
    public String auth_token;

    @Expose
    public List<Long> swing_ids;

    @Expose
    public Long subuser_generated_id;

    public DeleteSwingRequest(String token, long userId, List<Long> ids){

        auth_token = token;
        swing_ids = ids;
        if (userId != UserManager.getInstance().getCurrentUserId()) {
            User user = DBManager.getInstance().getUserById(userId);
            // A user missing from the local database leaves the sub-user id null.
            if (user != null) {
                subuser_generated_id = user.getGenerated_id();
            }
        }
    }
}
