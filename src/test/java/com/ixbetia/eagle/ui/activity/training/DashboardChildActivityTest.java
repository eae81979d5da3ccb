/*
 * Follows one metric from the live swing screen. A swing from the connected sensor is uploaded,
 * and the Metrics tab's bat speed tile then shows 85 in mph. Tapping the tile opens the metric's
 * own screen, whose two training video boxes each start the player with their URL. A slower second
 * swing changes that screen's value to 68 while it stays open. Bluetooth is released before and
 * after every test, and the live screen is torn down at the end.
 */
package com.ixbetia.eagle.ui.activity.training;

import static com.ixbetia.eagle.OnScreen.seen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixbetia.ble.BleControllerTest;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.activity.history.HistoryInsightTest;
import com.ixbetia.eagle.ui.widget.CombineLayout;
import com.ixbetia.videoplayer.VideoPlayerActivity;
import com.ixbetia.videoplayer.entity.VideoItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import cloud.CloudServer;
import cloud.TestCloud;
import sensorstub.BatSensor;
import unnamed.AppPreferences;

/** Dashboards: a metric's screen, opened from the live swing screen's Metrics tab, follows the sensor's swings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashboardChildActivityTest {

    /**
     * The method runs both before and after each test, so a test neither starts nor ends with a
     * sensor connection left over. Pending main-thread work is drained first.
     */
    @Before
    @After
    public void releaseBluetooth() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        BleControllerTest.releaseBluetooth();
    }

    @Test
    public void batSpeedPageShowsTheSwingAndThenTheNextSwing() throws Exception {
        CloudServer cloud = TestCloud.start();
        BleControllerTest.withBat(TestCloud.signedIn("me@example.com", "secret1"));
        AppPreferences.getInstance().setAcceptGdpr(true);
        BatSensor sensor = BleControllerTest.connected();
        ActivityController<SwingActivity> live = SwingScreensTest.liveScreen();
        sensor.swing(BleControllerTest.swing());
        // The Metrics page is only read once the swing is on the cloud.
        TestCloud.idleUntil(() -> cloud.table("swings").size() == 1); // uploaded, after the screen's event
        seen(live.get().findViewById(R.id.rl_bottom_1)).performClick(); // the Metrics tab
        shadowOf(Looper.getMainLooper()).idle();
        // The swing's page is found by the fragment tag it is shown under.
        View page = live.get().getFragmentManager().findFragmentByTag("DashboardFragment").getView(); // the swing's page
        CombineLayout tile = page.findViewById(R.id.layout_bat_speed); // its bat speed: name, value, unit once
        assertEquals("Bat speed at impact", seen(tile.getTitle()).getText().toString());
        assertEquals("85", seen(tile.getValue()).getText().toString());
        assertEquals("mph", seen(tile.getUnitText()).getText().toString());
        // The second unit view stays hidden, so the unit shows only once.
        assertFalse(tile.findViewById(R.id.tv_layout_unit_no_roataion).isShown());
        SwingScreensTest.tap(seen(tile.findViewById(R.id.layout_combin)));
        DashboardChildActivity screen = Robolectric.buildActivity(DashboardChildActivity.class,
                shadowOf(live.get()).getNextStartedActivity()).setup().get();

        // The value view is kept so the same view can be checked after the next swing.
        TextView value = screen.findViewById(R.id.dashboard_child_impact_value);
        assertEquals("85", seen(value).getText().toString());
        // its two training videos, the bat speed topic's for the user's sport (none set: baseball, 2)
        assertEquals("Training video 1", seen((TextView) screen.findViewById(R.id.left_video_text)).getText().toString());
        SwingScreensTest.tap(seen(screen.findViewById(R.id.left_video))); // its box: picture, play icon, title
        // Each tap starts the video player, and played reads the item handed to it.
        assertEquals("https://videos.example/training/bat-speed-1.mp4", played(screen).getVideo_url());
        assertEquals("Training video 2", seen((TextView) screen.findViewById(R.id.right_video_text)).getText().toString());
        SwingScreensTest.tap(seen(screen.findViewById(R.id.right_video)));
        assertEquals("https://videos.example/training/bat-speed-2.mp4", played(screen).getVideo_url());

        sensor.swing(HistoryInsightTest.earlyHit()); // slower at the hit
        TestCloud.idleUntil(() -> cloud.table("swings").size() == 2); // uploaded, after the screen's event
        // The value changes from 85 to 68 without reopening, so this screen follows new swings.
        assertEquals("68", seen(value).getText().toString());
        live.pause().stop().destroy(); // leaves no screen subscribed to the swings of later tests
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call yields the activity
     * started since the call before it.
     */
    private static VideoItem played(DashboardChildActivity screen) {
        return (VideoItem) shadowOf(screen).getNextStartedActivity().getSerializableExtra(VideoPlayerActivity.videoItemKey);
    }
}
