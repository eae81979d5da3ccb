/*
 * Shows a completed hit-club achievement from intent extras, records analytics, and offers
 * sharing. onCreate reads the achievement and its raw score, closes at once if the achievement is
 * missing, then increments a Mixpanel counter and tracks an id-specific completion event before
 * filling the badge. updateBadgeView stores the rounded display value, and the share branch of
 * onClick reuses it so the shared number matches the screen. The cancel button and the back key
 * both close with a fade.
 */
package com.ixbetia.eagle.ui.activity.balance;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.entity.BalanceHitClubBean;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.util.ShareTemplateManager;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.DateUtils;
import unnamed.MixpanelTracker;
import unnamed.PathConstants;

public class AchiBadgeReportActivity extends BaseActivity {
    @InjectView(R.id.top_title)
    FontTextView topTitle;
    @InjectView(R.id.top_desc)
    FontTextView topDesc;
    @InjectView(R.id.badge_value)
    FontTextView badgeValue;
    @InjectView(R.id.badge_bottom_tv)
    FontTextView badgeBottomTv;
    @InjectView(R.id.share_view)
    LinearLayout shareView;

    /**
     * Raw score from the "achi_value" extra, 0 when absent. It feeds the analytics events, the
     * rounding and the share text.
     */
    int achiValue;

    /**
     * Set by updateBadgeView and read again when sharing.
     */
    int displayValue;

    BalanceHitClubBean.AchievementsEntity achievement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achi_badge_report);
        ButterKnife.inject(this);
        achievement = (BalanceHitClubBean.AchievementsEntity) getIntent().getSerializableExtra("achievement");
        achiValue = getIntent().getIntExtra("achi_value", 0);
        // finish() does not stop onCreate, so the return is needed. Without it, the tracking calls
        // and updateBadgeView would dereference a null achievement.
        if (achievement == null) {
            finish();
            return;
        }

        // Counted on every onCreate that passes the null check.
        MixpanelTracker.incrementUserProfile("number_of_hit_club_achievements", 1.0);
        // Ids 1, 2 and 3 get an event labelled as swings, days or bat speed. Any other id only
        // gets the counter increment above.
        if (achievement.achievement_id == 1) {
            MixpanelTracker.trackHitClubAchievementCompleted(
                    PathConstants.fillPlaceholder(achievement.achievement_id, achievement.achievement_name, achiValue),
                    "achievement_score (swings)", achiValue);
        } else if (achievement.achievement_id == 2) {
            MixpanelTracker.trackHitClubAchievementCompleted(
                    PathConstants.fillPlaceholder(achievement.achievement_id, achievement.achievement_name, achiValue),
                    "achievement_score (days)", achiValue);
        } else if (achievement.achievement_id == 3) {
            MixpanelTracker.trackHitClubAchievementCompleted(
                    PathConstants.fillPlaceholder(achievement.achievement_id, achievement.achievement_name, achiValue),
                    "achievement_score (bat speed)", achiValue);
        }
        updateBadgeView();
    }

    public void updateBadgeView() {
        // The shown number is PathConstants.roundToThreshold of the raw score, not achiValue
        // itself.
        displayValue = PathConstants.roundToThreshold(achievement.achievement_id, achiValue);
        badgeValue.setText(String.valueOf(displayValue));
        badgeBottomTv.setText(achievement.units);
    }

    @OnClick({R.id.share_view, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_view:
                // 分享
                ShareTemplateManager.ShareItem shareItem = new ShareTemplateManager.ShareItem();
                // Reuses the value set in updateBadgeView, so the shared card shows the same
                // number as the badge.
                shareItem.value = String.valueOf(displayValue);
                shareItem.title = achievement.units;
                shareItem.bottomTitle = PathConstants.fillThreshold(achievement.achievement_id, achievement.achievement_name, achiValue);
                shareItem.color = getResources().getColor(R.color.green_blue);
                String shareTxt1 = "";
                // The first share line depends on the id. For any id other than 1, 2 or 3,
                // shareTxt1 stays empty and the combined text begins with the line break.
                int goal = PathConstants.getAdjustedValue(achievement.achievement_id);
                if (achievement.achievement_id == 1) {
                    shareTxt1 = String.format(
                            getString(R.string.var_achievement_swings), String.valueOf(goal));
                } else if (achievement.achievement_id == 2) {
                    shareTxt1 = String.format(
                            getString(R.string.var_achievement_days), String.valueOf(goal));
                } else if (achievement.achievement_id == 3) {
                    shareTxt1 = String.format(
                            getString(R.string.var_achievement_speed), String.valueOf(goal) + " " + getResources().getString(R.string.str_common_mph));
                }
                // The second line is the current date at the moment of sharing, not the date the
                // achievement was earned.
                String shareTxt2 = DateUtils.formatMonthDayYearLong(System.currentTimeMillis());
                Drawable drawable = getResources().getDrawable(R.drawable.baseball_share_generic_hc);
                String shareTxt3 = String.format(getString(R.string.var_share_achievement_copy), String.valueOf(
                        PathConstants.fillThreshold(achievement.achievement_id, achievement.achievement_name, achiValue)
                ));
                // Text is the achievement line and the date separated by a newline. shareTxt3 is
                // passed separately.
                ShareTemplateManager.getInstance().shareHitClubAchievement(this, shareItem, shareTxt1 + "\n" + shareTxt2, drawable, shareTxt3);
                break;
            case R.id.cancel:
                closeWithAnimation();
                break;
            default:
                break;
        }
    }


    private void closeWithAnimation() {
        finish();
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }


    /**
     * Back is routed through closeWithAnimation, so it closes with the same fade as the cancel
     * button.
     */
    @Override
    public void onBackPressed() {
        closeWithAnimation();
    }
}
