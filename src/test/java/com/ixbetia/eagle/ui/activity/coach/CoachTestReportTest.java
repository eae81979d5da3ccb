/*
 * Tests a coach drill's test through to its report: the swing-counted test with a connected
 * sensor, and the test where results are entered without one. The same coach-tab helpers from
 * CoachPlanTest are used for navigation and reading views. Unlike CoachPlanTest, this class has no
 * sign-in setup, so each test starts the cloud and signs in itself, mostly through
 * testADrillWithTheSensor. That helper leaves one uploaded report of ten swings that the history
 * tests then read. testHistory reaches the test history through the coach history, and
 * drillTestTapped takes plan 1's drill to its complete screen with the test button tapped.
 */
package com.ixbetia.eagle.ui.activity.coach;

import static com.ixbetia.eagle.OnScreen.seen;
import static com.ixbetia.eagle.ui.activity.coach.CoachPlanTest.find;
import static com.ixbetia.eagle.ui.activity.coach.CoachPlanTest.inList;
import static com.ixbetia.eagle.ui.activity.coach.CoachPlanTest.next;
import static com.ixbetia.eagle.ui.activity.coach.CoachPlanTest.rowOf;
import static com.ixbetia.eagle.ui.activity.coach.CoachPlanTest.seenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixbetia.eagle.OnScreen;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.TestReport;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.CoachPlanItem;
import com.ixbetia.eagle.ui.activity.content.TrainingWithoutSensorActivity;
import com.ixbetia.eagle.ui.activity.main.MainActivity;
import com.ixbetia.eagle.ui.activity.training.SwingEvalCountActivity;
import com.ixbetia.ble.BleControllerTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cloud.CloudServer;
import cloud.TestCloud;
import unnamed.AppPreferences;
import unnamed.JsonUtils;
import unnamed.MetricSummaryProvider;

