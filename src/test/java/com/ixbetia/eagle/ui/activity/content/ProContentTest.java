package com.ixbetia.eagle.ui.activity.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import unnamed.ProPackageLoader;

/** The pro content screens: a stored swing beside a pro's; a paid pro's content stays locked. */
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

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void paidProContentStaysLockedWhenPurchaseIsNotConfirmed() {
        com.ixbetia.ble.BleControllerTest.signIn();
        ProPackageLoader.importProPackages(); // as the launcher does at start
        // the route: a locked item of a pro's detail list opens the payment list of pack 13
        Intent route = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TrainingContentProPaymentListActivity.class)
                .putExtra("content_title", "Swings").putExtra("content_id", 13);
        TrainingContentProPaymentListActivity screen = Robolectric.buildActivity(TrainingContentProPaymentListActivity.class, route).setup().get();

        assertEquals("Jo Tanaka", text(screen.getWindow().getDecorView(), R.id.ftv_pro_name));
        android.view.ViewGroup list = screen.findViewById(R.id.ll_container);
        assertEquals(4, list.getChildCount()); // a header and a row for the swings, the same for the videos
        assertEquals(screen.getString(R.string.s_pro_swings), ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Side view", text(list.getChildAt(1), R.id.ftv_title_left));
        assertEquals("Bat path", text(list.getChildAt(3), R.id.ftv_title_left));

        // the billing stand-in sells nothing: the content stays locked and the screen stays open saying so
        screen.findViewById(R.id.ftv_purchase).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.s_purchase_to_unlock), text(screen.getWindow().getDecorView(), R.id.ftv_purchase));
    }
}
