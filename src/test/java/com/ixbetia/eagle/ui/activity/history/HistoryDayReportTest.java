package com.ixbetia.eagle.ui.activity.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.util.UserManager;

import unnamed.ActivityLauncher;

/**
 * A day's report, opened the way the day's swing list opens it, averages that day's swings only.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryDayReportTest {

    static User signIn() {
        User user = new User();
        user.setFirst_name("Ann");
        user.setLast_name("Lee");
        user.setS_id(7);
        DBManager.getInstance().insertUser(user);
        UserManager.getInstance().setCurrentUser(user);
        return user;
    }

    static Swing swing(User user, long clientHour, double batSpeed, double handSpeed, int timeToImpact, int hitType) {
        Swing swing = new Swing();
        swing.setUser_id(user.getId());
        swing.setS_id(clientHour % 1000);
        swing.setClient_hour(clientHour);
        swing.setClient_created(clientHour);
        swing.setSwing_type(1);
        swing.setPre_impact_bat_vel(batSpeed);
        swing.setMax_hand_vel(handSpeed);
        swing.setTime_to_impact(timeToImpact);
        swing.setImpact_vel(-30);
        swing.setAttack_angle(10);
        swing.setHit_type(hitType);
        DBManager.getInstance().insertSwing(swing);
        return swing;
    }

    @Test
    public void dayReportAveragesTheDaysSwings() {
        User user = signIn();
        swing(user, 2026120509L, 60, 20, 100, 3);
        swing(user, 2026120510L, 70, 24, 150, 0);
        swing(user, 2026120610L, 90, 40, 300, 0);

        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.openSubDayReportDetail(list, 2026120500L, 2, 1, user);
        Intent intent = shadowOf(list).getNextStartedActivity();
        Activity report = Robolectric.buildActivity(HistorySubDayReportDetailActivity.class, intent).setup().get();

        assertEquals("Dec 05,2026", ((TextView) report.findViewById(R.id.tv_top_bar_title)).getText().toString().trim());
        assertEquals("2", ((TextView) report.findViewById(R.id.profile_left_value)).getText().toString());
        LinearLayout root = report.findViewById(R.id.ll_root);
        assertEquals("65", value(root, 1));
        assertEquals("22", value(root, 2));
        assertEquals("0.25", value(root, 3));
    }

    private static String value(LinearLayout root, int row) {
        return ((TextView) root.getChildAt(row).findViewById(R.id.ftv_avg_value)).getText().toString();
    }
}
