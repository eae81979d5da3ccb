/*
 * Builds an update of a swing's favorite flag and hit extras. The constructor resolves the swing's
 * owner to a sub-user generated id and takes the current auth token, and createRequest then copies
 * the swing's server id, favorite flag and extra values.
 */
package com.ixbetia.eagle.net.request;

import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.util.UserManager;

public class UpdateSwingExtraRequest {

    public long swing_id;

    public int is_favorite;

    public BaseballSwingExtraEntity baseball_swing_extra;

    public Long subuser_generated_id;

    public String auth_token;


    /**
     * Makes the extras object on first call and returns the same instance afterward.
     */
    public BaseballSwingExtraEntity getExtraInstance() {
        if (baseball_swing_extra == null) {
            baseball_swing_extra = new BaseballSwingExtraEntity();
        }
        return baseball_swing_extra;
    }

    public UpdateSwingExtraRequest(Swing swing) {
        User user = DBManager.getInstance().getUserById(swing.getUser_id());
        // A generated id above 0 marks a sub-user and is sent; 0 or below leaves the field null.
        // For example, 42 gives 42 and 0 gives null.
        if (user.getGenerated_id() > 0) {
            this.subuser_generated_id = user.getGenerated_id();
        } else {
            this.subuser_generated_id = null;
        }
        this.auth_token = UserManager.getInstance().getCurrentUser().getAuthentication_token();
    }


    public static UpdateSwingExtraRequest createRequest(Swing swing){
        UpdateSwingExtraRequest request = new UpdateSwingExtraRequest(swing);
        // swing_id is the swing's s_id, not its local id.
        request.swing_id = swing.getS_id();
        request.is_favorite = swing.getIs_favorite();
        // Reassigning the field to itself through the getter ensures it is not null before the
        // next writes.
        request.baseball_swing_extra = request.getExtraInstance();
        request.baseball_swing_extra.hit_type = swing.getHit_type();
        request.baseball_swing_extra.hit_direction = swing.getHit_direction();
        request.baseball_swing_extra.ball_exit_speed = swing.getBall_exit_speed();

        return request;
    }


    /**
     * This is an inner, not static, class, so each instance is tied to its owning request.
     */
    public class BaseballSwingExtraEntity {
        public int hit_type;
        public int hit_direction;
        public double ball_exit_speed;
    }
}
