/*
 * Plain golf settings record in public fields with no logic; unset numbers read 0 and strings
 * null.
 */
package com.ixbetia.eagle.data.entity;

public class GolfSettings {
    public int id;
    public int user_id;
    public int user_role;
    public int right_handed;
    public float grip_position;
    public int is_phone_timer;
    public int handicap_style;
    public int handicap_style_1;
    public int handicap_style_2;
    public String goals;
    public float grip_posture;//握杆姿势 2.0=标准 1.0～1.5＝前倾 2.5～3.0=后仰
}
