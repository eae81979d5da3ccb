/*
 * Runs a test without sensor end to end against TestCloud. The "Soft toss" drill of coach plan 1
 * opens a test dialog, whose without-sensor button starts the test screen; the result screen then
 * counts three hits and sends the report. The test waits until the cloud's non_sensor_tests table
 * holds the upload and checks its featured and total ball counts. It then rebuilds the test screen
 * from the same Intent and checks that one test is counted. The CloudServer returned by
 * TestCloud.start is kept so its table can be read after the upload.
 */
package com.ixbetia.eagle.ui.activity.content;

import static com.ixbetia.eagle.OnScreen.seen;
import static com.ixbetia.eagle.ui.activity.coach.CoachPlanTest.currentPlan;
import static com.ixbetia.eagle.ui.activity.coach.CoachPlanTest.inList;
import static com.ixbetia.eagle.ui.activity.coach.CoachPlanTest.next;
import static com.ixbetia.eagle.ui.activity.coach.CoachPlanTest.rowOf;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.activity.coach.CoachPlansActivity;
import com.ixbetia.eagle.ui.activity.coach.DrillDetailActivity;
import com.ixbetia.eagle.ui.activity.coach.TestWithoutSensorResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import cloud.CloudServer;
import cloud.TestCloud;
import unnamed.AppPreferences;

/** Training without sensor: a drill's test without sensor from the coach tab, the result entered stored and counted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrainingWithoutSensorTest {

    /**
     * Reads the text without the seen check, so it can be polled inside idleUntil while the title
     * is still empty.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text as the user reads it. */
    private static String seenText(android.view.View screen, int id) {
        // The cast fails with ClassCastException if the id does not name a TextView.
        return seen((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theEnteredResultIsStoredAndCounted() {
        CloudServer cloud = TestCloud.start();
        TestCloud.signedIn("me@example.com", "secret");
        AppPreferences.getInstance().setAcceptGdpr(true);
        CoachPlansActivity plan = currentPlan(1);
        rowOf(inList((RecyclerView) plan.findViewById(R.id.rv_recyclerView), "Soft toss")).performClick();
        DrillDetailActivity drill = next(plan, DrillDetailActivity.class);
        drill.findViewById(R.id.iv_drill_test).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_test_without_sensor).performClick();
        TrainingWithoutSensorActivity screen = next(drill, TrainingWithoutSensorActivity.class);
        // The title is filled in only after loading, so the test idles until it has any text
        // before asserting on it.
        TestCloud.idleUntil(() -> text(screen, R.id.tv_without_test_title).length() > 0);
        assertEquals("Opposite field", seenText(screen.getWindow().getDecorView(), R.id.tv_without_test_title));

        screen.findViewById(R.id.bt_enter_test_result).performClick();
        TestWithoutSensorResultActivity result = next(screen, TestWithoutSensorResultActivity.class);
        assertEquals("How many line drives to right field?", seenText(result.getWindow().getDecorView(), R.id.tv_test_result_question));
        // Three taps of add hit, each after an idle, give the featured_ball_count of 3 checked
        // below.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle(); // the click debouncer lets the next click through
            result.findViewById(R.id.iv_add_hit).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        result.findViewById(R.id.bt_enter_test_report).performClick();
        TestCloud.idleUntil(() -> {
            // The table is checked while holding the cloud object's monitor, the same object
            // get(0) reads from below.
            synchronized (cloud) { // the upload's answer made whole
                return !cloud.table("non_sensor_tests").isEmpty();
            }
        }); // stored, uploaded, then dropped from the phone
        JsonObject uploaded = cloud.table("non_sensor_tests").get(0);
        assertEquals(3, uploaded.get("featured_ball_count").getAsInt());
        // The test never enters 10 itself; it is the total the uploaded row carries for this
        // drill's test.
        assertEquals(10, uploaded.get("total_ball_count").getAsInt());

        // Rebuilt from screen.getIntent(), the same test screen loads again after the upload, and
        // its count of tests should now read 1.
        TrainingWithoutSensorActivity again = Robolectric.buildActivity(TrainingWithoutSensorActivity.class, screen.getIntent()).setup().get();
        TestCloud.idleUntil(() -> text(again, R.id.tv_without_test_title).length() > 0);
        assertEquals("1", seenText(again.findViewById(R.id.numview_num_of_test), R.id.tv_num_value));
    }
}
