package com.ixbetia.eagle.ui.activity.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActivityLauncher;

/** The pro content screens: a stored swing beside a pro's. */
@RunWith(RobolectricTestRunner.class)
public class ProContentTest {

    private static Swing storeSwing(String firstName, String lastName) {
        User user = new User();
        user.setFirst_name(firstName);
        user.setLast_name(lastName);
        user.setId(DBManager.getInstance().insertUser(user));
        Swing swing = new Swing();
        swing.setUser_id(user.getId());
        swing.setClient_created(1000L);
        swing.set_id(DBManager.getInstance().insertSwing(swing));
        return swing;
    }

    private static void pick(TrainProCompareActivity screen, int side, Swing swing) {
        shadowOf(Looper.getMainLooper()).idle(); // the click debouncer lets the next click through
        shadowOf(screen).clearNextStartedActivities();
        screen.findViewById(side).performClick();
        Intent choose = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.ixbetia.eagle.ui.activity.training.CompareChooseActivity", choose.getComponent().getClassName());
        shadowOf(screen).receiveResult(choose, Activity.RESULT_OK,
                new Intent().putExtra("request_user_id", swing.getUser_id()).putExtra("request_swing_id", swing.get_id()));
    }

    @Test
    public void myStoredSwingIsComparedWithAPros() {
        Swing mine = storeSwing("Ann", "Lee");
        Swing pro = storeSwing("Pro", "Hitter");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.openTrainProCompare(host);
        TrainProCompareActivity screen = Robolectric.buildActivity(TrainProCompareActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View start = screen.findViewById(R.id.start_compare_btn);

        pick(screen, R.id.left_compare_user_photo, mine);
        assertEquals("Ann Lee", ((TextView) screen.findViewById(R.id.left_compare_user_name)).getText().toString());
        assertEquals(View.GONE, start.getVisibility());
        pick(screen, R.id.right_compare_user_photo, pro);
        assertEquals("Pro Hitter", ((TextView) screen.findViewById(R.id.right_compare_user_name)).getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(screen).clearNextStartedActivities();
        start.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // re-enables the click debouncer for the tests after this one
        Intent compare = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.ixbetia.eagle.ui.activity.training.CompareActivity", compare.getComponent().getClassName());
        assertEquals(pro.get_id().longValue(), compare.getLongExtra("request_compare_swing_id", -1L));
    }
}
