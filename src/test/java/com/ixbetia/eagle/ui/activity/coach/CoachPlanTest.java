/*
 * Drives the coach tab through Robolectric: a test builds a real activity, clicks or touches its
 * views, then builds the next activity from the Intent that click queued, and checks on-screen
 * text, the local database and the test cloud's tables. The static helpers are shared with
 * CoachTestReportTest. next, currentPlan and tenSwingsCounted move between screens. find, inList,
 * rowOf, drillCount and seenText read views. tap and draggedToEnd deliver touches. Before each
 * test, setup releases Bluetooth and signs a user in against a fresh cloud, and Bluetooth is
 * released again after each test.
 */
package com.ixbetia.eagle.ui.activity.coach;

import static com.ixbetia.eagle.OnScreen.seen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.ui.activity.main.MainActivity;
import com.ixbetia.eagle.ui.activity.profile.MyAccountActivity;
import com.ixbetia.eagle.ui.activity.profile.SettingActivity;
import com.ixbetia.eagle.ui.activity.training.SwingEvalCountActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import com.ixbetia.ble.BleControllerTest;
import com.ixbetia.eagle.data.dao.PlanHistory;
import com.ixbetia.eagle.data.dao.User;

import cloud.CloudServer;
import cloud.TestCloud;
import sensorstub.BatSensor;
import unnamed.AppPreferences;
import unnamed.CoachManager;

