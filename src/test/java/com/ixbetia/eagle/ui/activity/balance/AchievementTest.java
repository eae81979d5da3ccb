package com.ixbetia.eagle.ui.activity.balance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.entity.BalanceHitClubBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActivityLauncher;
import unnamed.AppPreferences;

/** An achievement's progress from the month's stored count, and the badge it has earned. */
@RunWith(RobolectricTestRunner.class)
public class AchievementTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void storedCountShowsProgressAndEarnedBadge() {
        BalanceHitClubBean.AchievementsEntity achievement = new BalanceHitClubBean.AchievementsEntity();
        achievement.achievement_id = 1;
        achievement.achievement_name = "Swing Master XXX";
        achievement.progress_description = "%d swings to go to %d";
        achievement.units = "swings";
        AppPreferences.getInstance().setHitClubValue(1, 730);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.openAchievementPlay(host, achievement);
        Intent intent = shadowOf(host).getNextStartedActivity();
        AchievementPlayActivity play = Robolectric.buildActivity(AchievementPlayActivity.class, intent).setup().get();
        assertEquals("Swing Master 500", text(play, R.id.top_title));
        assertEquals("270 swings to go to 1000", text(play, R.id.top_desc));
        assertEquals(View.VISIBLE, play.findViewById(R.id.badge_view).getVisibility());
        assertEquals("500", text(play, R.id.badge_tv));

        play.findViewById(R.id.badge_view).performClick();
        intent = shadowOf(play).getNextStartedActivity();
        AchiBadgeReportActivity report = Robolectric.buildActivity(AchiBadgeReportActivity.class, intent).setup().get();
        assertEquals("500", text(report, R.id.badge_value));
        assertEquals("swings", text(report, R.id.badge_bottom_tv));
    }
}
