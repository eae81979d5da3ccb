/*
 * Carries one swing record as plain fields, each with a getter and setter, and can be passed
 * through Java serialization. setClub_maker_id, setClub_model_id and setId also copy their value
 * into maker_id, model_id and s_id. setMaker_id, setModel_id and setS_id write only their own
 * field, so each pair stays equal only if the boxed setter is called last. The long constructor
 * fills every primitive field and _id, while id, client_id, club_maker_id, club_model_id,
 * video_meta and swing_video stay null until set.
 */
package com.ixbetia.eagle.data.dao;

import java.io.Serializable;

/**
 * Java serialization derives the stream version of this class from its members, so adding,
 * removing or retyping a field makes Swing objects serialized earlier fail to read back.
 */
public class Swing implements Serializable {
    /**
     * Boxed key, so null is possible; the no-argument constructor leaves it null, unlike the
     * primitive fields, which start at 0 or false.
     */
    private Long _id;
    /**
     * Written only by the long constructor and setL_id; no other method in the class reads it.
     */
    private long l_id;
    /**
     * setId keeps this equal to id, but setS_id and the long constructor write it alone.
     */
    private long s_id;
    private long s_user_id;
    private long user_id;
    private long client_created;
    private int swing_type;
    private int club_type_1;
    private int club_type_2;
    private int club_shaft_1;
    private int club_shaft_2;
    private double club_length;
    private double club_posture;
    private double club_position;
    private int hand;
    /**
     * A float, while the other measurements are doubles; its getter and setter keep that type.
     */
    private float user_height;
    /**
     * Longitude and latitude are stored unchecked, so values outside ±180 or ±90 are kept as
     * given.
     */
    private double geo_lon;
    private double geo_lat;
    /**
     * year, month and day are stored as given with no range check, so a month of 13 or a day of 0
     * is accepted.
     */
    private int year;
    private int month;
    private int day;
    private double face_angle;
    /**
     * Stored as int rather than boolean as has_video is; nothing limits the value to 0 or 1.
     */
    private int is_hip_open;
    private int is_favorite;
    private int is_save;
    private double score;
    /**
     * The only boolean among these fields; it starts false in the two short constructors.
     */
    private boolean has_video;
    /**
     * Also written by setClub_maker_id, which stores 0 for a null maker, so 0 here can mean either
     * never set or cleared.
     */
    private int maker_id;
    /**
     * Written the same way by setClub_model_id.
     */
    private int model_id;
    private long client_hour;

    /**
     * Every primitive field starts at 0 or false and every reference field at null.
     */
    public Swing() {
    }

    /**
     * Sets only the _id key; all other fields keep their defaults.
     */
    public Swing(Long _id) {
        this._id = _id;
    }

    /**
     * The first twenty parameters fill the impact fields declared further down, in the same order,
     * and the rest follow the field order at the top of the class.
     */
    public Swing(double pre_impact_bat_vel, double pre_impact_hand_vel,
          double post_impact_bat_vel, double post_impact_hand_vel,
          double max_bat_vel, double max_hand_vel,
          double impact_vel, double impact_azimuth,
          int time_to_impact, int time_in_zone,
          int time_to_max_bat, int time_to_max_hand,
          int impact_detected, long device_created,
          double club_position_y, int hit_type,
          int hit_direction, double ball_exit_speed,
          double attack_angle, int primary_sport,
          Long id, long l_id, long s_id,
          long s_user_id, long user_id, long client_created,
          int swing_type, int club_type_1, int club_type_2,
          int club_shaft_1, int club_shaft_2, double club_length,
          double club_posture, double club_position, int hand,
          float user_height, double geo_lon, double geo_lat,
          int year, int month, int day, double face_angle,
          int is_hip_open, int is_favorite, int is_save,
          double score, boolean has_video, int maker_id, int model_id,
          long client_hour) {
        // Each assignment copies its parameter unchanged; no value is checked or converted, so a
        // negative velocity or a NaN is stored as given.
        this.pre_impact_bat_vel = pre_impact_bat_vel;
        this.pre_impact_hand_vel = pre_impact_hand_vel;
        this.post_impact_bat_vel = post_impact_bat_vel;
        this.post_impact_hand_vel = post_impact_hand_vel;
        this.max_bat_vel = max_bat_vel;
        this.max_hand_vel = max_hand_vel;
        this.impact_vel = impact_vel;
        this.impact_azimuth = impact_azimuth;
        this.time_to_impact = time_to_impact;
        this.time_in_zone = time_in_zone;
        this.time_to_max_bat = time_to_max_bat;
        this.time_to_max_hand = time_to_max_hand;
        this.impact_detected = impact_detected;
        this.device_created = device_created;
        this.club_position_y = club_position_y;
        this.hit_type = hit_type;
        this.hit_direction = hit_direction;
        this.ball_exit_speed = ball_exit_speed;
        this.attack_angle = attack_angle;
        this.primary_sport = primary_sport;
        // The parameter named id goes into _id, not into the id field, so after this constructor
        // getId() returns null, get_id() returns the given key, and s_id holds its own argument.
        this._id = id;
        this.l_id = l_id;
        this.s_id = s_id;
        this.s_user_id = s_user_id;
        this.user_id = user_id;
        this.client_created = client_created;
        this.swing_type = swing_type;
        this.club_type_1 = club_type_1;
        this.club_type_2 = club_type_2;
        this.club_shaft_1 = club_shaft_1;
        this.club_shaft_2 = club_shaft_2;
        this.club_length = club_length;
        this.club_posture = club_posture;
        this.club_position = club_position;
        this.hand = hand;
        this.user_height = user_height;
        this.geo_lon = geo_lon;
        this.geo_lat = geo_lat;
        this.year = year;
        this.month = month;
        this.day = day;
        this.face_angle = face_angle;
        this.is_hip_open = is_hip_open;
        this.is_favorite = is_favorite;
        this.is_save = is_save;
        this.score = score;
        this.has_video = has_video;
        this.maker_id = maker_id;
        this.model_id = model_id;
        this.client_hour = client_hour;
    }

