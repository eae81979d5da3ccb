/*
 * Robolectric tests of the swing evaluation flow started from the main screen. A connected
 * BatSensor sends swings, the count screen reaches its done text, and the report screen shows the
 * evaluation that is stored locally and uploaded. Each test starts a fresh TestCloud, gives the
 * signed-in account a bat and a connected sensor through BleControllerTest, accepts GDPR and opens
 * the evaluation landing screen before any swing. Progress is awaited with TestCloud.idleUntil on
 * cloud tables, local DBManager rows or view text. Each next screen is built from the intent the
 * previous one started.
 */
package com.ixbetia.eagle.ui.activity.training;

import static com.ixbetia.eagle.OnScreen.seen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixbetia.ble.BleControllerTest;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.bean.EvalReportBean;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Eval;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.activity.coach.CoachPlanTest;
import com.ixbetia.eagle.ui.activity.history.HistoryActivity;
import com.ixbetia.eagle.ui.activity.history.HistoryScreenTest;
import com.ixbetia.eagle.ui.activity.main.MainActivity;
import com.ixbetia.eagle.ui.activity.profile.SettingActivity;
import com.ixbetia.eagle.ui.widget.CombineLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import cloud.CloudServer;
import cloud.TestCloud;
import sensorstub.BatSensor;
import unnamed.AppPreferences;
import unnamed.HistoryEvalsListFragment;
import unnamed.JsonUtils;
import unnamed.UnitUtils;

