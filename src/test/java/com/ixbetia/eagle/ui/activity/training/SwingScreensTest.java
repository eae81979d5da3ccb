/*
 * Robolectric tests that drive the training tab's swing screens from end to end, with a test cloud
 * server that records uploads. Swings come either from a stubbed bat sensor on a connected
 * Bluetooth controller, or are inserted straight into the database and uploaded by storedSwing.
 * Each test starts its own cloud and signed-in user, then reaches its screen by following the
 * intents the app starts from MainActivity. The main looper is idled after clicks so that posted
 * work runs before anything is asserted. Tests that open the live screen destroy it at the end,
 * and Bluetooth is released around every test. compareWithTodays and tap have package visibility
 * so that TakeVideoTest can reuse them.
 */
package com.ixbetia.eagle.ui.activity.training;

import static com.ixbetia.eagle.OnScreen.seen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbetia.ble.BleControllerTest;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.activity.history.HistoryScreenTest;
import com.ixbetia.eagle.ui.activity.main.MainActivity;
import com.ixbetia.eagle.ui.widget.CombineLayout;
import com.ixbetia.eagle.util.ConnectSensorDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import cloud.CloudServer;
import cloud.TestCloud;
import sensorstub.BatSensor;
import unnamed.AppPreferences;
import unnamed.CloudService;
import unnamed.NumberFormatter;
import unnamed.UnitUtils;