    public double getPre_impact_bat_vel() {
        return this.pre_impact_bat_vel;
    }

    public void setPre_impact_bat_vel(double pre_impact_bat_vel) {
        this.pre_impact_bat_vel = pre_impact_bat_vel;
    }

    public double getPre_impact_hand_vel() {
        return this.pre_impact_hand_vel;
    }

    public void setPre_impact_hand_vel(double pre_impact_hand_vel) {
        this.pre_impact_hand_vel = pre_impact_hand_vel;
    }

    public double getPost_impact_bat_vel() {
        return this.post_impact_bat_vel;
    }

    public void setPost_impact_bat_vel(double post_impact_bat_vel) {
        this.post_impact_bat_vel =post_impact_bat_vel;
    }

    public double getPost_impact_hand_vel() {
        return this.post_impact_hand_vel;
    }

    public void setPost_impact_hand_vel(double post_impact_hand_vel) {
        this.post_impact_hand_vel = post_impact_hand_vel;
    }

    public double getMax_bat_vel() {
        return this.max_bat_vel;
    }

    public void setMax_bat_vel(double max_bat_vel) {
        this.max_bat_vel = max_bat_vel;
    }

    public double getMax_hand_vel() {
        return this.max_hand_vel;
    }

    public void setMax_hand_vel(double max_hand_vel) {
        this.max_hand_vel = max_hand_vel;
    }

    public double getImpact_vel() {
        return this.impact_vel;
    }

    public void setImpact_vel(double impact_vel) {
        this.impact_vel = impact_vel;
    }

    public double getImpact_azimuth() {
        return this.impact_azimuth;
    }

    public void setImpact_azimuth(double impact_azimuth) {
        this.impact_azimuth = impact_azimuth;
    }

    public int getTime_to_impact() {
        return this.time_to_impact;
    }

    public void setTime_to_impact(int time_to_impact) {
        this.time_to_impact = time_to_impact;
    }

    public int getTime_in_zone() {
        return this.time_in_zone;
    }

    public void setTime_in_zone(int time_in_zone) {
        this.time_in_zone = time_in_zone;
    }

    public int getTime_to_max_bat() {
        return this.time_to_max_bat;
    }

    public void setTime_to_max_bat(int time_to_max_bat) {
        this.time_to_max_bat = time_to_max_bat;
    }

    public int getTime_to_max_hand() {
        return this.time_to_max_hand;
    }

    public void setTime_to_max_hand(int time_to_max_hand) {
        this.time_to_max_hand = time_to_max_hand;
    }

    public int getImpact_detected() {
        return this.impact_detected;
    }

    public void setImpact_detected(int impact_detected) {
        this.impact_detected = impact_detected;
    }

