/*
 * Plain holder for a user's profile summary: a player total, lifetime statistic strings, best
 * values, swing numbers keyed by integer, and club achievements taken from the profile response.
 */
package com.ixbetia.eagle.ui.view_model.profile;

import com.ixbetia.eagle.net.response.UserProfileResponse;

import java.util.HashMap;
import java.util.List;

public class UserProfileEntity
{
    public int total_players;
    public String golas_pro_name;
    public String most_user_club;
    public String life_time_statis_value_01;
    public String life_time_statis_value_02;
    public String life_time_statis_value_03;
    public String life_time_statis_value_04;

    public String bests_left_value;
    public String bests_right_value;

    public HashMap<Integer,List<Integer>> swing_numbers;
    public List<UserProfileResponse.HitClubAchievement> hitClubAchievements;
}
