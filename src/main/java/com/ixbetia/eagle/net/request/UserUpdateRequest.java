/*
 * Copies a fixed subset of a local User's profile and settings into a CompleteUser and holds it as
 * the request's user; the private constructor leaves create as the only way to build one.
 */
package com.ixbetia.eagle.net.request;

import com.ixbetia.eagle.data.dao.User;

/**
 * Sends the user's profile and settings as they are stored locally.
 */
public class UserUpdateRequest extends AbsUserUpdateRequest {

    private CompleteUser user;

    private UserUpdateRequest() {
    }

    public CompleteUser getUser() {
        return user;
    }

    /**
     * Reads the User once, so later changes to it do not reach this request; fields such as id,
     * authentication_token and avatar_url are not copied.
     */
    public static UserUpdateRequest create(User user) {
        UserUpdateRequest request = new UserUpdateRequest();
        CompleteUser completeUser = new CompleteUser();
        // A null user throws NullPointerException here, at the first getter call.
        completeUser.setEmail(user.getEmail());
        completeUser.setFirst_name(user.getFirst_name());
        completeUser.setLast_name(user.getLast_name());
        completeUser.setHandicap_style(user.getHandicap_style());
        completeUser.setHandicap_style_1(user.getHandicap_style_1());
        completeUser.setHandicap_style_2(user.getHandicap_style_2());
        completeUser.setHeight(user.getHeight());
        completeUser.setBirth_year(user.getBirth_year());
        completeUser.setGender(user.getGender());
        // The User keeps this as handed; the int goes across unchanged under the is_left_handed
        // name.
        completeUser.setIs_left_handed(user.getHanded());
        completeUser.setGrip_position(user.getGrip_position());
        completeUser.setGrip_posture(user.getGrip_posture());
        completeUser.setGrip_position_y(user.getGrip_position_y());
        completeUser.setPrimary_sport(user.getPrimary_sport());
        completeUser.setImpact_detect(user.getImpact_detect());
        completeUser.setIs_phone_timer(user.getIs_phone_timer());
        completeUser.setVideo_record(user.getVideo_record());
        completeUser.setAuto_save(user.getAuto_save());
        completeUser.setAuto_comment(user.getAuto_comment());
        completeUser.setSound_effect(user.getSound_effect());
        completeUser.setText_hint(user.getText_hint());
        completeUser.setPower_save(user.getPower_save());
        completeUser.setGoals(user.getGoals());
        completeUser.setUser_role(user.getUser_role());
        request.user = completeUser;
        return request;
    }
}
