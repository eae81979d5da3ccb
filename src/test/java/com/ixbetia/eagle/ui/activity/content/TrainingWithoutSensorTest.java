package com.ixbetia.eagle.ui.activity.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.NonSensorTestHistory;
import com.ixbetia.eagle.ui.activity.coach.TestWithoutSensorResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cloud.TestCloud;

/** Training without sensor: the drill's test is shown, the result entered is stored and counted. */
@RunWith(RobolectricTestRunner.class)
public class TrainingWithoutSensorTest {

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theEnteredResultIsStoredAndCounted() {
        TestCloud.start();
        TestCloud.signedIn("me@example.com", "secret");
        // the route of the drill detail screen
        Intent route = new Intent(RuntimeEnvironment.getApplication(), TrainingWithoutSensorActivity.class)
                .putExtra("testWithoutSensorId", 1L).putExtra("drillId", 3L).putExtra("planId", 2L);
        TrainingWithoutSensorActivity screen = Robolectric.buildActivity(TrainingWithoutSensorActivity.class, route).setup().get();
        TestCloud.idleUntil(() -> text(screen, R.id.tv_without_test_title).length() > 0);
        assertEquals("Tee line drives", text(screen, R.id.tv_without_test_title));

        screen.findViewById(R.id.bt_enter_test_result).performClick();
        TestWithoutSensorResultActivity result = Robolectric.buildActivity(TestWithoutSensorResultActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle(); // the click debouncer lets the next click through
            result.findViewById(R.id.iv_add_hit).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        result.findViewById(R.id.bt_enter_test_report).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NonSensorTestHistory stored = DBManager.getInstance().getNonSensorTestHistories(1).get(0);
        assertEquals(3, stored.getFeatured_ball_count().intValue());
        assertEquals(10, stored.getTotal_ball_count().intValue());

        TrainingWithoutSensorActivity again = Robolectric.buildActivity(TrainingWithoutSensorActivity.class, route).setup().get();
        TestCloud.idleUntil(() -> text(again, R.id.tv_without_test_title).length() > 0);
        assertEquals("1", ((TextView) again.findViewById(R.id.numview_num_of_test).findViewById(R.id.tv_num_value)).getText().toString());
    }
}
