/*
 * Follows three swings from a connected BatSensor to the hit club's achievement rows and on to the
 * screens behind one badge. The user is signed in to TestCloud with a bat, the swings are stored
 * locally and uploaded, and the club list then shows the counts the cloud computed. The badge
 * value is derived from the fastest swing and checked on BalancePreparActivity,
 * AchievementPlayActivity and AchiBadgeReportActivity, each built from the intent the previous
 * screen started. Texts on these screens are read through seen, so each must also be on screen and
 * readable.
 */
package com.ixbetia.eagle.ui.activity.balance;

import static com.ixbetia.eagle.OnScreen.seen;
import static com.ixbetia.eagle.ui.activity.balance.BalanceIntroductionTest.club;
import static com.ixbetia.eagle.ui.activity.balance.BalanceIntroductionTest.row;
import static com.ixbetia.eagle.ui.activity.balance.BalanceIntroductionTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixbetia.ble.BleControllerTest;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import cloud.CloudServer;
import cloud.TestCloud;
import sensorstub.BatSensor;

/** The month's swings, counted by the cloud, earn the hit club's achievements; a badge opens its report. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AchievementTest {

    @Before
    @After
    public void releaseBluetooth() throws Exception {
        // Runs the main looper's queued work before the Bluetooth singletons are released.
        shadowOf(Looper.getMainLooper()).idle();
        BleControllerTest.releaseBluetooth();
    }

    private static String text(Activity activity, int id) {
        // Reads through seen, so the label must also be shown inside the window with enough
        // contrast.
        return seen((TextView) activity.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T started(Activity from, Class<T> type) {
        // Fails if the next started intent is for another class, and throws if none was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String content(RecyclerView list, int position) {
        // Reads a list row's content text through BalanceIntroductionTest.row, without the
        // on-screen checks.
        return ((TextView) row(list, position).findViewById(R.id.content)).getText().toString();
    }

    @Test
    public void theMonthsSwingsEarnTheWildSwingBadge() throws Exception {
        CloudServer cloud = TestCloud.start();
        User me = BleControllerTest.withBat(TestCloud.signedIn("batter@example.com", "secret"));
        BatSensor sensor = BleControllerTest.connected();
        BleControllerTest.swings(sensor, me.getId(), 3);
        List<Swing> swings = BleControllerTest.awaitSwings(me.getId(), 3);
        TestCloud.idleUntil(() -> cloud.table("swings").size() == 3); // uploaded as the sensor's swings are
        // The fastest swing's bat speed is rounded and then floored to tens: a top speed of 73.6
        // rounds to 74, and 74 / 10 * 10 gives a badge of 70.
        int fastest = (int) Math.round(swings.stream().mapToDouble(Swing::getMax_bat_vel).max().getAsDouble());
        int badge = fastest / 10 * 10;

        BalanceClubActivity club = club();
        RecyclerView list = club.findViewById(R.id.balance_club_RecyclerView);
        // rows: the challenges' header and three challenges, the achievements' header and three achievements
        TestCloud.idleUntil(() -> content(list, 5).equals("3 swings in the hit club"));
        assertEquals("SWING MASTER", rowText(list, 5, R.id.title));
        assertEquals("1 days in the hit club", rowText(list, 6, R.id.content));
        assertEquals(fastest + " mph bat speed in the hit club", rowText(list, 7, R.id.content));
        assertEquals("WILD SWING " + badge, rowText(list, 7, R.id.title));

        // Row 7 is the bat-speed achievement whose badge is followed through the next screens.
        row(list, 7).performClick();
        BalancePreparActivity prepare = started(club, BalancePreparActivity.class);
        prepare.findViewById(R.id.bottom_view).performClick();
        AchievementPlayActivity play = started(prepare, AchievementPlayActivity.class);
        // The title on the play screen spells the badge name in mixed case, unlike the row title
        // in the list.
        assertEquals("Wild Swing " + badge, text(play, R.id.top_title));
        assertEquals(View.VISIBLE, play.findViewById(R.id.badge_view).getVisibility());
        assertEquals(String.valueOf(badge), text(play, R.id.badge_tv));

        play.findViewById(R.id.badge_view).performClick();
        AchiBadgeReportActivity report = started(play, AchiBadgeReportActivity.class);
        assertEquals(String.valueOf(badge), text(report, R.id.badge_value));
        assertEquals("mph", text(report, R.id.badge_bottom_tv));
    }
}
