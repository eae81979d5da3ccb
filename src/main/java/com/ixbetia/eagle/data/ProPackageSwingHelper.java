/*
 * Turns one swing JSON object into a Swing plus its origin text. parseSwingWithOrigin renders the
 * object back to a string, lets Gson fill a TempSwingData by matching keys to field names, then
 * copies every field except origin into a new Swing, converting only has_video from a number to a
 * boolean. The origin travels beside the Swing in the returned Pair rather than inside it.
 */
package com.ixbetia.eagle.data;

import android.util.Pair;

import com.google.gson.Gson;
import com.ixbetia.eagle.data.dao.Swing;

import java.io.Serializable;

import org.json.JSONObject;

public class ProPackageSwingHelper {

    public static Pair<Swing, String> parseSwingWithOrigin(JSONObject swingJSON) {
        Swing swing = new Swing();
        // A fresh Gson each call, so nothing is shared between parses.
        Gson gson = new Gson();
        // Keys missing from the JSON leave their fields at zero or, for origin, null; a value
        // whose type does not fit its field, such as text for an int, makes Gson throw instead of
        // returning.
        TempSwingData tn = gson.fromJson(swingJSON.toString(), TempSwingData.class);

        swing.setPre_impact_bat_vel(tn.pre_impact_bat_vel);
        swing.setTime_to_max_hand(tn.time_to_max_hand);
        swing.setDay(tn.day);
        swing.setImpact_detected(tn.impact_detected);
        swing.setPre_impact_hand_vel(tn.pre_impact_hand_vel);
        swing.setFace_angle(tn.face_angle);
        swing.setClub_shaft_1(tn.club_shaft_1);
        swing.setClub_length(tn.club_length);
        swing.setYear(tn.year);
        swing.setScore(tn.score);
        swing.setS_user_id(tn.s_user_id);
        swing.setClub_position_y(tn.club_position_y);
        swing.setHit_type(tn.hit_type);
        swing.setGeo_lat(tn.geo_lat);
        swing.setUser_height(tn.user_height);
        swing.setTime_in_zone(tn.time_in_zone);
        swing.setSwing_type(tn.swing_type);
        swing.setIs_hip_open(tn.is_hip_open);
        swing.setAttack_angle(tn.attack_angle);
        swing.setBall_exit_speed(tn.ball_exit_speed);
        swing.setClub_type_2(tn.club_type_2);
        swing.setModel_id(tn.model_id);
        // Only exactly 1 counts as having video, e.g. 0, 2 or a missing key all give false.
        if (tn.has_video == 1) {
            swing.setHas_video(true);
        } else {
            swing.setHas_video(false);
        }
        swing.setImpact_vel(tn.impact_vel);
        swing.setHit_direction(tn.hit_direction);
        swing.setPost_impact_bat_vel(tn.post_impact_bat_vel);
        swing.setClient_created(tn.client_created);
        swing.setClub_type_1(tn.club_type_1);
        swing.setPost_impact_hand_vel(tn.post_impact_hand_vel);
        swing.setTime_to_max_bat(tn.time_to_max_bat);
        swing.setGeo_lon(tn.geo_lon);
        // is_favorite here and is_save below go to the setters as the raw numbers, with no
        // 1-to-true step like has_video.
        swing.setIs_favorite(tn.is_favorite);
        swing.setL_id(tn.l_id);
        swing.setMax_hand_vel(tn.max_hand_vel);
        swing.setUser_id(tn.user_id);
        swing.setTime_to_impact(tn.time_to_impact);
        swing.setMonth(tn.month);
        swing.setClub_position(tn.club_position);
        swing.setHand(tn.hand);
        swing.setMax_bat_vel(tn.max_bat_vel);
        swing.setIs_save(tn.is_save);
        swing.setS_id(tn.s_id);
        swing.setMaker_id(tn.maker_id);
        swing.setClub_posture(tn.club_posture);
        swing.setImpact_azimuth(tn.impact_azimuth);
        swing.setClub_shaft_2(tn.club_shaft_2);
        swing.setDevice_created(tn.device_created);
        // Pair.first is the Swing and Pair.second the origin, which is null when the JSON has no
        // origin key.
        return new Pair<>(swing, tn.origin);
    }

    /**
     * Field names must equal the JSON keys because Gson maps by name; renaming one silently leaves
     * that value at its default, and a new field also needs a matching copy line above to reach
     * the Swing.
     */
    class TempSwingData implements Serializable {
        public double pre_impact_bat_vel;
        public int time_to_max_hand;
        public int day;
        public int impact_detected;
        public double pre_impact_hand_vel;
        public double face_angle;
        public int club_shaft_1;
        public double club_length;
        public int year;
        public double score;
        public int s_user_id;
        public int club_position_y;
        public int hit_type;
        public double geo_lat;
        public float user_height;
        public int time_in_zone;
        public int swing_type;
        public int is_hip_open;
        public double attack_angle;
        public int ball_exit_speed;
        public int club_type_2;
        public int model_id;
        public int has_video;
        public double impact_vel;
        public int hit_direction;
        public double post_impact_bat_vel;
        public long client_created;
        public int club_type_1;
        public double post_impact_hand_vel;
        public int time_to_max_bat;
        public double geo_lon;
        public int is_favorite;
        public long l_id;
        public double max_hand_vel;
        public int user_id;
        public int time_to_impact;
        public int month;
        public int club_position;
        public int hand;
        public double max_bat_vel;
        public int is_save;
        public int s_id;
        public int maker_id;
        public int club_posture;
        public double impact_azimuth;
        public int club_shaft_2;
        public long device_created;
        public String origin;
    }
}
