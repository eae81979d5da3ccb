package com.ixbetia.eagle.ui.activity.history;

import static com.ixbetia.eagle.OnScreen.drawn;
import static com.ixbetia.eagle.OnScreen.seen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import com.ixbetia.ble.BleControllerTest;
import com.ixbetia.eagle.OnScreen;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.activity.main.MainActivity;
import com.ixbetia.eagle.ui.activity.profile.SubUserListTest;
import com.ixbetia.eagle.ui.activity.training.SwingActivity;
import com.ixbetia.videoplayer.VideoPlayerActivity;
import com.ixbetia.videoplayer.entity.VideoItem;

import cloud.CloudServer;
import cloud.TestCloud;
import sensorstub.BatSensor;
import unnamed.AppPreferences;
import unnamed.HistoryInsightsAdapter;

/**
 * The Insights tab of the history, from the main screen, after sensor swings over two weeks: this week's page shows
 * its recommended focus (the metric that fell against the week before), whose video plays after "no", and its top
 * stat (the one that rose most);
 * last week's, the first with swings, compares with no week. Before any swing the tab's count of the week's swings
 * shows whole and reads; after one more swing the week's page shows the cloud's new answer for the week.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryInsightTest {

    /** The sensor's swing with the hit earlier in the turn (sample 180): slower at impact, sooner to it. */
    public static short[][] earlyHit() {
        // The returned array is changed in place, so each call edits the array that swing()
        // returns.
        short[][] s = BleControllerTest.swing();
        // Column 6 is cleared at sample 200 and set at sample 180, so the hit lands earlier in the
        // turn.
        s[200][6] = 0;
        s[180][6] = 30 * 64;
        return s;
    }

    /** History -> Insights from the main screen: its list, once it holds the given rows. */
    static RecyclerView insights(MainActivity main, int rows) {
        main.findViewById(R.id.iv_top_bar_right).performClick(); // the history
        // Runs the click's work so the history's start intent is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Activity history = Robolectric.buildActivity(HistoryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The tab strip's first child holds the tabs: index 0 is Swings, 1 is Insights.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) history.findViewById(R.id.top_tabs)).getChildAt(0);
        tabs.getChildAt(1).performClick(); // Insights
        ViewPager pages = history.findViewById(R.id.viewpager);
        // A one-slot array, because the lambda below can only capture an effectively final local.
        RecyclerView[] list = new RecyclerView[1];
        TestCloud.idleUntil(() -> {
            // The pager may hold more than one page. Only the list backed by
            // HistoryInsightsAdapter is taken, so the Swings page's list is never returned.
            for (int p = 0; p < pages.getChildCount(); p++) {
                RecyclerView found = pages.getChildAt(p).findViewById(R.id.recyclerview);
                if (found != null && found.getAdapter() instanceof HistoryInsightsAdapter) {
                    list[0] = found;
                }
            }
            // The rows come from an asynchronous cloud fetch, so this waits for at least the given
            // count rather than reading the list at once.
            return list[0] != null && list[0].getAdapter().getItemCount() >= rows;
        });
        // Drains every started-for-result intent, so week() afterwards reads the one its row click
        // starts.
        while (shadowOf(history).getNextStartedActivityForResult() != null) {
            // what the history started before: not the insight's page
        }
        return list[0];
    }

    /** The week's page that a row of the Insights list opens. */
    static Activity week(RecyclerView list, int row) {
        list.getChildAt(row).performClick();
        // The list's context is the history, which started the week's page.
        return Robolectric.buildActivity(HistoryInsightDetailActivity.class,
                shadowOf((Activity) list.getContext()).getNextStartedActivityForResult().intent).setup().get();
    }

    BatSensor sensor;
    CloudServer cloud;
    User me;

    @Before
    @After
    public void releaseBluetooth() throws Exception {
        // Pending main-looper work runs before the release. As @Before and @After, each test
        // starts and ends with Bluetooth released.
        shadowOf(Looper.getMainLooper()).idle();
        BleControllerTest.releaseBluetooth();
    }

    /** The signed-in user's main screen, with the stand-in sensor connected. */
    MainActivity mainScreen() {
        cloud = TestCloud.start();
        me = BleControllerTest.withBat(TestCloud.signedIn("ann@example.com", "secret"));
        AppPreferences.getInstance().setAcceptGdpr(true);
        // Connected before the main screen is built, so the main screen starts with the sensor
        // already there.
        sensor = BleControllerTest.connected();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The sensor's n-th swing, a second after the one before (the app ids them by its time), once uploaded. */
    void swing(short[][] samples, int n) {
        // A second apart, so consecutive swings never share the time the app ids them by.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        sensor.swing(samples);
        // n counts every swing on the cloud so far, so callers pass 1, 2, ... in order.
        TestCloud.idleUntil(() -> cloud.table("swings").size() == n);
    }

    @Test
    public void insightsTabOpensThisWeeksFocusAndTopStat() {
        MainActivity main = mainScreen();
        ActivityController<SwingActivity> live = HistoryScreenTest.swingScreen(main);
        // Swings 1 and 2 are dated a week back. At i == 3 the clock returns, and swings 3 and 4
        // (early hits) fall in this week.
        sensor.clockBack(7); // last week's swings
        for (int i = 1; i <= 4; i++) {
            if (i == 3) {
                sensor.clockBack(-7); // this week's
            }
            swing(i <= 2 ? BleControllerTest.swing() : earlyHit(), i);
        }
        // The live swing screen is torn down before the history is opened.
        live.pause().stop().destroy();

        RecyclerView list = insights(main, 4); // progress, then each week under its month
        // Row 0 is progress, row 1 the month's header, row 2 this week.
        Activity page = week(list, 2); // this week's row, under the month's header

        ViewPager pager = page.findViewById(R.id.viewpager);
        // The focus is the metric that fell: an early hit averages 68.0 against 85.0 last week,
        // and 68 / 85 = 0.8, hence -20%.
        assertEquals("BAT SPEED AT IMPACT", seen((TextView) pager.getChildAt(0).findViewById(R.id.ftv_title_01)).getText().toString());
        assertEquals("Work on your bat speed at impact: it averaged 68.0 this week, -20% against the week before.",
                seen((TextView) pager.getChildAt(0).findViewById(R.id.ftv_content)).getText().toString());
        pager.getChildAt(0).findViewById(R.id.iv_no).performClick(); // no drill now: the focus's video shows
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Faster through the zone", seen((TextView) pager.getChildAt(0).findViewById(R.id.ftv_video_title)).getText().toString());
        pager.getChildAt(0).findViewById(R.id.fl_video_container).performClick();
        // The page hands the video to the player as a serializable extra.
        VideoItem played = (VideoItem) shadowOf(page).getNextStartedActivityForResult().intent.getSerializableExtra(VideoPlayerActivity.videoItemKey);
        assertEquals("https://videos.example/training/bat-speed-1.mp4", played.getVideo_url());
        // The second page is the top stat: time to impact, which the earlier hits changed most.
        pager.setCurrentItem(1);
        assertEquals("TIME TO IMPACT", ((TextView) pager.getChildAt(1).findViewById(R.id.ftv_title_01)).getText().toString());

        // The last attached child is the oldest week, provided every row is laid out.
        Activity oldest = week(list, list.getChildCount() - 1); // last week's row, the oldest
        assertEquals("Work on your max hand speed: it averaged 35.9 this week.", // no week before it to compare with
                ((TextView) ((ViewPager) oldest.findViewById(R.id.viewpager)).getChildAt(0).findViewById(R.id.ftv_content)).getText().toString());
    }

    /** The top stat's text on a week's page (its second). */
    static String topStat(Activity page) {
        ViewPager pager = page.findViewById(R.id.viewpager);
        // No smooth scroll, so page 1 is current at once.
        pager.setCurrentItem(1, false);
        return seen((TextView) pager.getChildAt(1).findViewById(R.id.ftv_content)).getText().toString();
    }

    @Test
    public void thePlayerInUseSeesHerOwnDayAndWeek() {
        MainActivity main = mainScreen();
        ActivityController<SwingActivity> live = HistoryScreenTest.swingScreen(main);
        swing(BleControllerTest.swing(), 1);
        live.pause().stop().destroy();
        // One normal swing on the account: 85.0. Rows 0 to 2 are progress, month and this week.
        assertEquals("Your bat speed at impact averaged 85.0 this week.", topStat(week(insights(main, 3), 2))); // the account's
        main.findViewById(R.id.rl_bottom_5).performClick(); // the profile tab
        shadowOf(Looper.getMainLooper()).idle();
        // The newly added player becomes the player in use.
        SubUserListTest.addPlayer(SubUserListTest.openPlayers(main), "Ann"); // she is the player in use
        HistoryScreenTest.swingScreen(main);
        // n = 2 counts the account's earlier swing on the cloud too.
        swing(earlyHit(), 2);

        RecyclerView weeks = insights(main, 3);
        // Her week holds only her early hit, not the account's 85.0 swing.
        assertEquals("Your bat speed at impact averaged 69.3 this week.", topStat(week(weeks, 2)));
        Activity history = (Activity) weeks.getContext();
        ((ViewGroup) ((ViewGroup) history.findViewById(R.id.top_tabs)).getChildAt(0)).getChildAt(0).performClick(); // Swings
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView days = history.findViewById(R.id.recyclerview);
        // Two rows: the month's header and her one day.
        TestCloud.idleUntil(() -> days.getChildCount() == 2); // the month, her day
        assertEquals("87", seen((TextView) days.getChildAt(1).findViewById(R.id.ftv_left_value)).getText().toString()); // the account's: 85
    }

    @Test
    public void aWeeksPageShowsTheCloudsNewAnswerAfterOneMoreSwing() {
        MainActivity main = mainScreen();
        // Drawn before any swing, so the count shows zero.
        Bitmap count = drawn(insights(main, 1).getChildAt(0).findViewById(R.id.swing_eval_counts_view)); // "0" of 30
        int green = main.getResources().getColor(R.color.common_green), shown = 0;
        // Every pixel in the count's green must lie off the bitmap's edge. A green pixel on the
        // border means the digits are clipped.
        for (int y = 0; y < count.getHeight(); y++) {
            for (int x = 0; x < count.getWidth(); x++) {
                if (count.getPixel(x, y) == green) {
                    shown++;
                    assertTrue("the count is drawn whole", x > 0 && y > 0 && x < count.getWidth() - 1 && y < count.getHeight() - 1);
                }
            }
        }
        // The corner pixel is taken as the background. 4.5 is the usual minimum contrast ratio for
        // body text.
        assertTrue("the count reads", shown > 0 && OnScreen.contrast(green, count.getPixel(0, 0)) >= 4.5);
        HistoryScreenTest.swingScreen(main);
        swing(BleControllerTest.swing(), 1);
        // One normal swing this week: 85.0.
        assertEquals("Your bat speed at impact averaged 85.0 this week.", topStat(week(insights(main, 3), 2)));
        swing(earlyHit(), 2); // one more this week
        RecyclerView list = insights(main, 3);
        // The page reads the stored insight, so this waits until the fetch has replaced the
        // one-swing answer. Otherwise 85.0 could still show.
        TestCloud.idleUntil(() -> DBManager.getInstance().getInsights(me.getId(), 0, 0).get(0).getSwings() == 2); // the tab's fetch stored the new answer
        // 76.5 = (85.0 + 68.0) / 2, the normal swing and the early hit.
        assertEquals("Your bat speed at impact averaged 76.5 this week.", topStat(week(list, 2)));
    }
}
