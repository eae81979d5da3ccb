/*
 * Plain profile holder: a player count, a map from Integer keys to Integer lists, pro and club
 * names, four lifetime statistic strings and two bests values.
 */
package com.ixbetia.eagle.data.entity;

import java.util.HashMap;
import java.util.List;

public class UserProfileEntity {
	public int total_players;
	public HashMap<Integer, List<Integer>> swing_numbers;
	public String golas_pro_name;
	public String most_user_club;
	
	public String life_time_statis_value_01;
	public String life_time_statis_value_02;
	public String life_time_statis_value_03;
	public String life_time_statis_value_04;
	public String bests_left_value;
	public String bests_right_value;
}
