/*
 * Turns a local Swing into an upload body. create supplies the current user's auth token and a
 * device id with a "Baseball" suffix. The private constructor resolves the owner to a sub-user
 * generated id, copies the swing metrics into ServerSwing, adds the stored origin string when
 * there is one, and copies hit results into BaseballSwingExtra.
 */
package com.ixbetia.eagle.net.request;

import android.text.TextUtils;

import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Origins;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.util.UserManager;

import unnamed.AppVersionInfo;

public class UploadSwingRequest extends BaseUploadSwingRequest{

    /**
     * Field initializers run before the constructor body, so this creates the ServerSwing before
     * the constructor writes into this.swing.
     */
    public ServerSwing swing = getServerSwing();

    /**
     * Stays null until getBaseball_swing_extra is called; the constructor always calls it.
     */
    public BaseballSwingExtra baseball_swing_extra;


    public BaseballSwingExtra getBaseball_swing_extra() {
        if (baseball_swing_extra == null) {
            baseball_swing_extra = new BaseballSwingExtra();
        }
        return baseball_swing_extra;
    }

    public ServerSwing getServerSwing() {
        if (swing == null) {
            swing = new ServerSwing();
        }
        return swing;
    }

    /**
     * Inside this constructor the parameter swing hides the field, so this.swing means the
     * ServerSwing and plain swing means the local record.
     */
    private UploadSwingRequest(Swing swing, String authToken, String deviceIdentifier) {
           // The owner must exist locally, because getGenerated_id is called on the result of the
           // lookup.
           long generatedId = DBManager.getInstance().getUserById(swing.getUser_id()).getGenerated_id();
        // A generated id above 0 marks a sub-user; 0 or below leaves subuser_generated_id null.
        if (generatedId > 0) {
            this.subuser_generated_id = generatedId;
        } else {
            this.subuser_generated_id = null;
        }

        // client_id takes the swing's local id, l_id, not its server id.
        this.swing.client_id = swing.getL_id();
        this.swing.score = swing.getScore();
        this.swing.club_type_1 = swing.getClub_type_1();
        this.swing.club_type_2 = swing.getClub_type_2();
        this.swing.club_shaft_1 = swing.getClub_shaft_1();
        this.swing.club_shaft_2 = swing.getClub_shaft_2();
        this.swing.club_length = swing.getClub_length();
        this.swing.club_posture = swing.getClub_posture();
        this.swing.club_position = swing.getClub_position();
        this.swing.club_position_y = swing.getClub_position_y();
        this.swing.club_maker_id = swing.getMaker_id();
        this.swing.club_model_id = swing.getModel_id();
        this.swing.hand = swing.getHand();
        this.swing.user_height = swing.getUser_height();
        this.swing.geo_lon = swing.getGeo_lon();
        this.swing.geo_lat = swing.getGeo_lat();
        this.swing.face_angle = swing.getFace_angle();
        this.swing.is_hip_open = swing.getIs_hip_open();
        this.swing.is_favorite = swing.getIs_favorite();
        this.swing.pre_impact_bat_vel = swing.getPre_impact_bat_vel();
        this.swing.pre_impact_hand_vel = swing.getPre_impact_hand_vel();
        this.swing.post_impact_hand_vel = swing.getPost_impact_hand_vel();

        this.swing.post_impact_bat_vel = swing.getPost_impact_bat_vel();
        this.swing.max_bat_vel = swing.getMax_bat_vel();
        this.swing.max_hand_vel = swing.getMax_hand_vel();
        this.swing.impact_vel = swing.getImpact_vel();
        this.swing.impact_azimuth = swing.getImpact_azimuth();
        this.swing.time_to_impact = swing.getTime_to_impact();

        this.swing.time_in_zone = swing.getTime_in_zone();
        this.swing.time_to_max_bat = swing.getTime_to_max_bat();

        this.swing.time_to_max_hand = swing.getTime_to_max_hand();
        this.swing.impact_detected = swing.getImpact_detected();
        this.swing.attack_angle = swing.getAttack_angle();

        this.swing.device_created = swing.getDevice_created();
        this.swing.client_created = swing.getClient_created();
        // Origins are looked up separately from the swing row and may be absent.
        Origins origins = DBManager.getInstance().getOriginsForSwing(swing);
        // TextUtils.isEmpty is true for null or "", so origin_data stays null unless a non-empty
        // origin is stored.
        if (origins != null && !TextUtils.isEmpty(origins.getOrigin())) {
            this.swing.origin_data = origins.getOrigin();
        }


        // The getter creates the extras object here, because the field has no initializer.
        baseball_swing_extra = getBaseball_swing_extra();
        baseball_swing_extra.ball_exit_speed = swing.getBall_exit_speed();
        baseball_swing_extra.hit_type = swing.getHit_type();
        baseball_swing_extra.hit_direction = swing.getHit_direction();

        // Token and device id are assigned last and come from create rather than from the Swing.
        this.auth_token = authToken;
        this.device_identifier = deviceIdentifier;
    }

    /**
     * The token comes from the current user even when the swing belongs to a sub-user.
     */
    public static UploadSwingRequest create(Swing swing) {
        return new UploadSwingRequest(swing, UserManager.getInstance().getCurrentUser()
                .getAuthentication_token(), AppVersionInfo.deviceId + "Baseball");
    }
    /**
     * This is an inner, not static, class, so each instance is tied to its owning request.
     */
    class BaseballSwingExtra {
        public double ball_exit_speed;
        public int hit_type;
        public int hit_direction;
    }

    /**
     * Flat copy of the swing's measurements; device_created and client_created are held as doubles
     * here.
     */
    class ServerSwing {
        public long client_id;
        public double score;
        public int club_type_1;
        public int club_type_2;
        public int club_shaft_1;
        public int club_shaft_2;
        public double club_length;
        public double club_posture;
        public double club_position;
        public double club_position_y;
        public int club_maker_id;
        public int club_model_id;
        public int hand;
        public double user_height;
        public double geo_lon;
        public double geo_lat;
        public double face_angle;
        public int is_hip_open;
        public int is_favorite;
        public double pre_impact_hand_vel;
        public double post_impact_hand_vel;
        public double pre_impact_bat_vel;
        public double post_impact_bat_vel;
        public double max_bat_vel;
        public double max_hand_vel;
        public double impact_vel;
        public double impact_azimuth;
        public int time_to_impact;
        public int time_in_zone;
        public int time_to_max_bat;
        public int time_to_max_hand;
        public int impact_detected;
        public double attack_angle;
        public double device_created;
        public double client_created;
        public String origin_data;
    }
}
