package com.ixbetia.eagle.ui.activity.content;

import static com.ixbetia.eagle.OnScreen.drawn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.activity.training.CompareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ActivityLauncher;
import unnamed.ProPackageLoader;

/**
 * The pro compare: a stored swing beside a pro's swing of the bundled packages. A class of its own (a JVM of its
 * own): the pro import keeps its package version in the preferences singleton, so after another test's import in the
 * same JVM it would import no swings.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProCompareTest {

    /**
     * Stores a new user with the given name and one swing with a bat speed of 60.0, which the
     * compare screen shows as "60". Both l_id and client_created are 1000.
     */
    private static Swing storeSwing(String firstName, String lastName) {
        User user = new User();
        user.setFirst_name(firstName);
        user.setLast_name(lastName);
        // The id returned by the insert is kept, so the swing below is tied to the stored user.
        user.setId(DBManager.getInstance().insertUser(user));
        Swing swing = new Swing();
        swing.setUser_id(user.getId());
        swing.setL_id(1000L);
        swing.setClient_created(1000L);
        swing.setPre_impact_bat_vel(60.0);
        swing.set_id(DBManager.getInstance().insertSwing(swing));
        return swing;
    }

    /** A side tapped, the chooser's answer: the user and the swing as the chooser gives them. */
    private static void pick(TrainProCompareActivity screen, int side, long userId, long swingId) {
        shadowOf(Looper.getMainLooper()).idle(); // the click debouncer lets the next click through
        // Clearing first makes the next started activity the chooser this click opens, not one
        // started earlier.
        shadowOf(screen).clearNextStartedActivities();
        screen.findViewById(side).performClick();
        Intent choose = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.ixbetia.eagle.ui.activity.training.CompareChooseActivity", choose.getComponent().getClassName());
        // The chooser's result is handed straight back without building that screen. The extras'
        // keys must be the ones the compare screen reads.
        shadowOf(screen).receiveResult(choose, Activity.RESULT_OK,
                new Intent().putExtra("request_user_id", userId).putExtra("request_swing_id", swingId));
    }

    @Test
    public void myStoredSwingIsComparedWithAPros() {
        com.ixbetia.ble.BleControllerTest.signIn();
        ProPackageLoader.importProPackages(); // as the launcher does at start: the pros and their swings
        Swing mine = storeSwing("Ann", "Lee");
        Swing pro = DBManager.getInstance().getSwingBySId(1001L); // the free pro's swing of the package
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.openTrainProCompare(host);
        TrainProCompareActivity screen = Robolectric.buildActivity(TrainProCompareActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View start = screen.findViewById(R.id.start_compare_btn);

        // The left side is given the stored swing's l_id, and the right side the pro swing's
        // client_created. Each pick passes the key its kind of swing uses.
        pick(screen, R.id.left_compare_user_photo, mine.getUser_id(), mine.getL_id()); // a day's swing
        assertEquals("Ann Lee", ((TextView) screen.findViewById(R.id.left_compare_user_name)).getText().toString());
        // The start button stays hidden while only one side is chosen.
        assertEquals(View.GONE, start.getVisibility());
        pick(screen, R.id.right_compare_user_photo, pro.getUser_id(), pro.getClient_created()); // a pro's swing
        assertEquals("Sam Rivera", ((TextView) screen.findViewById(R.id.right_compare_user_name)).getText().toString().trim());
        View avatar = screen.findViewById(R.id.right_compare_user_photo).findViewById(R.id.sub_user_view);
        // The centre pixel is compared exactly against the colour of the package's avatar.
        assertEquals(0xFFC62829, drawn(avatar).getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2)); // the package's avatar.png

        // Drained before the start click so the debouncer lets it through, as pick does before
        // each side.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(screen).clearNextStartedActivities();
        start.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // re-enables the click debouncer for the tests after this one
        // Started activities were cleared just before the click, so this is the screen the start
        // button opened.
        CompareActivity compare = Robolectric.buildActivity(CompareActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View batSpeed = ((ViewGroup) compare.findViewById(R.id.compare_dashboard_view)).getChildAt(0);
        assertEquals("60", ((TextView) batSpeed.findViewById(R.id.compare_dashboard_left_value)).getText().toString());
        // The 74.9 is shown rounded to a whole number, "75". The stored swing's 60.0 shows as
        // "60".
        assertEquals("75", ((TextView) batSpeed.findViewById(R.id.compare_dashboard_right_value)).getText().toString()); // the pro's 74.9 mph
    }
}
