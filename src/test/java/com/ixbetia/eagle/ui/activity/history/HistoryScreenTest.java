/*
 * Drives the history screen from the main screen against the test cloud. Swings either come from
 * the connected sensor through the live swing screen, which stores and uploads them, or are
 * written straight into the local database with stored(). The static helpers open one screen after
 * another: the training tab, the history, a day's swing list and a swing's review. Each helper
 * waits with TestCloud.idleUntil until its rows are in before it returns, and other tests reuse
 * them. Both tests set AnalyticsConfig.sortType before opening any list, because it is a static
 * field that an earlier test may have changed.
 */
package com.ixbetia.eagle.ui.activity.history;

import static com.ixbetia.eagle.OnScreen.seen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.prolificinteractive.materialcalendarview.MonthView;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.activity.main.MainActivity;

import java.util.Calendar;

import com.ixbetia.ble.BleControllerTest;
import com.ixbetia.eagle.ui.activity.training.ReviewSwingActivity;
import com.ixbetia.eagle.ui.activity.training.SwingActivity;
import com.ixbetia.eagle.ui.widget.CombineLayout;
import org.robolectric.android.controller.ActivityController;
import sensorstub.BatSensor;

import cloud.CloudServer;
import cloud.TestCloud;
import com.google.gson.JsonObject;
import unnamed.AnalyticsConfig;
import unnamed.AppPreferences;
import unnamed.NumberFormatter;
import unnamed.UnitUtils;

