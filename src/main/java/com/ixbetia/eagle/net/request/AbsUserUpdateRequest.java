/*
 * Holds a complete user profile as a flat set of fields for an update request, nested inside an
 * abstract holder that declares no members of its own. Callers fill a CompleteUser through its
 * setters and read values back through its getters; no method depends on another or on call order.
 * Primitive fields start at 0 or 0.0f until set, while the two boxed handedness fields start as
 * null and their getters turn null into 0.
 */
package com.ixbetia.eagle.net.request;

public abstract class AbsUserUpdateRequest {
    /**
     * Static, so it can be created without an instance of the outer class, which is abstract and
     * could not be instantiated anyway.
     */
    public static class CompleteUser {
        private String email;
        private String first_name;
        private String last_name;
        /**
         * handicap_style and its _1 and _2 variants are three independent ints; nothing here links
         * them or checks them against each other.
         */
        private int handicap_style;
        private int handicap_style_1;
        private int handicap_style_2;
        private float height;
        private int birth_year;
        private int gender;
        /**
         * Boxed Integer so the field can stay null when never set, unlike the primitive fields
         * beside it that always hold at least 0.
         */
        private Integer is_left_handed;
        private float grip_position;
        private float grip_posture;
        /**
         * impact_detect and goals are kept as raw strings; no format is checked here.
         */
        private String impact_detect;
        /**
         * The flag-like ints from is_phone_timer through power_save take any int value; nothing
         * here limits them to 0 or 1.
         */
        private int is_phone_timer;
        private int video_record;
        private int auto_save;
        private int auto_comment;
        private int sound_effect;
        private int text_hint;
        private int power_save;
        private String goals;
        /**
         * Boxed like is_left_handed, so null and 0 stay distinct in the field even though
         * getRight_handed reports both as 0.
         */
        private Integer right_handed;
        private int user_role;
        private float grip_position_y;
        private int primary_sport;

        /**
         * grip_position_y and primary_sport have setters but no getters, so their values cannot be
         * read back through this class.
         */
        public void setGrip_position_y(float grip_position_y) {
            this.grip_position_y = grip_position_y;
        }

        public void setPrimary_sport(int primary_sport) {
            this.primary_sport = primary_sport;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public int getUser_role() {
            return user_role;
        }

        public void setUser_role(int user_role) {
            this.user_role = user_role;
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

        /**
         * Returns an int; an unset (null) field reads as 0, like the primitive fields.
         */
        public int getIs_left_handed() {
            return is_left_handed == null ? 0 : is_left_handed;
        }

        /**
         * Takes a primitive int that is autoboxed, so once called the field can no longer be
         * returned to null through this setter; setRight_handed below accepts an Integer and can.
         */
        public void setIs_left_handed(int is_left_handed) {
            this.is_left_handed = is_left_handed;
        }

        public float getGrip_position() {
            return grip_position;
        }

        public void setGrip_position(float grip_position) {
            this.grip_position = grip_position;
        }

        public float getGrip_posture() {
            return grip_posture;
        }

        public void setGrip_posture(float grip_posture) {
            this.grip_posture = grip_posture;
        }

        public String getImpact_detect() {
            return impact_detect;
        }

        public void setImpact_detect(String impact_detect) {
            this.impact_detect = impact_detect;
        }

        public int getIs_phone_timer() {
            return is_phone_timer;
        }

        public void setIs_phone_timer(int is_phone_timer) {
            this.is_phone_timer = is_phone_timer;
        }

        public int getVideo_record() {
            return video_record;
        }

        public void setVideo_record(int video_record) {
            this.video_record = video_record;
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

        public int getPower_save() {
            return power_save;
        }

        public void setPower_save(int power_save) {
            this.power_save = power_save;
        }

        public String getGoals() {
            return goals;
        }

        public void setGoals(String goals) {
            this.goals = goals;
        }

        /**
         * Returns an int; an unset (null) field reads as 0, like the primitive fields.
         */
        public int getRight_handed() {
            return right_handed == null ? 0 : right_handed;
        }

        /**
         * Accepts null, which puts the field back to its unset state; getRight_handed then reads 0
         * again.
         */
        public void setRight_handed(Integer right_handed) {
            this.right_handed = right_handed;
        }
    }
}
