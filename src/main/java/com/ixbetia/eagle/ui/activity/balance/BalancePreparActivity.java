/*
 * Shows an introduction screen before a balance challenge or achievement starts, chosen by the
 * "balance_type" extra together with a serialized challenge or achievement. onCreate reads the
 * extras and, for a known type, fills the top bar and texts from the matching entity; for
 * challenges it also shows the user's current club. The start button checks the sensor connection
 * and the club length for challenges, or records a start time for achievements, then launches the
 * balance screen and closes this one. An OK result from club selection refreshes the club row.
 */
package com.ixbetia.eagle.ui.activity.balance;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.BthManager;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.entity.BalanceHitClubBean;
import com.ixbetia.eagle.ui.activity.profile.SensorBaseActivity;
import com.ixbetia.eagle.util.BalanceHitClubType;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.z3a.common.view.FontTextView;

import com.bumptech.glide.Glide;
import unnamed.PathConstants;
import unnamed.ActivityLauncher;
import unnamed.AppPreferences;
import unnamed.SportResources;
import unnamed.MessageDialogs;

public class BalancePreparActivity extends SensorBaseActivity {

    @InjectView(R.id.iv_top_bar_left)ImageView ivTopBarLeft;
    @InjectView(R.id.iv_top_bar_sensor)ImageView ivTopBarSensor;
    @InjectView(R.id.layout_club_switcher)LinearLayout layout_club_switcher;
    @InjectView(R.id.tv_top_bar_title)FontTextView tvTopBarTitle;
    @InjectView(R.id.top_iv)ImageView topIv;
    @InjectView(R.id.top_title)FontTextView topTitle;
    @InjectView(R.id.tv_desc)FontTextView tvDesc;
    @InjectView(R.id.btn_tv)FontTextView btnTv;
    @InjectView(R.id.tv_batname)TextView tv_batname;
    @InjectView(R.id.iv_changeicon)ImageView iv_changeicon;
    @InjectView(R.id.iv_batImage)ImageView iv_batImage;
    @InjectView(R.id.view_divider_1)View view_divider_1;

    /**
     * Holds a BalanceHitClubType value, or -1 when the extra is missing, in which case onCreate
     * finishes at once.
     */
    int balanceType;
    BalanceHitClubBean.ChallengesEntity challenge;
    BalanceHitClubBean.AchievementsEntity achievement;
    /**
     * Set by dismissAllDialogs; it is null when the user has no current club, and then
     * onClickStart skips the length check.
     */
    Club club;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_prepar);
        ButterKnife.inject(this);

        balanceType = getIntent().getIntExtra("balance_type", -1);
        challenge = (BalanceHitClubBean.ChallengesEntity) getIntent().getSerializableExtra("challenge");
        achievement = (BalanceHitClubBean.AchievementsEntity) getIntent().getSerializableExtra("achievement");

        // finish does not return here; the else branch is what keeps the view setup from running
        // on a missing type.
        if(balanceType < 0){
            finish();
        }else{
            dismissCalibrationDialog();
        }
    }

    /**
     * Fills the screen from the entity that matches balanceType. A matching type with a null
     * entity finishes the activity, and a type matching neither value leaves the views as
     * inflated.
     */
    private void dismissCalibrationDialog() {
        ivTopBarLeft.setImageResource(R.drawable.common_topnav_back);

        if (balanceType == BalanceHitClubType.CHALLENGES.getValue()) {
            if (challenge == null) {
                finish();
            } else {
                ivTopBarSensor.setVisibility(View.VISIBLE);
                setStateIcon(ivTopBarSensor);
                layout_club_switcher.setVisibility(View.VISIBLE);

                tvTopBarTitle.setText(challenge.challenge_title_in_title_bar);
                // The entity's icon name is resolved to a drawable id at runtime; getIdentifier
                // returns 0 for a name it cannot find.
                topIv.setImageResource(getResources().getIdentifier
                        (challenge.introduction_icon, "drawable", getPackageName()));
                topTitle.setText(challenge.welcome_title);
                tvDesc.setText(challenge.long_description);
                btnTv.setText(R.string.str_start_challenge);

                dismissAllDialogs();
            }
        } else if (balanceType == BalanceHitClubType.ACHIEVEMENTS.getValue()) {
            if (achievement == null) {
                finish();
            } else {
                layout_club_switcher.setVisibility(View.INVISIBLE);
                view_divider_1.setVisibility(View.INVISIBLE);

                // The achievement name filled by PathConstants.fillPlaceholder is used both for
                // the title bar and inside the str_welcome_to format string below.
                tvTopBarTitle.setText(PathConstants.fillPlaceholder(achievement.achievement_id,
                        achievement.achievement_name, 0));
                topIv.setImageResource(getResources().getIdentifier
                        (achievement.introduction_icon, "drawable", getPackageName()));
                topTitle.setText(String.format(getString(R.string.str_welcome_to),
                        PathConstants.fillPlaceholder(achievement.achievement_id, achievement.achievement_name, 0)));
                tvDesc.setText(achievement.long_description);
                btnTv.setText(R.string.str_common_got_it);
            }
        }
    }

    /**
     * Rereads the user's current club, shows its name and thumbnail, and caches it in club for the
     * length check in onClickStart. With no club, the name is blanked and the default club image
     * is shown.
     */
    public void dismissAllDialogs() {
        club = UserManager.getInstance().getCurrentClub();

        iv_changeicon.setImageResource(R.drawable.training_selector_arrow_w);
        if (club != null) {
            tv_batname.setText(DBManager.getInstance().getClubDisplayName(club));
            // Glide loads the thumbnail from the URL asynchronously and ties the request to this
            // activity's lifecycle.
            Glide.with(this).load(Uri.parse(club.getThumbnail_url())).into
                    (iv_batImage);
        } else {
            tv_batname.setText("");
            iv_batImage.setImageResource(SportResources.getDefaultClubImage());
        }
    }

    @OnClick(R.id.iv_top_bar_left)
    public void onClickLeft(){
        this.finish();
    }

    @OnClick(R.id.bottom_view)
    public void onClickStart(){
        // A challenge needs a connected sensor and a club of at most 35 inches; each failed check
        // shows a warning toast and returns without launching.
        if (balanceType == BalanceHitClubType.CHALLENGES.getValue()) {
            if (!BthManager.getInstance().isConnected()) {
                MessageDialogs.showToast(this, R.drawable.toast_warning, R.string.s_sensor_connect_note);
                return;
            }
            // club length converted from centimetres to inches
            if (club != null && Math.round(club.getLength().doubleValue() / 2.54f) > 35) {
                MessageDialogs.showToast(this, R.drawable.toast_warning, getString(R.string.str_max_length));
                return;
            }
            ActivityLauncher.startBalanceActivity(this, challenge);
            this.finish();
        } else if (balanceType == BalanceHitClubType.ACHIEVEMENTS.getValue()) {
            // Achievements skip the sensor and club checks; only the start time, keyed by
            // achievement id, is recorded before launching.
            AppPreferences.getInstance().saveAchievementStartTime
                    (achievement.achievement_id, System.currentTimeMillis());
            ActivityLauncher.startBalanceActivity(this, achievement);
            this.finish();
        }
    }

    @OnClick(R.id.layout_club_switcher)
    public void onClickClub(){
        ActivityLauncher.startClubSelect(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 1 rereads the current club, which refreshes both the
        // club row and the club used by the length check.
        if (resultCode == RESULT_OK && requestCode == 1) {
            dismissAllDialogs();
        }
    }
}
