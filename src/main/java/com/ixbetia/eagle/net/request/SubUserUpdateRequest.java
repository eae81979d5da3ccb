/*
 * Builds the body for updating a sub-user from a local User. It copies the id, sync flag and
 * current auth token, then the profile into SubUser and the grip, goal and role data into a lazily
 * made Settings. Unlike the add request it carries no clubs or team id.
 */
package com.ixbetia.eagle.net.request;

import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.util.UserManager;

public class SubUserUpdateRequest extends BaseSubUserUpdateRequest {

    /**
     * Stays null until getSettings is called; create always calls it.
     */
    Settings settings;

    public Settings getSettings() {
        if (settings == null) {
            settings = new Settings();
        }
        return settings;
    }

    private SubUserUpdateRequest() {

    }

    public static SubUserUpdateRequest create(User user) {
        SubUserUpdateRequest request = new SubUserUpdateRequest();
        request.generated_id = user.getGenerated_id();
        request.enable_connect = user.getSynced();
        // The token comes from the logged-in user, not from the user being updated.
        request.auth_token = UserManager.getInstance().getCurrentUser().getAuthentication_token();

        SubUser subUser = request.getSubUser();
        subUser.first_name = user.getFirst_name();
        subUser.last_name = user.getLast_name();
        subUser.email = user.getEmail();
        subUser.gender = user.getGender();
        subUser.birth_year = user.getBirth_year();
        subUser.height = user.getHeight();
        // user_role is written to both SubUser and Settings.
        subUser.user_role = user.getUser_role();

        Settings settingsObj = request.getSettings();
        settingsObj.goals = user.getGoals();
        settingsObj.is_left_handed = user.getHanded();
        settingsObj.grip_posture = user.getGrip_posture();
        settingsObj.grip_position = user.getGrip_position();
        settingsObj.grip_position_y = user.getGrip_position_y();
        settingsObj.primary_sport = user.getPrimary_sport();
        settingsObj.user_role = user.getUser_role();

        return request;
    }


    /**
     * This is an inner, not static, class, so each Settings is tied to its owning request.
     */
    public class Settings {
        public String goals;
        public int is_left_handed;
        public float grip_posture;
        public float grip_position;
        public float grip_position_y;
        public int user_role;
        public int primary_sport;
    }


}
