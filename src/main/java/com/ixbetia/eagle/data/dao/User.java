/*
 * Holds one user's profile, device and preference values as private fields, each read and written
 * through a same-named getter and setter, plus a nested Extra value that has only a getter. A User
 * starts empty, with just an id, or with every stored field passed in declaration order to the
 * full constructor; none of the three sets extra. Both User and Extra implement Serializable, so a
 * whole User, extra included, can go through Java serialization. UserUpdateRequest.create reads a
 * subset of the getters to build a profile upload, and SubUserData wraps a User as one list row.
 */
package com.ixbetia.eagle.data.dao;

import java.io.Serializable;

/**
 * Entity mapped to table "user".
 */
public class User implements Serializable {

    /**
     * Fields are declared in the same order as the full constructor's parameters, which is why
     * grip_position_y, primary_sport and baseball_team_id come before id; a new field needs a
     * parameter at the matching position to keep the two orders aligned.
     */
    private float grip_position_y;
    /**
     * primary_sport and baseball_team_id are plain ints; UserUpdateRequest.create copies
     * primary_sport but not baseball_team_id.
     */
    private int primary_sport;
    private int baseball_team_id;
    /**
     * Boxed Long, unlike the primitive s_id, generated_id and master_user_id, so it alone among
     * these ids can be null; the no-argument constructor leaves it null and User(Long) sets it
     * directly.
     */
    private Long id;
    private String uuid;
    private String email;
    private long s_id;
    private int handstyle;
    private int handindex1;
    private int handindex2;
    /**
     * grip_posture, grip_position and grip_position_y are floats that UserUpdateRequest.create
     * copies as they are; nothing in this class limits their range.
     */
    private float grip_posture;
    private float grip_position;
    /**
     * Primitive long that starts at 0 for a User from either short constructor, so 0 is what a
     * never-set sync time reads as.
     */
    private long last_sync_time;
    /**
     * Setting ints such as video_record, power_save and sound_effect hold whatever number is set;
     * no range is enforced here and each starts at 0.
     */
    private int video_record;
    /**
     * Separate from auto_save and auto_comment declared further down: UserUpdateRequest.create
     * reads getAuto_save and getAuto_comment and never these two, so only the later pair reaches
     * that request.
     */
    private int is_autosave;
    private int is_autocomment;
    private int sound_direct_promot;
    private int tips_promot;
    private int is_phone_timer;
    private int power_save;
    private int auth_status;
    /**
     * Free text with no format checked in this class; UserUpdateRequest.create forwards it
     * unchanged.
     */
    private String goals;
    private int need_settings;
    private long generated_id;
    private long master_user_id;
    private int connected;
    private int ready_to_swing;
    private int connection_confirmed;
    private int synced;
    private String pinyin;
    /**
     * Int forwarded by UserUpdateRequest.create; no values are checked in this class.
     */
    private int user_role;
    /**
     * Both timestamps are kept as the text given to the setter or constructor; nothing in this
     * class parses, validates or compares them.
     */
    private String created_at;
    private String updated_at;
    /**
     * Both name parts are Strings that start null; UserUpdateRequest.create passes them on as they
     * are, null included.
     */
    private String first_name;
    private String last_name;
    /**
     * Float with no unit conversion in this class; 0 until set, as is birth_year below.
     */
    private float height;
    private int birth_year;
    private int gender;
    /**
     * UserUpdateRequest.create passes this int to setIs_left_handed without mapping, so the value
     * stored here is the value that request carries under that name.
     */
    private int handed;
    private String impact_detect;
    private String user_image_file_name;
    private String versions;
    /**
     * language and timezone are stored as given; nothing here checks them against locale or zone
     * identifiers.
     */
    private String language;
    private String timezone;
    private String flags;
    private String authentication_token;
    private String profile;
    private String avatar_url;
    private String large_avatar_url;
    /**
     * Primitive booleans, false until set; their getters use the get prefix rather than is, like
     * the rest of the class.
     */
    private boolean facebook_connected;
    private boolean wechat_connected;
    /**
     * The three handicap_style values are copied together by UserUpdateRequest.create; each is an
     * int that defaults to 0.
     */
    private int handicap_style;
    private int handicap_style_1;
    private int handicap_style_2;
    private int auto_save;
    private int auto_comment;
    private int sound_effect;
    private int text_hint;
    private int unit;
    /**
     * The four user_image fields are stored independently; nothing here keeps name, type, size and
     * fingerprint consistent with one another.
     */
    private String user_image_content_type;
    private int user_image_file_size;
    private String user_image_fingerprint;
    /**
     * Boxed Boolean, so it can be null, and is null after either short constructor; unboxing
     * getTest_account() straight into a boolean then throws NullPointerException.
     */
    private Boolean test_account;
    /**
     * Not a column: the "extra" section of the server's user JSON, read once after login.
     */
    private Extra extra;

