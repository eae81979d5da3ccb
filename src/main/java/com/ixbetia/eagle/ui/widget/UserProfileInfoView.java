/*
 * Fills the profile summary from a UserProfileEntity after the base class has bound its own part.
 * It fills the goals row, a row that shows either players or history, and the bats row. When a
 * profile is present it also fills lifetime statistics and personal bests, with speed unit labels
 * picked from the stored unit setting.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.view_model.profile.UserProfileEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences;

public class UserProfileInfoView extends BaseUserProfileInfoView {

    @InjectView(R.id.lifetime_statis_info_view)
    ProfileInfoItemView lifetime_statis_info_view;

    @InjectView(R.id.personal_info_view)
    ProfileInfoItemView personal_info_view;

    @InjectView(R.id.profile_players)
    public SubUserProfileBottomItemView profile_players;
    @InjectView(R.id.profile_goals)
    public SubUserProfileBottomItemView profile_goals;
    @InjectView(R.id.profile_bats)
    public SubUserProfileBottomItemView profile_bats;

    private Context context;

    public UserProfileInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void bindProfile(UserProfileEntity profile, int position){
        super.bindProfile(profile);
        String titleLeft = "";
        String titleRight = "";
        // Unit setting 0 picks the mph label and any other value the upper-cased kph label. Left
        // and right always get the same label.
        int unitConfig = AppPreferences.getInstance().getUnitConfig();
        if (unitConfig == 0) {
            titleLeft = context.getString(R.string.str_common_mph);
            titleRight = context.getString(R.string.str_common_mph);
        } else {
            titleLeft = context.getString(R.string.str_unit_kph).toUpperCase();
            titleRight = context.getString(R.string.str_unit_kph).toUpperCase();
        }

        // "--" and 0 are shown when the profile is null. With a profile, the count comes from
        // total_players and the bats text from most_user_club as it stands.
        String bats = "--";
        int sessions = 0;
        if(profile != null){
            sessions = profile.total_players;
            bats = profile.most_user_club;
        }

        profile_goals.setData(R.drawable.profile_mygoals, context.getString(R.string.str_common_goals), profile != null ? profile.golas_pro_name : "--");

        // Position 1 turns the row into the players count. Any other position reuses the same row
        // as history and counts the same value as sessions, so a total_players of 12 at position 2
        // shows a history row formatted with 12.
        if(position==1) {
            profile_players.setData(R.drawable.profile_myplayers, context.getString(R.string.str_common_players), String.format(context.getString(R.string.str_var_profile_players_total_players), sessions));
        }else {
            profile_players.setData(R.drawable.profile_history, context.getString(R.string.str_common_history), String.format(context.getString(R.string.str_var_profile_history_sessions), sessions));
        }

        profile_bats.setData(R.drawable.profile_mybats, context.getString(R.string.str_common_bats), String.format(context.getString(R.string.str_var_profile_bats_mostused), bats));
        // The two statistics sections are rebound only for a non-null profile, so a null profile
        // leaves whatever they showed before untouched.
        if(profile != null) {
            List<ProfileInfoItemView.ChildInfo> childInfoList = new ArrayList<>();
            // Total swings has an empty unit, while average bat speed takes the unit label.
            childInfoList.add(new ProfileInfoItemView.ChildInfo(context.getString(R.string.str_common_totalswings).toUpperCase(), profile.life_time_statis_value_01, "", context.getString(R.string.str_common_avgbatspeed), profile.life_time_statis_value_02, titleRight));
            lifetime_statis_info_view.bindData(context.getString(R.string.str_common_lifetimestatistics), childInfoList);

            List<ProfileInfoItemView.ChildInfo> personalInfoList = new ArrayList<>();
            personalInfoList.add(new ProfileInfoItemView.ChildInfo(context.getString(R.string.s_bat_speed_impact), profile.bests_left_value, titleLeft, context.getString(R.string.str_common_hand_speed), profile.bests_right_value, titleRight));
            personal_info_view.bindData(context.getString(R.string.str_common_personalbest), personalInfoList);
        }
    }

}