    public long getDevice_created() {
        return this.device_created;
    }

    public void setDevice_created(long device_created) {
        this.device_created = device_created;
    }

    public double getClub_position_y() {
        return this.club_position_y;
    }

    public void setClub_position_y(double club_position_y) {
        this.club_position_y = club_position_y;
    }

    public int getHit_type() {
        return this.hit_type;
    }

    public void setHit_type(int hit_type) {
        this.hit_type = hit_type;
    }

    public int getHit_direction() {
        return this.hit_direction;
    }

    public void setHit_direction(int hit_direction) {
        this.hit_direction = hit_direction;
    }

    public double getBall_exit_speed() {
        return this.ball_exit_speed;
    }

    public void setBall_exit_speed(double ball_exit_speed) {
        this.ball_exit_speed = ball_exit_speed;
    }

    public double getAttack_angle() {
        return this.attack_angle;
    }

    public void setAttack_angle(double attack_angle) {
        this.attack_angle = attack_angle;
    }

    public int getPrimary_sport() {
        return this.primary_sport;
    }

    public void setPrimary_sport(int primary_sport) {
        this.primary_sport = primary_sport;
    }

    public Long get_id() {
        return this._id;
    }

    /**
     * Writes the _id key only; id and s_id are separate fields left untouched here.
     */
    public void set_id(Long _id) {
        this._id = _id;
    }

    public long getL_id() {
        return this.l_id;
    }

    public void setL_id(long l_id) {
        this.l_id = l_id;
    }

    public long getS_id() {
        return this.s_id;
    }

    /**
     * Changes s_id without touching id, so after setId(5L) then setS_id(7), getId() is 5 and
     * getS_id() is 7.
     */
    public void setS_id(long s_id) {
        this.s_id = s_id;
    }

    public long getS_user_id() {
        return this.s_user_id;
    }

    public void setS_user_id(long s_user_id) {
        this.s_user_id = s_user_id;
    }

