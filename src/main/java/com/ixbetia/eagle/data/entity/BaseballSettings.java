/*
 * Plain baseball settings record in public fields with no logic; unset numbers read 0 and strings
 * null.
 */
package com.ixbetia.eagle.data.entity;

public class BaseballSettings {
    public int id;
    public int user_id;
    public int user_role;
    public int is_left_handed;
    public float grip_position;

    public int primary_sport;
    public String goals;
    public String created_at;
    public String updated_at;
    public float grip_position_y;
    public float grip_posture;

}