    /**
     * Leaves every numeric field 0, every boolean false, and id, test_account, extra and all
     * String fields null.
     */
    public User() {
    }

    /**
     * Sets only id; every other field keeps the defaults of the no-argument constructor, so a User
     * made this way carries no profile values.
     */
    public User(Long id) {
        this.id = id;
    }

    /**
     * Assigns each argument to the field of the same name with no checks, and takes every stored
     * field except extra. Arguments are matched by position only, and runs of parameters share a
     * type, so swapping two ints such as handindex1 and handindex2 still compiles and silently
     * stores each value in the other field.
     */
    public User(float grip_position_y, int primary_sport, int baseball_team_id, Long id, String uuid, String email, long s_id, int handstyle, int handindex1, int handindex2, float grip_posture, float grip_position, long last_sync_time, int video_record, int is_autosave, int is_autocomment, int sound_direct_promot, int tips_promot, int is_phone_timer, int power_save, int auth_status, String goals, int need_settings, long generated_id, long master_user_id, int connected, int ready_to_swing, int connection_confirmed, int synced, String pinyin, int user_role, String created_at, String updated_at, String first_name, String last_name, float height, int birth_year, int gender, int handed, String impact_detect, String user_image_file_name, String versions, String language, String timezone, String flags, String authentication_token, String profile, String avatar_url, String large_avatar_url, boolean facebook_connected, boolean wechat_connected, int handicap_style, int handicap_style_1, int handicap_style_2, int auto_save, int auto_comment, int sound_effect, int text_hint, int unit, String user_image_content_type, int user_image_file_size, String user_image_fingerprint, Boolean test_account) {
        this.grip_position_y = grip_position_y;
        this.primary_sport = primary_sport;
        this.baseball_team_id = baseball_team_id;
        // id and test_account may be passed as null here, as may any String argument; primitives
        // cannot.
        this.id = id;
        this.uuid = uuid;
        this.email = email;
        this.s_id = s_id;
        this.handstyle = handstyle;
        this.handindex1 = handindex1;
        this.handindex2 = handindex2;
        this.grip_posture = grip_posture;
        this.grip_position = grip_position;
        this.last_sync_time = last_sync_time;
        this.video_record = video_record;
        this.is_autosave = is_autosave;
        this.is_autocomment = is_autocomment;
        this.sound_direct_promot = sound_direct_promot;
        this.tips_promot = tips_promot;
        this.is_phone_timer = is_phone_timer;
        this.power_save = power_save;
        this.auth_status = auth_status;
        this.goals = goals;
        this.need_settings = need_settings;
        this.generated_id = generated_id;
        this.master_user_id = master_user_id;
        this.connected = connected;
        this.ready_to_swing = ready_to_swing;
        this.connection_confirmed = connection_confirmed;
        this.synced = synced;
        this.pinyin = pinyin;
        this.user_role = user_role;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.first_name = first_name;
        this.last_name = last_name;
        this.height = height;
        this.birth_year = birth_year;
        this.gender = gender;
        this.handed = handed;
        this.impact_detect = impact_detect;
        this.user_image_file_name = user_image_file_name;
        this.versions = versions;
        this.language = language;
        this.timezone = timezone;
        this.flags = flags;
        this.authentication_token = authentication_token;
        this.profile = profile;
        this.avatar_url = avatar_url;
        this.large_avatar_url = large_avatar_url;
        this.facebook_connected = facebook_connected;
        this.wechat_connected = wechat_connected;
        this.handicap_style = handicap_style;
        this.handicap_style_1 = handicap_style_1;
        this.handicap_style_2 = handicap_style_2;
        this.auto_save = auto_save;
        this.auto_comment = auto_comment;
        this.sound_effect = sound_effect;
        this.text_hint = text_hint;
        this.unit = unit;
        this.user_image_content_type = user_image_content_type;
        this.user_image_file_size = user_image_file_size;
        this.user_image_fingerprint = user_image_fingerprint;
        // test_account is the last parameter; extra has no parameter, so it stays null after this
        // constructor.
        this.test_account = test_account;
    }

