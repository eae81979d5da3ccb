/*
 * Builds the body for adding a sub-user from a local User and that user's clubs. create copies the
 * identity and sync flag, the team id, one request Club per dao Club, the profile into the SubUser
 * object and the grip and role data into Settings. The private constructor makes create the only
 * way in. The nested objects come from lazy getters, so each is made on first use and then reused.
 */
package com.ixbetia.eagle.net.request;

import com.ixbetia.eagle.data.dao.User;

import java.util.ArrayList;
import java.util.List;

public class SubUserAddRequest extends BaseSubUserAddRequest {


    public int baseball_team_id;


    /**
     * Stays null until getSettings is called; create always calls it, so a request from create
     * always has a Settings object.
     */
    Settings settings;


    public Settings getSettings() {
        if (settings == null) {
            settings = new Settings();
        }
        return settings;
    }

    /**
     * create fills the list from getBaseball_clubs, not this field, so clubs stays null unless
     * getClubs is called.
     */
    List<Club> clubs;

    public List<Club> getClubs() {
        if (clubs == null) {
            clubs = new ArrayList<>();
        }
        return clubs;
    }

    private SubUserAddRequest() {

    }

    /**
     * clubs must not be null because it is iterated directly; an empty list yields no club
     * entries.
     */
    public static SubUserAddRequest create(User user, List<com.ixbetia.eagle.data.dao.Club> clubs) {
        SubUserAddRequest request = new SubUserAddRequest();
        request.generated_id = user.getGenerated_id();
        request.enable_connect = user.getSynced();
        request.baseball_team_id = user.getBaseball_team_id();
        // Each dao Club becomes one request Club, in the same order; for example, two dao clubs
        // give two entries.
        List<Club> requestClubs = request.getBaseball_clubs();
        for (com.ixbetia.eagle.data.dao.Club model : clubs) {
            Club club = new Club();
            club.weight = model.getWeight();
            club.length = model.getLength();
            club.maker_id = model.getMaker_id();
            club.model_id = model.getModel_id();
            club.position = model.getGrip_position();
            club.posture = model.getGrip_posture();
            club.primary_type = model.getType1();
            club.primary_shaft = model.getShaft1();
            club.secondary_shaft = model.getShaft2();
            club.secondary_type = model.getType2();
            // The Long set id is turned into an int with intValue.
            club.set_id = model.getSet_id().intValue();
            requestClubs.add(club);
        }

        // getSubUser is expected to return the object that the request holds, so these assignments
        // fill that object in place.
        SubUser subUser = request.getSubUser();
        subUser.first_name = user.getFirst_name();
        subUser.last_name = user.getLast_name();
        subUser.email = user.getEmail();
        subUser.gender = user.getGender();
        subUser.birth_year = user.getBirth_year();
        subUser.height = user.getHeight();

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