/** The training tab's swing screens: live swings, their review, the compare of two. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SwingScreensTest {

    /**
     * Runs both before and after each test. Idling first lets messages posted by the previous
     * screen run, and only then is the Bluetooth stub released, so a sensor connected in one test
     * cannot reach the next.
     */
    @Before
    @After
    public void releaseBluetooth() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        BleControllerTest.releaseBluetooth();
    }

    @Test
    public void liveSwingShowsWithItsMetricsIsStoredAndUploaded() throws Exception {
        CloudServer cloud = TestCloud.start();
        // withBat gives the signed-in user a bat, so the sensor's swings are stored under this
        // user's id.
        User user = BleControllerTest.withBat(TestCloud.signedIn("me@example.com", "secret1"));
        AppPreferences.getInstance().setAcceptGdpr(true);
        BatSensor sensor = BleControllerTest.connected();
        ActivityController<SwingActivity> live = liveScreen();
        SwingActivity screen = live.get();

        // The stub sensor sends one swing. awaitSwings returns once the database holds one swing
        // for the user, and that stored row is the source of every expected value below.
        sensor.swing(BleControllerTest.swing());
        Swing swing = BleControllerTest.awaitSwings(user.getId(), 1).get(0);
        TestCloud.idleUntil(() -> cloud.table("swings").size() == 1); // uploaded, after the screen's event
        // The uploaded row must carry the same post-impact hand velocity as the local one, to
        // within 0.001 after its round trip as a JSON number.
        assertEquals(swing.getPost_impact_hand_vel(), cloud.table("swings").get(0).get("post_impact_hand_vel").getAsDouble(), 0.001);
        CombineLayout batSpeed = screen.findViewById(R.id.layout_bat_speed); // on the 3D tab
        // The expected text goes through the same conversion the screen uses: the pre-impact bat
        // velocity is converted to the display unit and then formatted. The check therefore holds
        // whatever unit the preferences select.
        assertEquals(NumberFormatter.formatFloat(UnitUtils.toDisplaySpeedFloat((float) swing.getPre_impact_bat_vel())),
                seen(batSpeed.getValue()).getText().toString());
        seen(screen.findViewById(R.id.rl_bottom_1)).performClick(); // the Metrics tab
        // The tab switch is posted, and idling lets it run before swing_index is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("#1", seen((TextView) screen.findViewById(R.id.swing_index)).getText().toString());
        CombineLayout timeToImpact = screen.findViewById(R.id.layout_time_to_impact);
        assertEquals(".158", seen(timeToImpact.getValue()).getText().toString()); // 79 samples of 2 ms, from a fifth of the peak turn to the hit
        live.pause().stop().destroy(); // leaves no screen subscribed to the swings of later tests
    }

    @Test
    public void pairSensorPromptShowsAgainADayAfterItWasAnswered() {
        TestCloud.start();
        BleControllerTest.withBat(TestCloud.signedIn("me@example.com", "secret1"));
        AppPreferences.getInstance().setAcceptGdpr(true);
        // 25 * 60 * 60 * 1000 = 90,000,000 ms, so the prompt was last answered 25 hours ago, more
        // than a day back.
        AppPreferences.getInstance().setSensorPermotion(System.currentTimeMillis() - 25 * 60 * 60 * 1000L); // answered yesterday
        ActivityController<SwingActivity> live = liveScreen(); // no sensor connected
        // Advances the main looper's clock by one second and runs any delayed message that falls
        // due in that window.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The instanceof check also fails when no dialog has been shown, because getLatestDialog
        // then yields null.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConnectSensorDialog);
        assertEquals("Pair your sensor to capture swings",
                seen((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tipMessage)).getText().toString());
        live.pause().stop().destroy();
    }

    /** The live swing screen, as the training tab's "just swing" opens it. */
    static ActivityController<SwingActivity> liveScreen() {
        // Sets up MainActivity through create, start and resume, then lets the history test's
        // helper open the swing screen from it. The caller owns the returned controller and must
        // destroy it.
        return HistoryScreenTest.swingScreen(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /** A swing of today (its l_id milliseconds after midday), stored and uploaded as the live screen leaves it. */
    private static Swing storedSwing(User user, long created, double batSpeed) {
        // Only the hour is set, so minutes and seconds keep the current time. Swings created 1000,
        // 2000 and 3000 ms apart still sort by l_id in that order.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 12);
        Swing swing = new Swing();
        swing.setUser_id(user.getId());
        swing.setL_id(created);
        swing.setClient_created(today.getTimeInMillis() + created);
        swing.setYear(today.get(Calendar.YEAR));
        // Calendar.MONTH counts from zero, so March is 2 in the Calendar and is stored as 3 here.
        swing.setMonth(today.get(Calendar.MONTH) + 1);
        swing.setDay(today.get(Calendar.DAY_OF_MONTH));
        swing.setPre_impact_bat_vel(batSpeed);
        swing.setSwing_type(1);
        // The row id returned by the insert becomes the swing's local id before the upload call
        // sees the swing.
        swing.set_id(DBManager.getInstance().insertSwing(swing));
        CloudService.getInstance().uploadSwing(swing);
        // The upload is asynchronous. The wait ends only when this same object carries a positive
        // server id, which means the cloud holds the swing before the caller goes on.
        TestCloud.idleUntil(() -> swing.getS_id() > 0);
        return swing;
    }

    /** The review of the first of today's n swings, as its row opens it: main screen -> training tab -> history -> today. */
    private static ReviewSwingActivity firstOfToday(int n) {
        Activity history = HistoryScreenTest.history(Robolectric.buildActivity(MainActivity.class).setup().get());
        // With the newest on top, row n is the bottom row: the oldest swing, which the review
        // numbers #1.
        return HistoryScreenTest.review(HistoryScreenTest.day(history, 1, 1, n + 1), n); // the newest on top
    }

    @Test
    public void reviewPagesStarsDeletesAndLocks() {
        CloudServer cloud = TestCloud.start();
        User user = TestCloud.signedIn("me@example.com", "secret1");
        // Three swings with bat speeds 60, 70 and 80. The middle one, l_id 2000, is the one paged
        // to, starred and deleted below.
        storedSwing(user, 1000L, 60.0);
        storedSwing(user, 2000L, 70.0);
        storedSwing(user, 3000L, 80.0);
        ReviewSwingActivity review = firstOfToday(3);
        seen(review.findViewById(R.id.rl_bottom_1)).performClick(); // the Metrics tab
        shadowOf(Looper.getMainLooper()).idle();
        TextView index = review.findViewById(R.id.swing_index);
        assertEquals("#1", seen(index).getText().toString());
        View page = review.getFragmentManager().findFragmentByTag("DashboardFragment").getView();
        CombineLayout attackAngle = page.findViewById(R.id.layout_attack_angle); // name, value, its unit once
        assertEquals("Attack angle", seen(attackAngle.getTitle()).getText().toString());
        // storedSwing sets no attack angle, and the tile shows it as "0".
        assertEquals("0", seen(attackAngle.getValue()).getText().toString());
        assertEquals("°", seen((TextView) attackAngle.findViewById(R.id.tv_layout_unit_no_roataion)).getText().toString());
        // The degree sign appears once, in the unrotated unit label, while the regular unit text
        // stays hidden.
        assertFalse(attackAngle.getUnitText().isShown());

        ((ViewPager) review.findViewById(com.ixbetia.ble.R.id.pager)).setCurrentItem(1); // swipe to the next swing
        assertEquals("#2", index.getText().toString());
        review.findViewById(R.id.iv_favorite_swing).performClick();
        // The star is written to the local row by the time the click returns, while its upload is
        // awaited separately on the next line.
        assertEquals(1, DBManager.getInstance().getSwingByUserAndLId(user.getId(), 2000L).getIs_favorite());
        TestCloud.idleUntil(() -> cloud.table("swings").stream().anyMatch(w -> w.get("is_favorite").getAsInt() == 1));

        review.findViewById(R.id.iv_swing_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bmi_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_top).performClick(); // confirm
        // Deletion finishes asynchronously. Afterwards the cloud keeps two of the three swings,
        // and the pager falls back to the 60 swing as #1.
        TestCloud.idleUntil(() -> DBManager.getInstance().getSwingByUserAndLId(user.getId(), 2000L) == null);
        assertEquals(2, cloud.table("swings").size());
        assertEquals("#1", index.getText().toString());

        // Flushes the pager's updates from the delete before the menu is opened again.
        shadowOf(Looper.getMainLooper()).idle();
        review.findViewById(R.id.iv_swing_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bmi_lock).performClick();
        // The Lock item starts LockSubActivity, which is built here from the intent the review
        // started.
        LockSubActivity lock = Robolectric.buildActivity(LockSubActivity.class,
                shadowOf(review).getNextStartedActivity()).setup().get();
        // "60" is the bat speed of l_id 1000, the swing left at #1 after the delete.
        assertEquals("60", seen(((CombineLayout) lock.findViewById(R.id.bat_speed)).getValue()).getText().toString());
        CombineLayout timeToImpact = (CombineLayout) lock.findViewById(R.id.time_to_impact);
        assertEquals("Time to impact", seen(timeToImpact.getTitle()).getText().toString());
        assertEquals("sec", seen(timeToImpact.getUnitText()).getText().toString());
        assertFalse(lock.findViewById(R.id.tv_swing_now).isShown()); // the "swing now" prompt gives way to the swing

        seen(review.findViewById(R.id.rl_bottom_3)).performClick(); // the Video tab, of a swing without a clip
        shadowOf(Looper.getMainLooper()).idle();
        View video = review.getFragmentManager().findFragmentByTag("ReviewVideoFragment").getView();
        assertEquals("No video for this swing", seen((TextView) video.findViewById(R.id.no_swing_video_tv)).getText().toString());
    }

    @Test
    public void reviewsVideoTabStaysAfterLeavingTheAppTwice() {
        TestCloud.start();
        storedSwing(TestCloud.signedIn("me@example.com", "secret1"), 1000L, 60.0);
        Activity list = HistoryScreenTest.day(HistoryScreenTest.history(Robolectric.buildActivity(MainActivity.class).setup().get()), 1, 1, 2);
        // Child 1 of the list is the swing's row. The tap is sent as a touch down and up at (1,
        // 1), both with event time 0.
        View row = ((RecyclerView) list.findViewById(R.id.recyclerview)).getChildAt(1).findViewById(R.id.swipelayout);
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)); // a tap on the swing's row
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        // Built from the intent the tap started, so the review gets the same extras it would get
        // on a device.
        ActivityController<ReviewSwingActivity> review = Robolectric.buildActivity(ReviewSwingActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        seen(review.get().findViewById(R.id.rl_bottom_3)).performClick(); // the Video tab
        shadowOf(Looper.getMainLooper()).idle();
        // Each pass runs pause, stop, restart, start and resume, as when the user goes to the home
        // screen and comes back. The Video fragment must still be in place after two passes.
        for (int i = 0; i < 2; i++) {
            review.pause().stop().restart().start().resume(); // to the home screen and back
        }
        View video = review.get().getFragmentManager().findFragmentByTag("ReviewVideoFragment").getView();
        assertEquals("No video for this swing", seen((TextView) video.findViewById(R.id.no_swing_video_tv)).getText().toString());
        review.pause().stop().destroy();
    }

    @Test
    public void compareShowsTwoSwingsSideBySide() {
        TestCloud.start();
        User user = TestCloud.signedIn("me@example.com", "secret1");
        storedSwing(user, 1000L, 60.0);
        storedSwing(user, 2000L, 75.0);
        ReviewSwingActivity review = firstOfToday(2);
        seen(review.findViewById(R.id.iv_swing_menu)).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bmi_compare).performClick();
        // The left side is the reviewed swing, which bat speed 60 identifies. The chooser's row 0
        // supplies the right side.
        CompareActivity compare = compareWithTodays(review, 0); // the newest, 75
        // Child 0 of the dashboard is the bat speed row.
        View batSpeed = ((ViewGroup) compare.findViewById(R.id.compare_dashboard_view)).getChildAt(0);
        assertEquals("60", seen((TextView) batSpeed.findViewById(R.id.compare_dashboard_left_value)).getText().toString());
        TextView right = seen(batSpeed.findViewById(R.id.compare_dashboard_right_value));
        assertEquals("75", right.getText().toString());
        TextView name = seen(batSpeed.findViewById(R.id.compare_dashboard_center_value));
        assertEquals("Bat speed at impact", name.getText().toString());
        TextView leftUnit = seen(batSpeed.findViewById(R.id.compare_dashboard_left_unit));
        assertEquals("mph", leftUnit.getText().toString());
        assertEquals("mph", seen((TextView) batSpeed.findViewById(R.id.compare_dashboard_right_unit)).getText().toString());
        // Compares pixel edges, so it relies on real layout sizes. Native graphics mode produces
        // them: the left unit must end before the name begins, and the name must end before the
        // right value begins.
        assertTrue(leftUnit.getRight() < name.getLeft() && name.getRight() < right.getLeft()); // apart, left to right
        View attackAngle = ((ViewGroup) compare.findViewById(R.id.compare_dashboard_view)).getChildAt(4); // the last row
        seen(attackAngle.findViewById(R.id.compare_dashboard_right_value));
        seen(compare.findViewById(R.id.compare_right_user_name));

        // The bottom tabs answer touches, so tap is used here instead of performClick.
        tap(compare.findViewById(R.id.compare_bottom_3d));
        assertTrue(compare.getFragmentManager().findFragmentByTag("OpenglFragment").isVisible());
        assertEquals("75", seen(((CombineLayout) compare.findViewById(R.id.compare_right_value)).getValue()).getText().toString());
        tap(compare.findViewById(R.id.compare_bottom_video));
        Fragment video = compare.getFragmentManager().findFragmentByTag("CompareVideoFragment");
        assertTrue(video.isVisible());
        seen(video.getView().findViewById(R.id.left_not_swing_video_view)); // neither swing has a clip
        assertFalse(video.getView().findViewById(R.id.download_video_btn).isShown()); // nor one to download
    }

    @Test
    public void compareOfLiveSwingsWithoutClipsSaysSoOnBothSides() throws Exception {
        CloudServer cloud = TestCloud.start();
        User user = BleControllerTest.withBat(TestCloud.signedIn("me@example.com", "secret1"));
        AppPreferences.getInstance().setAcceptGdpr(true);
        BatSensor sensor = BleControllerTest.connected();
        ActivityController<SwingActivity> live = liveScreen();
        BleControllerTest.swings(sensor, user.getId(), 2);
        // The chooser fetches swings from the cloud, so both uploads have to land first.
        TestCloud.idleUntil(() -> cloud.table("swings").size() == 2); // uploaded, for the chooser's fetch
        live.get().findViewById(R.id.iv_swing_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bmi_compare).performClick();
        CompareActivity compare = compareWithTodays(live.get(), 1); // beside the first swing
        tap(compare.findViewById(R.id.compare_bottom_video));
        View page = compare.getFragmentManager().findFragmentByTag("CompareVideoFragment").getView();
        // The same placeholder text is checked inside each side's own no-video view, looked up by
        // that side's id.
        for (int side : new int[] {R.id.left_not_swing_video_view, R.id.right_not_swing_video_view}) {
            TextView text = page.findViewById(side).findViewById(R.id.no_swing_video_tv);
            assertEquals("No video for this swing", seen(text).getText().toString());
        }
        live.pause().stop().destroy();
    }

    /** The compare chooser that the screen started: its user, today, and today's swing in that row (of two). */
    static CompareActivity compareWithTodays(Activity screen, int row) {
        // Requires that the screen's compare menu item was clicked already, since the chooser is
        // built from the last intent that screen started.
        CompareChooseActivity choose = Robolectric.buildActivity(CompareChooseActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        seen(choose.findViewById(R.id.sliding_tab_with_indicator)); // the chooser's tabs, under its pages
        ((ViewGroup) choose.findViewById(R.id.sub_user_recycler_view)).getChildAt(0).performClick(); // the user
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView days = choose.findViewById(R.id.recyclerview);
        // Polls until the day list is shown with two items, today and the month header above it.
        TestCloud.idleUntil(() -> days.isShown() && days.getAdapter().getItemCount() == 2); // today, under its month

        days.getChildAt(1).performClick(); // today
        shadowOf(Looper.getMainLooper()).idle();
        // After today is tapped, the swing list carries the same view id, so it is looked up again
        // instead of reusing days.
        RecyclerView swings = choose.findViewById(R.id.recyclerview);
        TestCloud.idleUntil(() -> swings.getAdapter() != null && swings.getAdapter().getItemCount() == 2); // after the cloud fetch
        // getChildCount counts only laid-out rows, so both rows must fit on the screen for
        // getChildAt(row) to reach them.
        assertEquals(2, swings.getChildCount()); // both rows on the screen
        seen((TextView) swings.getChildAt(row).findViewById(R.id.ftv_unit));
        swings.getChildAt(row).performClick();
        // The compare screen is built from the chooser's started intent, and the idle below lets
        // its pages load before it is returned.
        CompareActivity compare = Robolectric.buildActivity(CompareActivity.class,
                shadowOf(choose).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return compare;
    }

    /** A finger's tap on the view's middle: the bottom tabs and the Metrics tiles answer touches, not clicks. */
    static void tap(View view) {
        // The middle of the view's own bounds. A view that was never laid out gives (0, 0).
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 10 ms after the down, far too short to count as a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the tab switch's fragment change run, so callers can look up the new fragment
        // straight away.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