    public float getGrip_position_y() {
        return grip_position_y;
    }

    public void setGrip_position_y(float grip_position_y) {
        this.grip_position_y = grip_position_y;
    }

    public int getPrimary_sport() {
        return primary_sport;
    }

    public void setPrimary_sport(int primary_sport) {
        this.primary_sport = primary_sport;
    }

    public int getBaseball_team_id() {
        return baseball_team_id;
    }

    public void setBaseball_team_id(int baseball_team_id) {
        this.baseball_team_id = baseball_team_id;
    }

    /**
     * Returns null for a User from the no-argument constructor; assigning the result to a long
     * auto-unboxes it and then throws NullPointerException.
     */
    public Long getId() {
        return id;
    }

    /**
     * Accepts null, which puts the User back in the same id state as after the no-argument
     * constructor.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public long getS_id() {
        return s_id;
    }

    public void setS_id(long s_id) {
        this.s_id = s_id;
    }

    public int getHandstyle() {
        return handstyle;
    }

    public void setHandstyle(int handstyle) {
        this.handstyle = handstyle;
    }

    public int getHandindex1() {
        return handindex1;
    }

    public void setHandindex1(int handindex1) {
        this.handindex1 = handindex1;
    }

    public int getHandindex2() {
        return handindex2;
    }

    public void setHandindex2(int handindex2) {
        this.handindex2 = handindex2;
    }

    public float getGrip_posture() {
        return grip_posture;
    }

    public void setGrip_posture(float grip_posture) {
        this.grip_posture = grip_posture;
    }

    public float getGrip_position() {
        return grip_position;
    }

    public void setGrip_position(float grip_position) {
        this.grip_position = grip_position;
    }

    public long getLast_sync_time() {
        return last_sync_time;
    }

    public void setLast_sync_time(long last_sync_time) {
        this.last_sync_time = last_sync_time;
    }

    public int getVideo_record() {
        return video_record;
    }

    public void setVideo_record(int video_record) {
        this.video_record = video_record;
    }

    public int getIs_autosave() {
        return is_autosave;
    }

    public void setIs_autosave(int is_autosave) {
        this.is_autosave = is_autosave;
    }

    public int getIs_autocomment() {
        return is_autocomment;
    }

    public void setIs_autocomment(int is_autocomment) {
        this.is_autocomment = is_autocomment;
    }

    public int getSound_direct_promot() {
        return sound_direct_promot;
    }

    public void setSound_direct_promot(int sound_direct_promot) {
        this.sound_direct_promot = sound_direct_promot;
    }

    public int getTips_promot() {
        return tips_promot;
    }

    public void setTips_promot(int tips_promot) {
        this.tips_promot = tips_promot;
    }

    public int getIs_phone_timer() {
        return is_phone_timer;
    }

    public void setIs_phone_timer(int is_phone_timer) {
        this.is_phone_timer = is_phone_timer;
    }

    public int getPower_save() {
        return power_save;
    }

    public void setPower_save(int power_save) {
        this.power_save = power_save;
    }

    public int getAuth_status() {
        return auth_status;
    }

    public void setAuth_status(int auth_status) {
        this.auth_status = auth_status;
    }

    public String getGoals() {
        return goals;
    }

    public void setGoals(String goals) {
        this.goals = goals;
    }

    public int getNeed_settings() {
        return need_settings;
    }

    public void setNeed_settings(int need_settings) {
        this.need_settings = need_settings;
    }

    public long getGenerated_id() {
        return generated_id;
    }

    public void setGenerated_id(long generated_id) {
        this.generated_id = generated_id;
    }

    public long getMaster_user_id() {
        return master_user_id;
    }

    public void setMaster_user_id(long master_user_id) {
        this.master_user_id = master_user_id;
    }

    public int getConnected() {
        return connected;
    }

    public void setConnected(int connected) {
        this.connected = connected;
    }

    public int getReady_to_swing() {
        return ready_to_swing;
    }

    public void setReady_to_swing(int ready_to_swing) {
        this.ready_to_swing = ready_to_swing;
    }

    public int getConnection_confirmed() {
        return connection_confirmed;
    }

    public void setConnection_confirmed(int connection_confirmed) {
        this.connection_confirmed = connection_confirmed;
    }

    public int getSynced() {
        return synced;
    }

    public void setSynced(int synced) {
        this.synced = synced;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public int getUser_role() {
        return user_role;
    }

    public void setUser_role(int user_role) {
        this.user_role = user_role;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public int getBirth_year() {
        return birth_year;
    }

    public void setBirth_year(int birth_year) {
        this.birth_year = birth_year;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getHanded() {
        return handed;
    }

    public void setHanded(int handed) {
        this.handed = handed;
    }

    public String getImpact_detect() {
        return impact_detect;
    }

    public void setImpact_detect(String impact_detect) {
        this.impact_detect = impact_detect;
    }

    public String getUser_image_file_name() {
        return user_image_file_name;
    }

    public void setUser_image_file_name(String user_image_file_name) {
        this.user_image_file_name = user_image_file_name;
    }

    public String getVersions() {
        return versions;
    }

    public void setVersions(String versions) {
        this.versions = versions;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getFlags() {
        return flags;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    public String getAuthentication_token() {
        return authentication_token;
    }

    public void setAuthentication_token(String authentication_token) {
        this.authentication_token = authentication_token;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getLarge_avatar_url() {
        return large_avatar_url;
    }

    public void setLarge_avatar_url(String large_avatar_url) {
        this.large_avatar_url = large_avatar_url;
    }

    public boolean getFacebook_connected() {
        return facebook_connected;
    }

    public void setFacebook_connected(boolean facebook_connected) {
        this.facebook_connected = facebook_connected;
    }

    public boolean getWechat_connected() {
        return wechat_connected;
    }

    public void setWechat_connected(boolean wechat_connected) {
        this.wechat_connected = wechat_connected;
    }

    public int getHandicap_style() {
        return handicap_style;
    }

    public void setHandicap_style(int handicap_style) {
        this.handicap_style = handicap_style;
    }

    public int getHandicap_style_1() {
        return handicap_style_1;
    }

    public void setHandicap_style_1(int handicap_style_1) {
        this.handicap_style_1 = handicap_style_1;
    }

    public int getHandicap_style_2() {
        return handicap_style_2;
    }

    public void setHandicap_style_2(int handicap_style_2) {
        this.handicap_style_2 = handicap_style_2;
    }

    public int getAuto_save() {
        return auto_save;
    }

    public void setAuto_save(int auto_save) {
        this.auto_save = auto_save;
    }

    public int getAuto_comment() {
        return auto_comment;
    }

    public void setAuto_comment(int auto_comment) {
        this.auto_comment = auto_comment;
    }

    public int getSound_effect() {
        return sound_effect;
    }

    public void setSound_effect(int sound_effect) {
        this.sound_effect = sound_effect;
    }

    public int getText_hint() {
        return text_hint;
    }

    public void setText_hint(int text_hint) {
        this.text_hint = text_hint;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public String getUser_image_content_type() {
        return user_image_content_type;
    }

    public void setUser_image_content_type(String user_image_content_type) {
        this.user_image_content_type = user_image_content_type;
    }

    public int getUser_image_file_size() {
        return user_image_file_size;
    }

    public void setUser_image_file_size(int user_image_file_size) {
        this.user_image_file_size = user_image_file_size;
    }

    public String getUser_image_fingerprint() {
        return user_image_fingerprint;
    }

    public void setUser_image_fingerprint(String user_image_fingerprint) {
        this.user_image_fingerprint = user_image_fingerprint;
    }

    /**
     * Boolean.TRUE.equals(getTest_account()) reads null as false without the unboxing failure
     * described on the field.
     */
    public Boolean getTest_account() {
        return test_account;
    }

    public void setTest_account(Boolean test_account) {
        this.test_account = test_account;
    }

    /**
     * No setter exists and no constructor here assigns extra, so this returns null for a User
     * built through those constructors; check for null before reading from it.
     */
    public Extra getExtra() {
        return extra;
    }

    /**
     * A static nested class, so it holds no reference to a User and can be created on its own. It
     * implements Serializable because User's extra field is not transient, and serializing a User
     * whose extra held a non-serializable object would throw NotSerializableException.
     */
    public static class Extra implements Serializable {
        /**
         * Nothing in this class assigns it, so it is 0 in any Extra created with new.
         */
        private int baseball_ready_to_swing;

        public int getBaseball_ready_to_swing() {
            return baseball_ready_to_swing;
        }
    }

}
