package com.ixbetia.eagle.ui.activity.balance;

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

import java.util.List;

import cloud.CloudServer;
import cloud.TestCloud;
import sensorstub.BatSensor;
import unnamed.ActivityLauncher;

/** The month's swings, counted by the cloud, earn the hit club's achievements; a badge opens its report. */
@RunWith(RobolectricTestRunner.class)
public class AchievementTest {

    @Before
    @After
    public void releaseBluetooth() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        BleControllerTest.releaseBluetooth();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void theMonthsSwingsEarnTheWildSwingBadge() throws Exception {
        CloudServer cloud = TestCloud.start();
        User me = BleControllerTest.withBat(TestCloud.signedIn("batter@example.com", "secret"));
        BatSensor sensor = BleControllerTest.connected();
        BleControllerTest.swings(sensor, me.getId(), 3);
        List<Swing> swings = BleControllerTest.awaitSwings(me.getId(), 3);
        TestCloud.idleUntil(() -> cloud.table("swings").size() == 3); // uploaded as the sensor's swings are
        int fastest = (int) Math.round(swings.stream().mapToDouble(Swing::getMax_bat_vel).max().getAsDouble());
        int badge = fastest / 10 * 10;

        // as the training tab's entry opens the club once its terms are accepted
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.openBalanceClub(host);
        BalanceClubActivity club = started(host, BalanceClubActivity.class);
        RecyclerView list = club.findViewById(R.id.balance_club_RecyclerView);
        // rows: the challenges' header and three challenges, the achievements' header and three achievements
        TestCloud.idleUntil(() -> text(list, 5, R.id.content).equals("3 swings in the hit club"));
        assertEquals("SWING MASTER", text(list, 5, R.id.title));
        assertEquals("1 days in the hit club", text(list, 6, R.id.content));
        assertEquals(fastest + " mph bat speed in the hit club", text(list, 7, R.id.content));
        assertEquals("WILD SWING " + badge, text(list, 7, R.id.title));

        row(list, 7).performClick();
        BalancePreparActivity prepare = started(club, BalancePreparActivity.class);
        prepare.findViewById(R.id.bottom_view).performClick();
        AchievementPlayActivity play = started(prepare, AchievementPlayActivity.class);
        assertEquals("Wild Swing " + badge, text(play, R.id.top_title));
        assertEquals(View.VISIBLE, play.findViewById(R.id.badge_view).getVisibility());
        assertEquals(String.valueOf(badge), text(play, R.id.badge_tv));

        play.findViewById(R.id.badge_view).performClick();
        AchiBadgeReportActivity report = started(play, AchiBadgeReportActivity.class);
        assertEquals(String.valueOf(badge), text(report, R.id.badge_value));
        assertEquals("mph", text(report, R.id.badge_bottom_tv));
    }
}