/**
 * The history screen as the program opens it (the main screen's training tab, its top-bar button), on swings stored on two days.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryScreenTest {

    /**
     * Gives the milliseconds of the given day and hour in one fixed month, in the default time
     * zone. clear() runs first and zeroes every field, so minutes, seconds and milliseconds are 0
     * instead of the current time's.
     */
    public static long at(int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2026, Calendar.NOVEMBER, day, hour, 0);
        return c.getTimeInMillis();
    }

    /**
     * Writes a swing for the user straight into the local database. sId is its cloud id, with 0
     * meaning the cloud never got it, and l_id is created in whole seconds.
     */
    static Swing stored(User user, long created, long sId) {
        Swing swing = new Swing();
        swing.setUser_id(user.getId());
        swing.setS_id(sId);
        swing.setL_id(created / 1000);
        swing.setClient_created(created);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(created);
        // Packs year, month, day and hour as digits and parses them as one long. For example, hour
        // 9 on day 5 gives the year, then the two-digit month, then 05, then 09.
        swing.setClient_hour(Long.parseLong(String.format("%1$tY%1$tm%1$td%1$tH", c)));
        swing.setSwing_type(1);
        // Every stored swing has the same pre-impact bat speed, which the delete test reads back
        // as "60".
        swing.setPre_impact_bat_vel(60);
        DBManager.getInstance().insertSwing(swing);
        return swing;
    }

    /** The training tab's live swing screen, opened from the main screen: its swings are stored and uploaded. */
    public static ActivityController<SwingActivity> swingScreen(MainActivity main) {
        // idle runs the tab switch that the click posts, so the start button is on screen before
        // it is looked up.
        main.findViewById(R.id.rl_bottom_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.v_start_just_swing).performClick();
        // Returns the controller rather than the activity, so the caller can pause, stop and
        // destroy the live screen once its swings are uploaded.
        return Robolectric.buildActivity(SwingActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    static Activity open(Intent intent, Class<? extends Activity> type) {
        // Robolectric only records a start, so the recorded intent is built here and taken through
        // its lifecycle to resumed.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The history, as the training tab's top-bar button opens it from the main screen. */
    public static Activity history(MainActivity main) {
        main.findViewById(R.id.rl_bottom_2).performClick(); // the training tab
        shadowOf(Looper.getMainLooper()).idle();
        // The training tab's top-bar button starts the history, and open() builds it from the
        // recorded intent.
        main.findViewById(R.id.iv_top_bar_right).performClick();
        return open(shadowOf(main).getNextStartedActivity(), HistoryActivity.class);
    }

    /** The swing list of the day in that row of the history's n days (under their month), once it holds its rows (the day's report first). */
    public static Activity day(Activity history, int row, int n, int rows) {
        RecyclerView days = history.findViewById(R.id.recyclerview);
        // The adapter holds the month row plus one row per day, so n days make n + 1 items and row
        // 1 is the first day under the month.
        TestCloud.idleUntil(() -> days.getAdapter() != null && days.getAdapter().getItemCount() == n + 1);
        DBManager.swingCountByDay.clear(); // static, so kept from a list an earlier test left open (its back clears it)
        seen(days.getChildAt(row)).performClick();
        Activity list = open(shadowOf(history).getNextStartedActivity(), HistoryDayReportListBaseActivity.class);
        RecyclerView swings = list.findViewById(R.id.recyclerview);
        // With the day's report first, a day of two swings gives 3 rows.
        TestCloud.idleUntil(() -> swings.getAdapter() != null && swings.getAdapter().getItemCount() == rows);
        return list;
    }

    /** The review that a tap on the day list's row opens (on its 3D tab). */
    public static ReviewSwingActivity review(Activity list, int row) {
        View swipe = ((RecyclerView) list.findViewById(R.id.recyclerview)).getChildAt(row).findViewById(R.id.swipelayout);
        // The tap is a down and an up at the same point on the row's swipe layout, with no move
        // between them.
        seen(swipe).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)); // a tap on the row
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        Intent review = shadowOf(list).getNextStartedActivity();
        // Checks the started screen's class first, so a wrong screen fails here and not in the
        // cast below.
        assertEquals(ReviewSwingActivity.class.getName(), review.getComponent().getClassName());
        return (ReviewSwingActivity) open(review, ReviewSwingActivity.class);
    }

    @Test
    public void fromTheMainScreenTheCalendarsDayListsItsSwingsAndOneOpensItsReview() throws Exception {
        CloudServer cloud = TestCloud.start();
        User user = BleControllerTest.withBat(TestCloud.signedIn("ann@example.com", "secret"));
        AppPreferences.getInstance().setAcceptGdpr(true);
        AnalyticsConfig.sortType = AnalyticsConfig.DEFAULT_SORT_TYPE;
        BatSensor sensor = BleControllerTest.connected();
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityController<SwingActivity> live = swingScreen(first);
        // Makes two sensor swings and waits after each until the cloud's swings table reaches its
        // count. n copies i because the lambda needs an effectively final value.
        for (int i = 1; i <= 2; i++) {
            int n = i;
            sensor.swing(BleControllerTest.swing());
            TestCloud.idleUntil(() -> cloud.table("swings").size() == n);
        }
        live.pause().stop().destroy();
        DBManager.getInstance().deleteSwingsByUser(user.getId()); // a phone that never held them: the day's list fetches them

        // the app opened again: its main screen stores the cloud's bat summaries
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The history is opened only once the summaries are in the local database.
        TestCloud.idleUntil(() -> !DBManager.getInstance().getBatSummaries(user.getId()).isEmpty());
        Activity history = history(main);
        // The header's right button opens a popup menu. Its second item, clicked through the
        // list's performItemClick, switches to the calendar, which is then waited for.
        history.findViewById(R.id.ll_right_container).performClick();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1);
        TestCloud.idleUntil(() -> history.findViewById(R.id.calendar) != null);
        MonthView calendar = history.findViewById(R.id.calendar);
        // Both swings were made during this test, so today's day of month is the text that cell()
        // looks for among the calendar's cells.
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // Waits for today's cell to get a background before it is tapped.
        TestCloud.idleUntil(() -> cell(calendar, today).getBackground() != null);

        cell(calendar, today).performClick();
        TestCloud.idleUntil(() -> shadowOf(history).peekNextStartedActivity() != null);
        Activity list = open(shadowOf(history).getNextStartedActivity(), HistoryDayReportListBaseActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // Three items: the day's report and the two swings fetched from the cloud.
        TestCloud.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        assertTrue(seen(rows).isShown()); // in place of "No swings yet", on the first open
        TextView batSpeed = rows.getChildAt(1).findViewById(R.id.ftv_left_value); // a sensor swing's value
        // The row's value must equal the cloud's bat speed for the first swing, after conversion
        // to display units and number formatting.
        assertEquals(NumberFormatter.formatFloat(UnitUtils.toDisplaySpeedFloat((float) cloud.table("swings").get(0).get("pre_impact_bat_vel").getAsDouble())),
                seen(batSpeed).getText().toString());
        assertEquals("mph", seen((TextView) rows.getChildAt(1).findViewById(R.id.ftv_unit)).getText().toString());
        Activity onReview = review(list, 1); // on its 3D tab
        CombineLayout value = onReview.findViewById(R.id.layout_bat_speed);
        // The review shows the same bat speed text as the list row it was opened from.
        assertEquals(batSpeed.getText().toString(), seen(value.getValue()).getText().toString());
    }

    @Test
    public void daySwingListDeletesASwingHereAndOnTheCloud() {
        CloudServer cloud = TestCloud.start();
        User user = TestCloud.signedIn("ann@example.com", "secret");
        // Two swings on day 20 go to the cloud first, so the ids it returns link the local copies
        // to its rows.
        for (int hour : new int[]{9, 10}) {
            JsonObject record = new JsonObject();
            record.addProperty("client_created", at(20, hour));
            record.addProperty("club_type_1", 1);
            stored(user, at(20, hour), cloud.insert("swings", user.getS_id(), record).get("id").getAsLong());
        }
        // A third swing on day 5 has cloud id 0, which gives the history two days.
        stored(user, at(5, 9), 0);

        AnalyticsConfig.sortType = AnalyticsConfig.DEFAULT_SORT_TYPE;
        Activity history = history(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Opens row 1, the day-20 row, and waits for its 3 rows: the report and two swings.
        Activity list = day(history, 1, 2, 3);
        RecyclerView days = history.findViewById(R.id.recyclerview);
        assertEquals("Nov 20", seen((TextView) days.getChildAt(1).findViewById(R.id.ftv_title)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.recyclerview);

        // After the delete button the list holds 2 rows, so the report row is gone, and row 1
        // shows a stored swing's value.
        list.findViewById(R.id.ftv_delete).performClick();
        assertEquals("60", seen((TextView) rows.getChildAt(1).findViewById(R.id.ftv_left_value)).getText().toString());
        assertEquals(2, rows.getChildCount());
        // Selecting row 0 makes the floating delete button visible.
        rows.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, list.findViewById(R.id.fb_delete).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewById(R.id.fb_delete).performClick();
        // The confirm dialog's top button carries out the delete.
        ShadowDialog.getLatestDialog().findViewById(com.ixbetia.z3a.common.R.id.btn_top).performClick();
        // The delete must reach both sides: one swing is left on the cloud, and two of the three
        // local swings remain, including the day-5 one.
        TestCloud.idleUntil(() -> cloud.table("swings").size() == 1);
        TestCloud.idleUntil(() -> DBManager.getInstance().getSwingsByUser(user.getId()).size() == 2);
        long kept = cloud.table("swings").get(0).get("client_created").getAsLong();
        // Exactly one swing is left between the two midnights around day 20, and it is the one the
        // cloud kept.
        assertEquals(1, DBManager.getInstance().getSwingsBetweenCreated(user.getId(), at(21, 0), at(20, 0)).size());
        assertEquals(kept, DBManager.getInstance().getSwingsBetweenCreated(user.getId(), at(21, 0), at(20, 0)).get(0).getClient_created());
    }

    /**
     * Searches depth first, in child order, for the first TextView whose text equals text. A
     * ViewGroup's subtree is searched before its later siblings, and null is returned if nothing
     * matches.
     */
    static TextView cell(ViewGroup view, String text) {
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if (child instanceof ViewGroup) {
                TextView found = cell((ViewGroup) child, text);
                if (found != null) return found;
            } else if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                return (TextView) child;
            }
        }
        return null;
    }
}