/** The coach tab's jobs, each started from the Intent its route builds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoachPlanTest {

    /**
     * The cloud started by signIn; tests read its tables to check what the app uploaded.
     */
    private CloudServer cloud;
    /**
     * The signed-in user; its id tags the sensor swings, and it is passed to
     * BleControllerTest.withBat.
     */
    private User me;

    /**
     * Runs both before and after every test, so a sensor connection left by one test does not
     * reach the next.
     */
    @Before
    @After
    public void releaseBluetooth() throws Exception {
        // Draining queued main-looper tasks first lets them run before the release rather than
        // after it.
        shadowOf(Looper.getMainLooper()).idle();
        BleControllerTest.releaseBluetooth();
    }

    @Before
    public void signIn() {
        // A fresh cloud each test, so table rows such as plan_histories index 0 belong to this
        // test only.
        cloud = TestCloud.start();
        me = TestCloud.signedIn("me@example.com", "secret");
        AppPreferences.getInstance().setAcceptGdpr(true);
    }

    /** The plan started, as the coach tab's current plan opens it. */
    public static CoachPlansActivity currentPlan(long planId) {
        // The plan is stored as started before MainActivity is built, so the main screen it builds
        // has a current-plan layout for the click below to open.
        DBManager.getInstance().startPlan(planId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_currentPlan).performClick();
        return next(main, CoachPlansActivity.class);
    }

    /** Starts the screen that the last click on {@code from} started. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Idling first runs click handling posted to the main looper, so the Intent has been
        // queued by the time it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the Intent from the shadow's queue, so asking again for
        // the same click finds a later Intent or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // If the click started nothing, intent is null and this line throws instead of failing the
        // assertion.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The exact Intent is handed over, so extras the click put on it reach the new screen;
        // setup takes it through create, start and resume.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling again runs work the new screen posted during setup, such as list loads, before
        // the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The first shown view under {@code root} holding {@code text}, or null. */
    public static View find(View root, String text) {
        // Depth-first, children in index order; the whole text must match, not a part, and
        // visibility is not checked here, which is why callers pass results through seen.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Null when no TextView in the subtree has exactly that text, for example a RecyclerView
        // row not yet bound.
        return null;
    }

    /** Scrolls {@code list} row by row until a row shows {@code text}. */
    public static View inList(RecyclerView list, String text) {
        // The bound is the adapter's item count, not the child count, because the list holds views
        // only for rows near the window; rows are brought in one at a time. The method returns
        // null once the last row has been tried.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle(); // the window lays the list out again
            // The whole list is searched, so a row before position i that is still attached can
            // match too.
            View found = find(list, text);
            if (found != null) return found;
        }
        return null;
    }

    /** A finger drags {@code list} up through the window (down, moves, held still, up) until its last row shows. */
    public static RecyclerView draggedToEnd(Activity screen, RecyclerView list) {
        int[] at = new int[2];
        // Index 0 receives x and index 1 receives y in window coordinates, which is what the
        // activity's dispatchTouchEvent expects.
        list.getLocationInWindow(at);
        // The finger starts at 90% of the list's height and ends at 10%, in its horizontal middle;
        // a list at y 200 that is 1000 high is dragged from y 1100 up to 300.
        float x = at[0] + list.getWidth() / 2f, from = at[1] + list.getHeight() * 0.9f, to = at[1] + list.getHeight() * 0.1f;
        // A list already showing its end gets no drag; otherwise it is dragged again while
        // canScrollVertically(1) says more content lies below.
        for (int drags = 0; list.canScrollVertically(1); drags++) {
            // Ten drags at most, so a list that ignores the touches fails here instead of looping
            // forever.
            assertTrue("the list moves under the finger", drags < 10);
            long t = SystemClock.uptimeMillis();
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
            for (int i = 1; i <= 10; i++) {
                // Ten moves 20 ms apart, each a tenth of the way; move 5 sits at the midpoint at t
                // + 100.
                screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
            }
            // The last move is at t + 200, so the finger rests 800 ms before lifting, which ends
            // the drag without a fast flick carrying the list on.
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, to, 0));
            // Running the scroll's queued work lets canScrollVertically be checked against the new
            // position.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    /** The text of {@code view} as the user reads it. */
    public static String seenText(View view) {
        // Throws ClassCastException for a view that is not a TextView.
        return seen((TextView) view).getText().toString();
    }

    /**
     * Climbs parents until it reaches the direct child of a RecyclerView, that is, the row holding
     * the view; a view with no RecyclerView above it ends in an exception.
     */
    public static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** A plan row's drill count as the user reads it: its shown texts in a line. */
    static String drillCount(View row) {
        ViewGroup count = row.findViewById(R.id.layout_drillCount);
        StringBuilder read = new StringBuilder();
        // Hidden children are skipped, so the result follows what the row shows: "0/1 drills" for
        // a started plan, "1 drills" for one that has not started.
        for (int i = 0; i < count.getChildCount(); i++) {
            if (count.getChildAt(i).isShown()) read.append(seenText(count.getChildAt(i)));
        }
        return read.toString();
    }

    /** Taps a view that answers touches (a ClickZoomView). */
    public static void tap(View view) {
        // A down then an up at (1, 1) in the view's own coordinates, sent straight to the view.
        // performClick sends no touch events, so a view that reacts only to touches needs this.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** The swing count screen counts ten swings of the connected stand-in sensor, then starts its next screen. */
    static void tenSwingsCounted(Activity count, User me) throws InterruptedException {
        BatSensor sensor = BleControllerTest.connected();
        // Ten swings under the user's id.
        BleControllerTest.swings(sensor, me.getId(), 10);
        TestCloud.idleUntil(() -> {
            // The condition advances the main looper's clock by 100 ms on each check, so timed
            // work on the count screen gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // peek leaves the Intent queued, so the caller's next() can still take it.
            return shadowOf(count).peekNextStartedActivity() != null;
        });
    }

    @Test
    public void plansOfAFocusAreListedAndOneStarts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View prompt = main.findViewById(R.id.layout_create_plan);
        seen(main.findViewById(R.id.tv_add_plan_desc));
        // The prompt's description only has to be visible; its title is checked word for word.
        assertEquals("Choose a plan", seenText(main.findViewById(R.id.tv_add_plan)));
        prompt.performClick();
        Activity focuses = next(main, com.ixbetia.eagle.ui.activity.content.FocusListActivity.class);
        RecyclerView focusList = (RecyclerView) focuses.findViewById(R.id.rv_foucs); // the coach's focuses
        // The row found by its text is read again through its title view, which pins "Timing" to
        // the title field.
        assertEquals("Timing", seenText(rowOf(inList(focusList, "Timing")).findViewById(R.id.ftv_title)));
        rowOf(inList(focusList, "Bat speed")).performClick();
        CoachPlansActivity plans = next(focuses, CoachPlansActivity.class);

        RecyclerView list = draggedToEnd(plans, (RecyclerView) plans.findViewById(R.id.rv_recyclerView)); // the second plan
        seen(find(list, "PRACTICE DRILLS (1)"));
        // The set-plan control is looked up in the same row as "Power path", so the click starts
        // that plan and not another.
        seen(rowOf(seen(find(list, "Power path"))).findViewById(R.id.tv_setPlan)).performClick();
        // The latest stored history points at plan 2, the plan whose row was clicked.
        assertEquals(2L, DBManager.getInstance().getLatestPlanHistory().getPlan_id().longValue());
        MainActivity back = next(plans, MainActivity.class);
        assertEquals("Power path", seenText(back.findViewById(R.id.tv_curPlanName)));
    }

    @Test
    public void drillDoneWithSensorSwingsCompletesThePlanStoredAndUploaded() throws Exception {
        // Plan 2 has one drill.
        CoachPlansActivity plan = currentPlan(2);
        View drills = rowOf(plan.findViewById(R.id.layout_drillCount)); // the current plan's drills: none done of 1
        assertEquals("0/1 drills", drillCount(drills));
        assertEquals("Start drills", seenText(drills.findViewById(R.id.tv_setPlan)));
        // the page's last row: the plan that comes next
        View nextPlan = rowOf(inList((RecyclerView) plan.findViewById(R.id.rv_recyclerView), "Next plan"));
        seen(find(nextPlan, "Quick hands"));
        // Opening the "Heavy bat" drill leads to its detail, then to its task.
        seen(rowOf(inList((RecyclerView) plan.findViewById(R.id.rv_recyclerView), "Heavy bat"))).performClick();
        DrillDetailActivity drill = next(plan, DrillDetailActivity.class);
        drill.findViewById(R.id.bt_practice_drill).performClick();
        TaskDetailActivity task = next(drill, TaskDetailActivity.class);

        // The user gets a bat before the sensor connects, and the three swings are sent under the
        // user's id.
        BleControllerTest.withBat(me);
        BatSensor sensor = BleControllerTest.connected();
        BleControllerTest.swings(sensor, me.getId(), 3);
        TextView count = task.findViewById(R.id.tv_swing_num);
        TestCloud.idleUntil(() -> "3".equals(count.getText().toString())); // the swing's event comes after it is stored
        task.findViewById(R.id.bt_task_next).performClick();
        DrillCompleteActivity complete = next(task, DrillCompleteActivity.class);
        // The plan's only drill is done, so the complete screen says the whole plan is finished.
        assertEquals("Plan complete", seenText(complete.findViewById(R.id.tv_drill_complete_or_next)));
        // The next control answers touches rather than clicks.
        tap(complete.findViewById(R.id.click_zoom_next));
        next(complete, PlanCompleteActivity.class);

        PlanHistory stored = DBManager.getInstance().getLatestPlanHistory();
        // The finished status is checked in the local database before the upload is awaited.
        assertEquals(CoachManager.STATUS_FINISHED, stored.getPlan_status().intValue());
        // Only the first row of plan_histories is watched, and the wait lasts until its status
        // turns finished.
        TestCloud.idleUntil(() -> cloud.table("plan_histories").get(0).get("plan_status").getAsInt() == CoachManager.STATUS_FINISHED);
        // The uploaded finish time must equal the stored one exactly.
        assertEquals(stored.getFinished_at().longValue(), cloud.table("plan_histories").get(0).get("finished_at").getAsLong());
    }

    @Test
    public void recommendMyFocusFromTheNextPlanRowRecommendsFromTenSwings() throws Exception {
        CoachPlansActivity plan = currentPlan(1); // two drills: its last row, the next plan, lies below the window
        View choose = seen(find(rowOf(find(draggedToEnd(plan, plan.findViewById(R.id.rv_recyclerView)), "Next plan")), "Choose a plan"));
        // The text sits inside the view that answers touches, so its parent is tapped.
        tap((View) choose.getParent());
        TextView focus = ShadowDialog.getLatestDialog().findViewById(R.id.bt_test_without_sensor);
        // trim lets the label carry surrounding whitespace.
        assertEquals("Recommend My Focus", focus.getText().toString().trim());
        focus.performClick();
        SwingEvalCountActivity count = next(plan, SwingEvalCountActivity.class);

        // withBat returns the user it equips, who is then handed to the swing count.
        tenSwingsCounted(count, BleControllerTest.withBat(me));
        // After the count, the recommendation opens as a plan screen.
        CoachPlansActivity recommended = next(count, CoachPlansActivity.class);
        View row = rowOf(inList((RecyclerView) recommended.findViewById(R.id.rv_recyclerView), "Recommended plan"));
        // the swings' time to impact (.158 s) and bat speed at impact both rate best against the goals: bat speed goes first
        seen(find(row, "Work on your bat speed"));
        seen(find(row, "Quick hands"));
        assertFalse(row.findViewById(R.id.tv_countDrill).isShown()); // the row shows no drill count
        seen(find(row, "Share"));
        // The "Start over" text sits inside a touch-answering parent, which restarts the swing
        // count.
        tap((View) seen(find(row, "Start over")).getParent());
        next(recommended, SwingEvalCountActivity.class);
    }

    @Test
    public void coachHistoryListsTheStartedPlans() {
        CoachPlansActivity current = currentPlan(1); // Quick hands; its next plan, Power path, is not started
        View nextPlan = rowOf(find(draggedToEnd(current, current.findViewById(R.id.rv_recyclerView)), "Next plan"));
        seen(find(nextPlan, "View this plan")).performClick();
        CoachPlansActivity viewed = next(current, CoachPlansActivity.class);
        View row = rowOf(seen(inList((RecyclerView) viewed.findViewById(R.id.rv_recyclerView), "Power path")));
        assertEquals("1 drills", drillCount(row)); // no "/" before a count of done drills
        assertEquals("Set as current plan", seenText(row.findViewById(R.id.tv_setPlan)));
        row.findViewById(R.id.tv_setPlan).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_top).performClick(); // "Yes, start the next plan"
        MainActivity main = next(viewed, MainActivity.class);
        // Two cloud rows: one for the first plan and one for the plan just set as current.
        TestCloud.idleUntil(() -> cloud.table("plan_histories").size() == 2);
        main.findViewById(R.id.iv_top_bar_right).performClick();
        CoachHistoryActivity history = next(main, CoachHistoryActivity.class);
        // The history list fills only after the cloud answers, so the wait is on its adapter's
        // count.
        TestCloud.idleUntil(() -> ((RecyclerView) history.findViewById(R.id.rv_recyclerView)).getAdapter().getItemCount() > 0);

        RecyclerView list = (RecyclerView) history.findViewById(R.id.rv_recyclerView);
        seen(inList(list, "Quick hands"));
        // The row's background image opens the plan.
        seen(rowOf(seen(inList(list, "Power path"))).findViewById(R.id.iv_his_bg)).performClick();
        assertFalse(history.findViewById(R.id.tv_nodata).isShown()); // no empty text over the list
        CoachPlansActivity started = next(history, CoachPlansActivity.class); // the started plan: none done of 1
        assertEquals("0/1 drills", drillCount(rowOf(inList((RecyclerView) started.findViewById(R.id.rv_recyclerView), "Power path"))));
    }

    @Test
    public void softballChosenInMyAccountGivesTheCoachSoftballsPlans() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_my_acconut).performClick();
        MyAccountActivity account = next(settings, MyAccountActivity.class);
        ((TextView) account.findViewById(R.id.tv_firstName)).setText("Ann");
        ((TextView) account.findViewById(R.id.tv_lastName)).setText("Lee");
        // The second choice of the sport selector must hold "Softball" before it is clicked.
        View softball = account.findViewById(R.id.view_sport).findViewById(R.id.layout_2);
        assertNotNull(find(softball, "Softball"));
        softball.performClick();
        account.findViewById(R.id.iv_top_bar_left).performClick();
        // The top bar's left button finishes the account screen.
        assertTrue(account.isFinishing());

        // A new main screen built after the change, so the coach tab reads the sport now chosen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_bottom_1).performClick(); // the coach tab
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tv_viewPlans).performClick();
        Activity focuses = next(main, com.ixbetia.eagle.ui.activity.content.FocusListActivity.class);
        rowOf(inList((RecyclerView) focuses.findViewById(R.id.rv_foucs), "Home runs")).performClick();
        CoachPlansActivity plans = next(focuses, CoachPlansActivity.class);
        // Under the "Home runs" focus, a softball plan must be listed.
        seen(inList((RecyclerView) plans.findViewById(R.id.rv_recyclerView), "Fastpitch power"));
    }
}