    public long getUser_id() {
        return this.user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public long getClient_created() {
        return this.client_created;
    }

    public void setClient_created(long client_created) {
        this.client_created = client_created;
    }

    public int getSwing_type() {
        return this.swing_type;
    }

    public void setSwing_type(int swing_type) {
        this.swing_type = swing_type;
    }

    public int getClub_type_1() {
        return this.club_type_1;
    }

    public void setClub_type_1(int club_type_1) {
        this.club_type_1 = club_type_1;
    }

    public int getClub_type_2() {
        return this.club_type_2;
    }

    public void setClub_type_2(int club_type_2) {
        this.club_type_2 = club_type_2;
    }

    public int getClub_shaft_1() {
        return this.club_shaft_1;
    }

    public void setClub_shaft_1(int club_shaft_1) {
        this.club_shaft_1 = club_shaft_1;
    }

    public int getClub_shaft_2() {
        return this.club_shaft_2;
    }

    public void setClub_shaft_2(int club_shaft_2) {
        this.club_shaft_2 = club_shaft_2;
    }

    public double getClub_length() {
        return this.club_length;
    }

    public void setClub_length(double club_length) {
        this.club_length = club_length;
    }

    public double getClub_posture() {
        return this.club_posture;
    }

    public void setClub_posture(double club_posture) {
        this.club_posture = club_posture;
    }

    public double getClub_position() {
        return this.club_position;
    }

    public void setClub_position(double club_position) {
        this.club_position = club_position;
    }

    public int getHand() {
        return this.hand;
    }

    public void setHand(int hand) {
        this.hand = hand;
    }

    public float getUser_height() {
        return this.user_height;
    }

    public void setUser_height(float user_height) {
        this.user_height = user_height;
    }

    public double getGeo_lon() {
        return this.geo_lon;
    }

    public void setGeo_lon(double geo_lon) {
        this.geo_lon = geo_lon;
    }

    public double getGeo_lat() {
        return this.geo_lat;
    }

    public void setGeo_lat(double geo_lat) {
        this.geo_lat = geo_lat;
    }

    public int getYear() {
        return this.year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return this.month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return this.day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public double getFace_angle() {
        return this.face_angle;
    }

    public void setFace_angle(double face_angle) {
        this.face_angle = face_angle;
    }

    public int getIs_hip_open() {
        return this.is_hip_open;
    }

    public void setIs_hip_open(int is_hip_open) {
        this.is_hip_open = is_hip_open;
    }

    public int getIs_favorite() {
        return this.is_favorite;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    public int getIs_save() {
        return this.is_save;
    }

    public void setIs_save(int is_save) {
        this.is_save = is_save;
    }

    public double getScore() {
        return this.score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public boolean getHas_video() {
        return this.has_video;
    }

    public void setHas_video(boolean has_video) {
        this.has_video = has_video;
    }

    public int getMaker_id() {
        return this.maker_id;
    }

    /**
     * Writes only maker_id and leaves club_maker_id as it was, so setClub_maker_id(12) followed by
     * setMaker_id(3) leaves getClub_maker_id() at 12 and getMaker_id() at 3.
     */
    public void setMaker_id(int maker_id) {
        this.maker_id = maker_id;
    }

    public int getModel_id() {
        return this.model_id;
    }

    /**
     * Like setMaker_id, this leaves club_model_id unchanged, so the two can disagree after this
     * call.
     */
    public void setModel_id(int model_id) {
        this.model_id = model_id;
    }

    public long getClient_hour() {
        return this.client_hour;
    }

    public void setClient_hour(long client_hour) {
        this.client_hour = client_hour;
    }

    /**
     * These twenty fields are declared after the accessors but are filled by the first twenty
     * parameters of the long constructor; they start at 0 in the other constructors.
     */
    private double pre_impact_bat_vel;
    private double pre_impact_hand_vel;
    private double post_impact_bat_vel;
    private double post_impact_hand_vel;
    private double max_bat_vel;
    private double max_hand_vel;
    private double impact_vel;
    private double impact_azimuth;
    private int time_to_impact;
    private int time_in_zone;
    private int time_to_max_bat;
    private int time_to_max_hand;
    private int impact_detected;
    private long device_created;
    private double club_position_y;
    private int hit_type;
    private int hit_direction;
    private double ball_exit_speed;
    private double attack_angle;
    private int primary_sport;

    /**
     * Boxed so null can mark a value as unset; no constructor assigns these four, only their
     * setters do.
     */
    private Long id;
    private Long client_id;
    private Integer club_maker_id;
    private Integer club_model_id;

    /**
     * Returns null until setClub_maker_id is called, even when maker_id was filled by the
     * constructor or by setMaker_id.
     */
    public Integer getClub_maker_id() {
        return club_maker_id;
    }

    /**
     * Also writes maker_id. A null argument sets maker_id to 0, the value of a new Swing with no
     * club maker set.
     */
    public void setClub_maker_id(Integer club_maker_id) {
        this.club_maker_id = club_maker_id;
        // Reads back the field just assigned, so maker_id equals the argument (0 for null), e.g.
        // 12 gives club_maker_id = 12 and maker_id = 12.
        this.maker_id = this.club_maker_id == null ? 0 : this.club_maker_id;
    }

    /**
     * Null until setClub_model_id is called; model_id is never copied back into it.
     */
    public Integer getClub_model_id() {
        return club_model_id;
    }

    /**
     * Also writes model_id. A null argument sets model_id to 0, the value of a new Swing with no
     * club model set.
     */
    public void setClub_model_id(Integer club_model_id) {
        this.club_model_id = club_model_id;
        this.model_id = this.club_model_id == null ? 0 : this.club_model_id;
    }

    /**
     * Null after every constructor; only setId fills it.
     */
    public Long getId() {
        return id;
    }

    /**
     * Keeps s_id equal to id. A null id sets s_id to 0, the unset value of the long key.
     */
    public void setId(Long id) {
        this.id = id;
        // Unboxes a non-null id, e.g. setId(42L) gives id 42 and s_id 42.
        this.s_id = id == null ? 0 : id;
    }

    public Long getClient_id() {
        return client_id;
    }

    /**
     * Stores the value only; no other field follows client_id.
     */
    public void setClient_id(Long client_id) {
        this.client_id = client_id;
    }

    //videoMeta
    public VideoMeta video_meta;
    /**
     * A non-static inner class, so each VideoMeta holds a hidden reference to the Swing that
     * created it (built as swing.new VideoMeta()), and serializing a VideoMeta alone also
     * serializes that Swing.
     */
    public class VideoMeta implements Serializable{
        /**
         * Public and unchecked; null until assigned directly.
         */
        public String marks;
    }

    /**
     * Public field filled only by direct assignment; it is serialized with the Swing, so whatever
     * object it holds must itself be serializable or writing the Swing fails.
     */
    public SwingVideo swing_video;

}
