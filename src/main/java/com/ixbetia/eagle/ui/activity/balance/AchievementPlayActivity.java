/*
 * Shows one achievement's progress screen from an AchievementsEntity passed in the intent under
 * "achievement". onCreate inflates the layout, binds views through ButterKnife, and either
 * finishes at once when the extra is missing or calls populateViews. populateViews derives the
 * current level, the next threshold and a badge count from PathConstants and writes them into the
 * titles, description, progress view and badge. The achievement and currentLevel fields set there
 * are later read by onBadgeClick, so populateViews must run before any badge click.
 */
package com.ixbetia.eagle.ui.activity.balance;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.entity.BalanceHitClubBean;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.widget.SwingEvalCountsView;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.ActivityLauncher;
import unnamed.DimensionConverter;
import unnamed.PathConstants;

public class AchievementPlayActivity extends BaseActivity {

    @InjectView(R.id.iv_top_bar_left)
    ImageView iv_top_bar_left;

    @InjectView(R.id.tv_top_bar_title)
    TextView tv_top_bar_title;
    @InjectView(R.id.top_title)
    FontTextView topTitle;
    @InjectView(R.id.top_desc)
    FontTextView topDesc;
    @InjectView(R.id.achievement_pro_view)
    SwingEvalCountsView achievement_pro_view;
    @InjectView(R.id.badge_view)
    RelativeLayout badge_view;
    @InjectView(R.id.badge_tv)
    TextView badge_tv;

    BalanceHitClubBean.AchievementsEntity achievement;
    int currentLevel;
    int badgeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievement_play);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout; the fields used below would be null otherwise.
        ButterKnife.inject(this);
        iv_top_bar_left.setImageResource(R.drawable.common_topnav_back);
        // Without the extra there is nothing to display, so the screen closes before populateViews
        // could dereference a null achievement.
        achievement = (BalanceHitClubBean.AchievementsEntity) getIntent().getSerializableExtra("achievement");
        if (achievement == null) {
            finish();
            return;
        }

        populateViews();

    }


    public void populateViews() {
        // currentLevel drives the title, description, progress values and badge count below, and
        // is passed on when the badge report is opened.
        currentLevel = PathConstants.getAdjustedValue(achievement.achievement_id);
        tv_top_bar_title.setText(PathConstants.fillPlaceholder(achievement.achievement_id, achievement.achievement_name, currentLevel));
        topTitle.setText(PathConstants.fillPlaceholder(achievement.achievement_id, achievement.achievement_name, currentLevel));
        int achievementTarget = PathConstants.getNextThreshold(achievement.achievement_id, currentLevel);
        // progress_description is used as a format string with two arguments: the distance to the
        // target and the target. For example, level 40 and target 50 give 10 and 50; Math.abs
        // keeps the first positive if the level is past the target.
        topDesc.setText(String.format(achievement.progress_description, Math.abs(achievementTarget - currentLevel), achievementTarget));

        achievement_pro_view.setIsShowTheTotal(false);
        // Only ids 1, 2 and 3 set a unit label; any other id leaves the progress view's label as
        // it was.
        switch (achievement.achievement_id) {
            case 1:
                achievement_pro_view.setSwingText(getString(R.string.str_common_totalswings));
                break;

            case 2:
                achievement_pro_view.setSwingText(getString(R.string.str_days));
                break;

            case 3:
                achievement_pro_view.setSwingText(getString(R.string.str_common_mph));
                break;

        }
        achievement_pro_view.setViewColor(Color.argb(255, 209, 238, 0));
        achievement_pro_view.setLargeTextSize(DimensionConverter.toPixels(this, 80.0F));
        // The progress view shows currentLevel against the same next threshold computed for the
        // description.
        achievement_pro_view.setValue(currentLevel, PathConstants.getNextThreshold(achievement.achievement_id, currentLevel));

        // A positive count shows the badge area with its number; zero or less hides it with GONE,
        // so it takes no layout space.
        badgeCount = PathConstants.roundToThreshold(achievement.achievement_id, currentLevel);
        if (badgeCount > 0) {
            badge_view.setVisibility(View.VISIBLE);
            badge_tv.setBackgroundResource(R.drawable.achievement_badge_s);
            badge_tv.setText(String.valueOf(badgeCount));
        } else {
            badge_view.setVisibility(View.GONE);
        }

    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @OnClick({R.id.iv_top_bar_left})
    public void onClick() {
        finish();
    }

    @OnClick(R.id.badge_view)
    public void onBadgeClick() {
        ActivityLauncher.openAchiBadgeReport(this, achievement, currentLevel);
    }
}