/** Job 6: a counted evaluation with the stand-in sensor's swings ends in its report, stored and uploaded. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SwingEvalReportTest {

    /**
     * Annotated both Before and After, so Bluetooth is released on both sides of every test. The
     * looper is idled first so queued callbacks run before the release.
     */
    @Before
    @After
    public void releaseBluetooth() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        BleControllerTest.releaseBluetooth();
    }

    @Test
    public void threeSwingEvaluationEndsInItsStoredAndUploadedReport() throws Exception {
        CloudServer cloud = TestCloud.start();
        User me = BleControllerTest.withBat(TestCloud.signedIn("batter@example.com", "secret"));
        BatSensor sensor = BleControllerTest.connected();
        AppPreferences.getInstance().setAcceptGdpr(true);
        SwingEvalLandingActivity landing = SwingEvalTest.landing(Robolectric.buildActivity(MainActivity.class).setup().get());
        SwingEvalTest.tap(landing.findViewById(R.id.layout_clickview2));
        SwingEvalCountActivity count = Robolectric.buildActivity(SwingEvalCountActivity.class,
                shadowOf(landing).getNextStartedActivity()).setup().get();
        for (int i = 1; i <= 3; i++) {
            // n is an effectively final copy of i for the lambda, so the wait after swing 1
            // expects one cloud row, after swing 2 two, and after swing 3 three.
            int n = i;
            sensor.swing(BleControllerTest.swing());
            TestCloud.idleUntil(() -> cloud.table("swings").size() == n); // stored, then uploaded after the swing's event
        }
        // The done text is the s_done string with "!" appended; the wait compares against exactly
        // that.
        String done = count.getString(R.string.s_done) + "!";
        TextView swingNow = count.findViewById(R.id.tv_swingnow);
        TestCloud.idleUntil(() -> done.equals(swingNow.getText().toString()));
        seen(swingNow);
        seen(count.findViewById(R.id.swingEvalCountsView));
        // The report is started after a delay. Two seconds of looper time let it happen before the
        // next started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent intent = shadowOf(count).getNextStartedActivity();
        assertEquals(SubEvalReportActivity.class.getName(), intent.getComponent().getClassName());

        SubEvalReportActivity report = Robolectric.buildActivity(SubEvalReportActivity.class, intent).setup().get();
        // The wait covers two steps: the cloud has the evaluation, and the local row has taken a
        // non-zero eval_id from the cloud's answer.
        TestCloud.idleUntil(() -> !cloud.table("evals").isEmpty()
                && DBManager.getInstance().getEvals(0, me).get(0).getEval_id() != 0);
        List<Eval> stored = DBManager.getInstance().getEvals(0, me);
        assertEquals(1, stored.size());
        // The report is stored as a JSON string on the Eval row and parsed back here. Its swing
        // count must equal the three swings sent.
        EvalReportBean bean = JsonUtils.fromJson(stored.get(0).getEval_reports_data(), EvalReportBean.class);
        assertEquals(3, bean.getSwing_count());
        JsonObject sent = cloud.table("evals").get(0);
        // The local eval_id equals the cloud row's id, so the stored id came from the upload.
        assertEquals(sent.get("id").getAsLong(), stored.get(0).getEval_id());
        assertEquals(bean.getMetric_report().getBat_speed_impact(),
                sent.getAsJsonObject("metric_report").get("bat_speed_impact").getAsFloat(), 0.01f);
        assertEquals("Quick hands", seen((TextView) report.findViewById(R.id.tv_planName)).getText().toString()); // the plan row
        assertEquals("Bat speed basics / Outdoor", seen((TextView) report.findViewById(R.id.tv_auther)).getText().toString());
        assertEquals("Two drills that build bat speed.", seen((TextView) report.findViewById(R.id.tv_planDesc)).getText().toString());
        CombineLayout tile = report.findViewById(R.id.layout_bat_speed);
        TextView batSpeed = tile.getValue();
        assertEquals("Bat speed at impact", seen(tile.getTitle()).getText().toString());
        // The tile shows the stored speed converted by UnitUtils to the display unit and rounded
        // to a whole number; for example, 71.6 would show as 72.
        assertEquals(String.valueOf(Math.round(UnitUtils.toDisplaySpeedFloat(bean.getMetric_report().getBat_speed_impact()))),
                seen(batSpeed).getText().toString());
        assertEquals("mph", seen(tile.getUnitText()).getText().toString());
        seen(report.findViewById(R.id.layout_attack_angle).findViewById(R.id.tv_layout_value)); // the last tile

        SwingEvalTest.tap(seen(report.findViewById(R.id.layout_bat_speed).findViewById(R.id.layout_combin))); // the tile's detail
        shadowOf(Looper.getMainLooper()).idle();
        SubEvalReportDetailActivity detail = Robolectric.buildActivity(SubEvalReportDetailActivity.class,
                shadowOf(report).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The detail title joins the bat speed and average strings with one space.
        assertEquals(report.getString(R.string.str_common_bat_speed) + " " + report.getString(R.string.str_common_avg),
                ((TextView) detail.findViewById(R.id.tv_top_bar_title)).getText().toString());
        // The detail page must show the same number as the report tile it was opened from.
        assertEquals(batSpeed.getText().toString(),
                seen((TextView) detail.getViewPager().findViewById(R.id.tv_layout_value)).getText().toString());
        // a first evaluation has nothing before it to compare with
        assertEquals(View.GONE, detail.getViewPager().findViewById(R.id.tv_comparePrevious).getVisibility());
    }

    @Test
    public void evalHistoryRowsShowTheirReportsBatSpeedInKphAndMph() throws Exception {
        CloudServer cloud = TestCloud.start();
        User me = BleControllerTest.withBat(TestCloud.signedIn("batter@example.com", "secret"));
        AppPreferences.getInstance().setAcceptGdpr(true);
        BatSensor sensor = BleControllerTest.connected();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SwingEvalLandingActivity landing = SwingEvalTest.landing(main);
        SwingEvalTest.tap(landing.findViewById(R.id.layout_clickview2));
        SwingEvalCountActivity count = CoachPlanTest.next(landing, SwingEvalCountActivity.class);
        BleControllerTest.swings(sensor, me.getId(), 3);
        // Each check advances the looper 100 ms. peekNextStartedActivity leaves the intent queued
        // for CoachPlanTest.next to take.
        TestCloud.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(count).peekNextStartedActivity() != null;
        });
        CoachPlanTest.next(count, SubEvalReportActivity.class);
        TestCloud.idleUntil(() -> !cloud.table("evals").isEmpty() && DBManager.getInstance().getEvals(0, me).get(0).getEval_id() != 0);

        // The loop checks kph first and then mph. In the unit row, layout_2 picks kph and layout_1
        // picks mph.
        for (int unit : new int[]{R.string.str_unit_kph, R.string.str_common_mph}) { // the user's unit, set in the settings
            // The profile tab's left top-bar button opens the settings, where the unit is changed
            // before the history is opened.
            main.findViewById(R.id.rl_bottom_5).performClick();
            main.findViewById(R.id.iv_top_bar_left).performClick();
            CoachPlanTest.next(main, SettingActivity.class).findViewById(R.id.view_unit)
                    .findViewById(unit == R.string.str_unit_kph ? R.id.layout_2 : R.id.layout_1).performClick();
            landing.findViewById(R.id.iv_top_bar_right).performClick(); // the history, on its Eval tab
            Activity history = CoachPlanTest.next(landing, HistoryActivity.class);
            // The history holds several fragments; the evals list is the one of type
            // HistoryEvalsListFragment.
            View evals = history.getFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof HistoryEvalsListFragment).findFirst().get().getView();
            TestCloud.idleUntil(() -> evals.findViewById(R.id.ftv_left_value) != null);
            TextView value = evals.findViewById(R.id.ftv_left_value);
            // rowOf climbs from the value to its row, so the unit label and the click below belong
            // to the same entry.
            View row = CoachPlanTest.rowOf(value);
            assertEquals(history.getString(unit), seen((TextView) row.findViewById(R.id.ftv_unit)).getText().toString());
            row.performClick(); // the row's report
            Activity report = CoachPlanTest.next(history, SubEvalReportActivity.class);
            TextView batSpeed = report.findViewById(R.id.layout_bat_speed).findViewById(R.id.tv_layout_value);
            TestCloud.idleUntil(() -> batSpeed.getText().length() > 0);
            // The row's value and the report's bat speed must agree in each unit.
            assertEquals(seen(batSpeed).getText().toString(), seen(value).getText().toString());
        }
    }

    @Test
    public void quittingWithTheBackKeyWhileDoneShowsOpensNoReport() throws Exception {
        TestCloud.start();
        User me = BleControllerTest.withBat(TestCloud.signedIn("batter@example.com", "secret"));
        BatSensor sensor = BleControllerTest.connected();
        AppPreferences.getInstance().setAcceptGdpr(true);
        SwingEvalLandingActivity landing = SwingEvalTest.landing(Robolectric.buildActivity(MainActivity.class).setup().get());
        SwingEvalTest.tap(landing.findViewById(R.id.layout_clickview2));
        SwingEvalCountActivity count = CoachPlanTest.next(landing, SwingEvalCountActivity.class);
        BleControllerTest.swings(sensor, me.getId(), 3);
        TextView swingNow = count.findViewById(R.id.tv_swingnow);
        TestCloud.idleUntil(() -> (count.getString(R.string.s_done) + "!").equals(swingNow.getText().toString())); // the third swing's event comes after it is stored
        seen(swingNow);
        // A back key down event sent to the count screen stands for the phone's back key and
        // brings up the quit dialog.
        count.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); // the phone's back key
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_top).performClick(); // quit
        // Three seconds exceeds the two seconds after which a report started in the first test, so
        // a report would have been recorded by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(count.isFinishing());
        // getNextStartedActivity returns null when nothing was started, so no report followed the
        // quit.
        assertNull(shadowOf(count).getNextStartedActivity()); // no report of the quit evaluation
    }
}
