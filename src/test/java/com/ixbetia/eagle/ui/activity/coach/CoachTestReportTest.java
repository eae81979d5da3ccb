package com.ixbetia.eagle.ui.activity.coach;

import static com.ixbetia.eagle.ui.activity.coach.CoachPlanTest.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.TestReport;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.CoachPlanItem;
import com.ixbetia.eagle.ui.activity.content.TrainingWithoutSensorActivity;
import com.ixbetia.eagle.ui.activity.training.SwingEvalCountActivity;
import com.ixbetia.ble.BleControllerTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cloud.CloudServer;
import cloud.TestCloud;
import unnamed.JsonUtils;
import unnamed.MetricSummaryProvider;

/** Job 4: a drill's test with the stand-in sensor's swings ends in its report, stored, uploaded and listed. */
@RunWith(RobolectricTestRunner.class)
public class CoachTestReportTest {

    @Before
    @After
    public void releaseBluetooth() throws Exception {
        new CoachPlanTest().releaseBluetooth();
    }

    @Test
    public void sensorTestOfADrillEndsInItsReportStoredUploadedAndListed() throws Exception {
        testADrillWithTheSensor(TestCloud.start());
        TestHistoryActivity history = Robolectric.buildActivity(TestHistoryActivity.class).setup().get();
        TestCloud.idleUntil(() -> ((GridView) history.findViewById(R.id.gridview)).getCount() > 0);
    }

    @Test
    public void theHistoryGridOpensAMetricsListOfStoredTestsWhoseRowOpensTheReport() throws Exception {
        testADrillWithTheSensor(TestCloud.start());
        TestReport first = ZeppApplication.getDaoSession().getTestReportDao().loadAll().get(0);
        TestReport second = JsonUtils.fromJson(JsonUtils.toJson(first), TestReport.class);
        second.set_id(null);
        second.setId(null);
        second.setClient_created(first.getClient_created() - 1000);
        DBManager.getInstance().saveTestReport(second);

        TestHistoryActivity history = Robolectric.buildActivity(TestHistoryActivity.class).setup().get();
        GridView grid = history.findViewById(R.id.gridview);
        TestCloud.idleUntil(() -> grid.getCount() > 0);
        String name = MetricSummaryProvider.getMetricName(first.getFeatured_metric());
        for (int i = 0; i < grid.getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            if (name.contentEquals(((TextView) cell.findViewById(R.id.tv_metricName)).getText())) cell.performClick();
        }
        TestHistoryListActivity list = next(history, TestHistoryListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        TestCloud.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return rows.getAdapter().getItemCount() == 3;
        });
        assertEquals(CoachPlanItem.ItemType.COMMON_TITLE.toInt(), rows.getAdapter().getItemViewType(0));
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(1));
        rows.getAdapter().bindViewHolder(row, 1);
        row.itemView.performClick();
        next(list, TestReportActivity.class);
    }

    /** A started plan's drill done: its drill-complete screen with the test button tapped (it answers touches). */
    private static DrillCompleteActivity drillTestTapped(long planId, long drillId) {
        DBManager.getInstance().startPlan(planId);
        Intent intent = new Intent(ZeppApplication.getContext(), DrillCompleteActivity.class);
        intent.putExtra("planHistoryLocalId", DBManager.getInstance().getLatestPlanHistory().get_id());
        intent.putExtra("drillId", drillId);
        intent.putExtra("planId", planId);
        DrillCompleteActivity complete = Robolectric.buildActivity(DrillCompleteActivity.class, intent).setup().get();
        CoachPlanTest.tap(complete.findViewById(R.id.click_zoom_test));
        return complete;
    }

    private static void testADrillWithTheSensor(CloudServer cloud) throws Exception {
        User me = BleControllerTest.withBat(TestCloud.signedIn("me@example.com", "secret"));
        DrillCompleteActivity complete = drillTestTapped(2, 21);
        SwingEvalCountActivity count = next(complete, SwingEvalCountActivity.class);
        CoachPlanTest.tenSwingsCounted(count, me);
        next(count, TestReportActivity.class);
        TestCloud.idleUntil(() -> !cloud.table("test_reports").isEmpty());
        JsonObject sent = cloud.table("test_reports").get(0);
        assertEquals(10, sent.get("swing_count").getAsInt());
    }

    @Test
    public void enteredResultsWithoutSensorMakeTheReportsStoredUploadedAndAveraged() {
        CloudServer cloud = TestCloud.start();
        TestCloud.signedIn("me@example.com", "secret");
        DrillCompleteActivity complete = drillTestTapped(1, 12);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_test_without_sensor).performClick();
        TrainingWithoutSensorActivity training = next(complete, TrainingWithoutSensorActivity.class);
        int[] hits = {6, 9}; // of 10 balls each
        for (int test = 1; test <= hits.length; test++) {
            training.findViewById(R.id.bt_enter_test_result).performClick();
            TestWithoutSensorResultActivity result = next(training, TestWithoutSensorResultActivity.class);
            for (int i = 0; i < hits[test - 1]; i++) {
                result.findViewById(R.id.iv_add_hit).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            result.findViewById(R.id.bt_enter_test_report).performClick();
            next(result, TestWithoutSensorReportActivity.class);
            int times = test;
            TestCloud.idleUntil(() -> !cloud.table("non_sensor_tests").isEmpty()
                    && cloud.table("non_sensor_tests").get(0).get("test_times").getAsInt() == times);
            TestCloud.idleUntil(() -> DBManager.getInstance().getNonSensorTestHistories(2).isEmpty()); // the cloud's report stored
        }
        TrainingWithoutSensorActivity again = Robolectric.buildActivity(TrainingWithoutSensorActivity.class, training.getIntent()).setup().get();
        TextView highScore = again.findViewById(R.id.numview_high_score).findViewById(R.id.tv_num_value);
        TestCloud.idleUntil(() -> "90".equals(highScore.getText().toString())); // shown after the screen's sync with the cloud
        assertEquals("75", ((TextView) again.findViewById(R.id.numview_life_time_avg).findViewById(R.id.tv_num_value)).getText().toString());
    }
}