/** Job 4: a drill's test with the stand-in sensor's swings ends in its report, stored, uploaded and listed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoachTestReportTest {

    @Before
    @After
    public void releaseBluetooth() throws Exception {
        // A new CoachPlanTest instance is made because its release method is not static; this
        // class runs it both before and after every test too.
        new CoachPlanTest().releaseBluetooth();
    }

    @Test
    public void sensorTestOfADrillEndsInItsReportStoredUploadedAndListed() throws Exception {
        // The cloud is started here and handed on, so the helper can wait for the upload.
        TestReportActivity report = testADrillWithTheSensor(TestCloud.start());
        seen(report.findViewById(R.id.tv_value)); // in its level's colour
        seen(report.findViewById(R.id.charView_swing));
        seen(find(report.findViewById(R.id.layout_start_over), "Start over"));
        seen(find(report.findViewById(R.id.layout_share), "Share"));
        TestHistoryActivity history = testHistory();
        // The grid fills after the cloud answers; the extra idle afterwards lets its cells be laid
        // out before they are searched.
        TestCloud.idleUntil(() -> ((GridView) history.findViewById(R.id.gridview)).getCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        seen(find(history.findViewById(R.id.gridview), "Total tests: 1"));
        seen(find(history.findViewById(R.id.gridview), "Vertical angle")); // the grid's third cell
    }

    /** The test history, from the coach tab's history (top bar). */
    private static TestHistoryActivity testHistory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // rl_bottom_1 selects the coach tab, whose top-bar right button opens the coach history.
        main.findViewById(R.id.rl_bottom_1).performClick();
        main.findViewById(R.id.iv_top_bar_right).performClick();
        CoachHistoryActivity plans = next(main, CoachHistoryActivity.class);
        RecyclerView list = plans.findViewById(R.id.rv_recyclerView);
        // The history list has rows only once the cloud has answered.
        TestCloud.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        seen(inList(list, "Test history")).performClick();
        return next(plans, TestHistoryActivity.class);
    }

    @Test
    public void theHistoryGridOpensAMetricsListOfStoredTestsWhoseRowOpensTheReport() throws Exception {
        testADrillWithTheSensor(TestCloud.start());
        // The first stored row is the report the sensor test just made.
        TestReport first = ZeppApplication.getDaoSession().getTestReportDao().loadAll().get(0);
        // A round trip through JSON gives a separate object with the same fields.
        TestReport second = JsonUtils.fromJson(JsonUtils.toJson(first), TestReport.class);
        // Both id fields are cleared, so the copy is saved as its own record and not as the first.
        second.set_id(null);
        second.setId(null);
        // Created one second earlier, so the copy is the older of the two reports.
        second.setClient_created(first.getClient_created() - 1000);
        DBManager.getInstance().saveTestReport(second);

        TestHistoryActivity history = testHistory();
        GridView grid = history.findViewById(R.id.gridview);
        TestCloud.idleUntil(() -> grid.getCount() > 0);
        String name = MetricSummaryProvider.getMetricName(first.getFeatured_metric());
        // Cells are made through the adapter rather than read from the grid's children, and every
        // cell whose metric name matches the featured metric is clicked, since the loop does not
        // stop at a match.
        for (int i = 0; i < grid.getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            if (name.contentEquals(((TextView) cell.findViewById(R.id.tv_metricName)).getText())) cell.performClick();
        }
        TestHistoryListActivity list = next(history, TestHistoryListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        TestCloud.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Each check advances the clock by 100 ms; the wait ends at exactly three items.
            return rows.getAdapter().getItemCount() == 3;
        });
        // Position 0 holds a title row, so the first report row is at position 1.
        assertEquals(CoachPlanItem.ItemType.COMMON_TITLE.toInt(), rows.getAdapter().getItemViewType(0));
        assertFalse(list.findViewById(R.id.tv_nodata).isShown()); // no empty text over the list
        // The idle lays out the list so position 1 has a bound holder to click.
        shadowOf(Looper.getMainLooper()).idle();
        seen(rows.findViewHolderForAdapterPosition(1).itemView).performClick();
        next(list, TestReportActivity.class);
    }

    @Test
    public void theStoredReportsHourKeyNamesItsCalendarMonth() throws Exception {
        testADrillWithTheSensor(TestCloud.start());
        TestReport stored = ZeppApplication.getDaoSession().getTestReportDao().loadAll().get(0);
        // The same timestamp ($1) supplies year, two-digit month 01 to 12, day and hour, in the
        // default time zone, which gives a yyyyMMddHH key that the stored hour field must equal.
        assertEquals(String.format("%1$tY%1$tm%1$td%1$tH", stored.getClient_created()), stored.getClient_hour());
    }

    /** The current plan's drill done, from the coach tab: its drill-complete screen with the test button tapped (it answers touches). */
    private static DrillCompleteActivity drillTestTapped(long planId, String drillName) {
        // Plan 1 is started and opened from the coach tab.
        CoachPlansActivity plan = CoachPlanTest.currentPlan(planId);
        rowOf(inList((RecyclerView) plan.findViewById(R.id.rv_recyclerView), drillName)).performClick();
        DrillDetailActivity drill = next(plan, DrillDetailActivity.class);
        drill.findViewById(R.id.bt_practice_drill).performClick();
        // The task screen is built straight from the queued Intent, and its controller is kept so
        // it can be taken through pause, stop and destroy below.
        ActivityController<TaskDetailActivity> task = Robolectric.buildActivity(TaskDetailActivity.class, shadowOf(drill).getNextStartedActivity()).setup();
        task.get().findViewById(R.id.bt_task_next).performClick(); // the drill's one task ended
        DrillCompleteActivity complete = next(task.get(), DrillCompleteActivity.class);
        task.pause().stop().destroy(); // it finished itself: destroyed, as on a phone, it lets go of the sensor's swings
        assertEquals("Next drill", seenText(complete.findViewById(R.id.tv_drill_complete_or_next))); // the plan's other drill
        seen(find(complete.findViewById(R.id.click_zoom_test), "Take test"));
        // The test control answers touches, so it is tapped; the dialog it raises is left for the
        // caller.
        CoachPlanTest.tap(complete.findViewById(R.id.click_zoom_test));
        return complete;
    }

    /** The test of the current plan's drill, from the coach tab's plan, with ten sensor swings: its report. */
    private static TestReportActivity testADrillWithTheSensor(CloudServer cloud) throws Exception {
        // withBat receives the signed-in user and returns it, and the same user is later passed to
        // the swing count.
        User me = BleControllerTest.withBat(TestCloud.signedIn("me@example.com", "secret"));
        AppPreferences.getInstance().setAcceptGdpr(true);
        // Plan 2's "Heavy bat" drill is the one tested.
        CoachPlansActivity plan = CoachPlanTest.currentPlan(2);
        rowOf(inList((RecyclerView) plan.findViewById(R.id.rv_recyclerView), "Heavy bat")).performClick();
        DrillDetailActivity drill = next(plan, DrillDetailActivity.class);
        drill.findViewById(R.id.iv_drill_test).performClick(); // a drill of a sensor test only
        SwingEvalCountActivity count = next(drill, SwingEvalCountActivity.class);
        CoachPlanTest.tenSwingsCounted(count, me);
        TestReportActivity report = next(count, TestReportActivity.class);
        // The wait lasts until the cloud holds a report, and only its first row is read.
        TestCloud.idleUntil(() -> !cloud.table("test_reports").isEmpty());
        JsonObject sent = cloud.table("test_reports").get(0);
        // Ten, matching the swings that tenSwingsCounted sends.
        assertEquals(10, sent.get("swing_count").getAsInt());
        return report;
    }

    @Test
    public void enteredResultsWithoutSensorMakeTheReportsStoredUploadedAndAveraged() {
        CloudServer cloud = TestCloud.start();
        TestCloud.signedIn("me@example.com", "secret");
        AppPreferences.getInstance().setAcceptGdpr(true);
        // Plan 1's "Soft toss" drill, with the test button tapped.
        DrillCompleteActivity complete = drillTestTapped(1, "Soft toss");
        // The dialog raised by the tap offers a test without the sensor.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_test_without_sensor).performClick();
        TrainingWithoutSensorActivity training = next(complete, TrainingWithoutSensorActivity.class);
        int[] hits = {6, 9}; // of 10 balls each
        // test counts from 1, so hits[test - 1] gives 6, then 9, and the same number is the
        // expected upload count for that round.
        for (int test = 1; test <= hits.length; test++) {
            training.findViewById(R.id.bt_enter_test_result).performClick();
            TestWithoutSensorResultActivity result = next(training, TestWithoutSensorResultActivity.class);
            for (int i = 0; i < hits[test - 1]; i++) {
                // One click per hit, with an idle after each so every count update runs before the
                // next.
                result.findViewById(R.id.iv_add_hit).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            seen(result.findViewById(R.id.swing_view_testresult)); // the entered balls
            result.findViewById(R.id.bt_enter_test_report).performClick();
            TestWithoutSensorReportActivity report = next(result, TestWithoutSensorReportActivity.class);
            Bitmap ring = OnScreen.drawn(report.findViewById(R.id.swing_view_test_report));
            int lime = Color.rgb(175, 228, 68); // the ring's score colour
            // The pixel at (1, 1) of the drawn ring must reach a 4.5 contrast ratio against the
            // score colour, the WCAG minimum for normal text.
            assertTrue("the score reads", OnScreen.contrast(lime, ring.getPixel(1, 1)) >= 4.5);
            assertEquals("Next drill", seenText(report.findViewById(R.id.tv_next_drill)));
            seen(find(report.findViewById(R.id.click_zoom_share), "Share"));
            seen(find(report.findViewById(R.id.click_zoom_redo), "Redo"));
            // A final copy of the round number for the lambda below.
            int times = test;
            // The cloud keeps a single row whose test_times must reach the round number: 1 after
            // the first round, 2 after the second.
            TestCloud.idleUntil(() -> !cloud.table("non_sensor_tests").isEmpty()
                    && cloud.table("non_sensor_tests").get(0).get("test_times").getAsInt() == times);
            TestCloud.idleUntil(() -> DBManager.getInstance().getNonSensorTestHistories(2).isEmpty()); // the cloud's report stored
        }
        // A new screen built from the same Intent, so its totals are loaded again.
        TrainingWithoutSensorActivity again = Robolectric.buildActivity(TrainingWithoutSensorActivity.class, training.getIntent()).setup().get();
        TextView highScore = again.findViewById(R.id.numview_high_score).findViewById(R.id.tv_num_value);
        TestCloud.idleUntil(() -> "90".equals(highScore.getText().toString())); // shown after the screen's sync with the cloud
        // With 6 and 9 hits of 10, the high score is 90 (9 of 10) and the lifetime average 75,
        // half of 60 plus 90.
        assertEquals("75", ((TextView) again.findViewById(R.id.numview_life_time_avg).findViewById(R.id.tv_num_value)).getText().toString());
    }
}
