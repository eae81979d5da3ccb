/*
 * Holds a user-profile payload and copies it into the locally stored User record. Each getter
 * creates an empty nested object or list on first call when the field is null, so callers never
 * get null back. handleSubUserProfileResponse loads the stored user by its generated id and passes
 * it to updateProfile. updateProfile copies the identity and baseball-settings values onto it,
 * saves the whole response as a Gson JSON string in the profile field, and writes the record back
 * through DBManager.
 */
package com.ixbetia.eagle.net.response;

import com.google.gson.Gson;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.BaseballSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserProfileResponse {
	
	public int status; 
	UserEntity user;
	BaseballSettings baseball_settings;
	SwingStatis swing_statistics;
	MostUsedClub most_used_bat;	
	List<HitClubAchievement> hitclub_achievements;
	List<SubPlayerNumber> sub_player_number;
	
	public class MostUsedClub{
        public float length;
        public int make_id;
        public String make_name;
        public int model_id;
        public String model_name;
        public String thumbnail;
        public int primary_type;
        public int secondary_type;
        public double weight;
	}
	
	public class HitClubAchievement {
		public int id;
		public int times;
		public int data;
		public String type;
	}
	
	public class SubPlayerNumber {
		public int baseball_team_id;
		public int members_count;
	}
	
	public class SwingStatis {
		public int total_swing_number;
		public float max_hand_speed;
        public float max_bat_speed;
        public float avg_bat_speed;
        public HashMap<Integer, List<Integer>> swing_trends;
        
	}

	public class UserEntity {
		public long id;
		public String created_at;
		public String first_name;
		public String last_name;
		public String email;
		public String avatar_url;
		public String large_avatar_url;
		public int birth_year;
		public float height;
		public int gender;
		public Extra extra;
		
		/**
		 * Creates Extra on first use, so a payload without an extra block reads
		 * baseball_ready_to_swing as 0.
		 */
		public Extra getExtraInstance() {
			if (extra == null) {
				extra = new Extra();
			}
			return extra;
		}
		
		public class Extra{
			public int baseball_ready_to_swing;
		}
		
	}
	
	/**
	 * The same lazy pattern is used by every getter below: a null field is replaced by a fresh
	 * empty instance, which then stays on this response.
	 */
	public SwingStatis getSwing_statistics() {
		if (swing_statistics == null) {
			swing_statistics = new SwingStatis();
		}
		return swing_statistics;
	}
	
	public MostUsedClub getMostUserClub() {
		if (most_used_bat == null) {
			most_used_bat = new MostUsedClub();
		}
		return most_used_bat;
	}

	public BaseballSettings getBaseballSettings() {
		if (baseball_settings == null) {
			baseball_settings = new BaseballSettings();
		}
		return baseball_settings;
	}

	public UserEntity getUser() {
		if (user == null) {
			user = new UserEntity();
		}
		return user;
	}

	public List<SubPlayerNumber> getSub_player_number() {
		if (sub_player_number == null) {
			sub_player_number = new ArrayList<>();
		}
		return sub_player_number;
	}
	
	public List<HitClubAchievement> getHitClubAchievements() {
		if (hitclub_achievements == null) {
			hitclub_achievements = new ArrayList<>();
		}
		return hitclub_achievements;
	}
	
	/**
	 * The lookup result goes straight to updateProfile, which calls setters on it, so a stored
	 * user with this generated id must already exist.
	 */
	public void handleSubUserProfileResponse(long generatedId) {
		User dbUser = DBManager.getInstance().getUserByGeneratedId(generatedId);
		updateProfile(dbUser);
	}
	
	private void updateProfile(User user) {
		// Reads the user field directly rather than through getUser(), so the response must carry
		// a user entry before this runs.
		user.setAvatar_url(this.user.avatar_url);
		user.setLarge_avatar_url(this.user.large_avatar_url);
		user.setFirst_name(this.user.first_name);
		user.setLast_name(this.user.last_name);
		user.setBirth_year(this.user.birth_year);
		user.setHeight(this.user.height);
		user.setGender(this.user.gender);
		user.setEmail(this.user.email);
		// The getter is used here, so a response without a settings block yields a fresh
		// BaseballSettings and these setters receive its default values.
		BaseballSettings baseball_settings = getBaseballSettings();
		user.setS_id(baseball_settings.user_id);
		user.setHanded(baseball_settings.is_left_handed);
		user.setGoals(baseball_settings.goals);
		user.setGrip_position(baseball_settings.grip_position);
		user.setGrip_position_y(baseball_settings.grip_position_y);
		user.setGrip_posture(baseball_settings.grip_posture);
		
		// Zero or negative means no sport was sent, so the stored value is kept. For example, 0
		// leaves the old sport and 2 overwrites it.
		if (baseball_settings.primary_sport > 0) {
			user.setPrimary_sport(baseball_settings.primary_sport);
		}
		
		user.setUser_role(baseball_settings.user_role);
		user.setReady_to_swing(this.user.getExtraInstance().baseball_ready_to_swing);
		
		// Runs after the getters above may have created baseball_settings and extra, so those
		// objects now appear in the saved JSON even if the payload lacked them.
		String jsonRes = new Gson().toJson(this);
		user.setProfile(jsonRes);
		
        DBManager.getInstance().updateUser(user);
	}
}
