package com.ixbetia.eagle.ui.activity.training;

import static com.ixbetia.eagle.OnScreen.seen;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ixbetia.ble.BleControllerTest;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.SwingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import de.greenrobot.event.EventBus;
import unnamed.ActivityLauncher;
import unnamed.NewSwingEvent;

/** Dashboards: a metric's screen, opened from a swing's dashboard page, follows the stored swings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashboardChildActivityTest {

    private static Swing storeSwing(User user, long created, double batSpeed) {
        Swing swing = new Swing();
        swing.setUser_id(user.getId());
        swing.setL_id(created);
        swing.setClient_created(created);
        swing.setPre_impact_bat_vel(batSpeed);
        swing.setSwing_type(1);
        swing.set_id(DBManager.getInstance().insertSwing(swing));
        return swing;
    }

    @Test
    public void batSpeedPageShowsTheSwingAndThenTheNextStoredSwing() {
        User user = BleControllerTest.signIn();
        Swing first = storeSwing(user, 1000L, 60.0);

        // the route: a dashboard page opens the metric (index 0, bat speed) while swings come in
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.openDashboardChild(host, 0, new SwingData(false, first), true);
        Intent route = shadowOf(host).getNextStartedActivity();
        DashboardChildActivity screen = Robolectric.buildActivity(DashboardChildActivity.class, route).setup().get();

        TextView value = screen.findViewById(R.id.dashboard_child_impact_value);
        assertEquals("60", seen(value).getText().toString());

        Swing next = storeSwing(user, 2000L, 75.0);
        EventBus.getDefault().post(new NewSwingEvent(next.get_id(), next.getL_id(), next.getClient_created()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("75", seen(value).getText().toString());
    }
}
