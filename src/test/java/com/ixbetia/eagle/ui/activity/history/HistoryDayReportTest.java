/*
 * Checks that the report of one history day averages only that day's swings. Swings are stored for
 * the signed-in user through HistoryScreenTest.stored and then filled in with their measured
 * values. report walks from the main screen to the history, then to the chosen day's row and the
 * top of that day's swing list, which opens HistorySubDayReportDetailActivity. The test stores two
 * swings on one day and one on the next, opens the earlier day, and checks the count, the averages
 * and the bat speed popup.
 */
package com.ixbetia.eagle.ui.activity.history;

import static com.ixbetia.eagle.OnScreen.seen;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.activity.main.MainActivity;

import cloud.TestCloud;

/**
 * A day's report, opened from the top row of the day's swing list (main screen -> training tab -> history -> the
 * day), averages that day's swings only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryDayReportTest {

    public static void swing(User user, long created, double batSpeed, double handSpeed, int timeToImpact, int hitType) {
        // The swing is stored first and its metrics are written afterwards with updateSwing.
        // Impact velocity -30 and attack angle 10 are the same for every swing, so only the passed
        // values differ between them.
        Swing swing = HistoryScreenTest.stored(user, created, 0);
        swing.setPre_impact_bat_vel(batSpeed);
        swing.setMax_hand_vel(handSpeed);
        swing.setTime_to_impact(timeToImpact);
        swing.setImpact_vel(-30);
        swing.setAttack_angle(10);
        swing.setHit_type(hitType);
        DBManager.getInstance().updateSwing(swing);
    }

    /** The report atop the swing list of the day in that row of the history's n days (main screen -> training tab -> history -> the day). */
    public static Activity report(int row, int n, int rows) {
        Activity history = HistoryScreenTest.history(Robolectric.buildActivity(MainActivity.class).setup().get());
        Activity list = HistoryScreenTest.day(history, row, n, rows);
        // The top child of the day's swing list is clicked only after the seen check; the report
        // is then built from the Intent it started.
        seen(((RecyclerView) list.findViewById(R.id.recyclerview)).getChildAt(0)).performClick();
        return HistoryScreenTest.open(shadowOf(list).getNextStartedActivity(), HistorySubDayReportDetailActivity.class);
    }

    @Test
    public void dayReportAveragesTheDaysSwings() {
        TestCloud.start();
        User user = TestCloud.signedIn("ann@example.com", "secret");
        // Two swings fall on day 5 and one on day 6, so day 5's averages must leave out the 90, 40
        // and 300 swing.
        swing(user, HistoryScreenTest.at(5, 9), 60, 20, 100, 3);
        swing(user, HistoryScreenTest.at(5, 10), 70, 24, 150, 0);
        swing(user, HistoryScreenTest.at(6, 10), 90, 40, 300, 0);

        Activity report = report(2, 2, 3); // Nov 05, under Nov 06

        assertEquals("Nov 05,2026", ((TextView) report.findViewById(R.id.tv_top_bar_title)).getText().toString().trim());
        // The count of swings on that day: 2 of the 3 stored.
        assertEquals("2", ((TextView) report.findViewById(R.id.profile_left_value)).getText().toString());
        LinearLayout root = report.findViewById(R.id.ll_root);
        // Bat speed: (60 + 70) / 2 = 65.
        assertEquals("65", value(root, 1));
        // Hand speed: (20 + 24) / 2 = 22.
        assertEquals("22", value(root, 2));
        assertEquals("0.25", value(root, 3));
        root.getChildAt(1).performClick(); // the bat speed's popup
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup repeats the same bat speed average of 65.
        assertEquals("65", seen((TextView) popup.findViewById(R.id.tv_unitt_value_report_pop)).getText().toString());
    }

    private static String value(LinearLayout root, int row) {
        // row is a child index of ll_root, and the value passes through seen, so an average that
        // is not shown on screen fails the check.
        return seen((TextView) root.getChildAt(row).findViewById(R.id.ftv_avg_value)).getText().toString();
    }
}
