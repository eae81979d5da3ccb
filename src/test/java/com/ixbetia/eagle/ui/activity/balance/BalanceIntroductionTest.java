/*
 * Drives the balance hit club through its real screens under Robolectric. The main screen's
 * training tab shows the club entry. The first tap on that entry leads to the terms screen, and
 * accepting the terms leads to the club list. Once the terms are accepted, a tap goes straight to
 * the list. At each step, started consumes the Intent the current screen queued and builds the
 * next activity from it, so screens open in the order a user would open them. Preferences and
 * Bluetooth are reset before and after each test. Other balance tests reuse row, rowText and club
 * to reach list rows and the club.
 */
package com.ixbetia.eagle.ui.activity.balance;

import static com.ixbetia.eagle.OnScreen.seen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbetia.ble.BleControllerTest;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.entity.BalanceHitClubBean;
import com.ixbetia.eagle.ui.activity.main.MainActivity;
import com.ixbetia.eagle.util.BalanceType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import cloud.TestCloud;
import sensorstub.BatSensor;
import unnamed.AppPreferences;

/** The hit club's terms and a challenge's preparation, from the main screen's training tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BalanceIntroductionTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs both before and after each test, so a test neither inherits a connected sensor or an
     * opened club nor leaves them behind. Idling first lets pending main-thread work finish before
     * Bluetooth is released.
     */
    @Before
    @After
    public void releaseBluetooth() throws Exception {
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debounce end
        BleControllerTest.releaseBluetooth();
        AppPreferences.getInstance().clearHitClubPrefs(); // the club never opened (the prefs outlive a test)
    }

    /**
     * Consumes the next Intent the screen started and fails unless it names the expected class. It
     * then creates, starts and resumes that activity with the same Intent, so extras arrive as
     * they would in the app. If nothing was started, the Intent is null and getComponent throws
     * rather than the assertion failing.
     */
    private static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void termsReadAndAcceptedLeadIntoTheClub() throws Exception {
        TestCloud.start();
        TestCloud.signedIn("me@example.com", "secret1");
        AppPreferences.getInstance().setAcceptGdpr(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_bottom_2).performClick(); // the training tab
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup entry = main.findViewById(R.id.layout_start_balance);
        assertEquals(app.getString(R.string.str_nb_title), ((TextView) entry.getChildAt(0)).getText().toString());
        // The club counts as unopened because releaseBluetooth cleared the hit club preferences,
        // so this tap leads to the terms rather than the list.
        entry.performClick(); // the first time: the club's terms
        BalanceIntroductionActivity intro = started(main, BalanceIntroductionActivity.class);
        assertTrue(((TextView) intro.findViewById(R.id.new_balance_bottom_content)).getText().toString()
                .contains(app.getString(R.string.str_term_and_condition)));

        intro.findViewById(R.id.info).performClick();
        BalanceIntroductionInfoActivity info = started(intro, BalanceIntroductionInfoActivity.class);
        // The info content turns visible only after the main looper runs its work, so this polls
        // up to 50 times with 100 ms sleeps, about 5 seconds of real time, idling the looper on
        // each pass.
        for (int i = 0; i < 50 && info.findViewById(R.id.content).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, info.findViewById(R.id.content).getVisibility());
        info.findViewById(R.id.iv_delete).performClick();
        assertTrue(info.isFinishing());
        // Idling runs the work the finish posted before the terms screen is used again.
        shadowOf(Looper.getMainLooper()).idle();

        intro.findViewById(R.id.btn_accept).performClick();
        // Accepting stores NONE as the first-hit-club value; club() writes the same value to skip
        // the terms.
        assertEquals(BalanceType.NONE.toInt(), AppPreferences.getInstance().getFirstBalanceHitClub());
        BalanceClubActivity club = started(intro, BalanceClubActivity.class);
        assertTrue(intro.isFinishing());
        // Positions 0 and 4 are section headers read through head_title, and the challenge rows
        // between them use title and content, so challenge rows in this list start at position 1.
        RecyclerView list = club.findViewById(R.id.balance_club_RecyclerView);
        assertEquals(app.getString(R.string.str_challenges), rowText(list, 0, R.id.head_title));
        assertEquals("BAT SPEED CHALLENGE", rowText(list, 1, R.id.title));
        assertEquals("Not Started", rowText(list, 1, R.id.content));
        assertEquals("HAND SPEED CHALLENGE", rowText(list, 2, R.id.title));
        assertEquals("TIME TO IMPACT CHALLENGE", rowText(list, 3, R.id.title));
        assertEquals(app.getString(R.string.str_achievements), rowText(list, 4, R.id.head_title));
    }

    /** The list's row at the position, scrolled to. */
    public static View row(RecyclerView list, int position) {
        // Scrolling and then idling lays the row out. Without that,
        // findViewHolderForAdapterPosition can return null for an off-screen position and reading
        // itemView throws.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the list's row at the position, seen. */
    static String rowText(RecyclerView list, int position, int id) {
        return seen((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** The club's list, opened from the main screen's training tab once its terms are accepted. */
    static BalanceClubActivity club() {
        // Writing the same value that accepting the terms stores makes the entry open the list
        // directly, so callers skip the terms screen.
        AppPreferences.getInstance().setAcceptGdpr(true);
        AppPreferences.getInstance().setFirstBalanceHitClub(BalanceType.NONE.toInt());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_bottom_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.layout_start_balance).performClick();
        return started(main, BalanceClubActivity.class);
    }

    @Test
    public void preparationStartsTheChallengeOnceTheSensorIsConnected() {
        BleControllerTest.signIn();
        BalanceClubActivity club = club();
        // Position 1 is the first challenge row after the Challenges header.
        row(club.findViewById(R.id.balance_club_RecyclerView), 1).performClick(); // Bat Speed
        BalancePreparActivity prepar = started(club, BalancePreparActivity.class);
        assertEquals("Bat Speed", seen((TextView) prepar.findViewById(R.id.tv_top_bar_title)).getText().toString());
        assertEquals(app.getString(R.string.str_start_challenge), seen((TextView) prepar.findViewById(R.id.btn_tv)).getText().toString());

        // Tapped with no sensor connected, the start button keeps the user on this screen and
        // shows the connect note in a toast view in the window's decor view.
        prepar.findViewById(R.id.bottom_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.s_sensor_connect_note),
                seen((TextView) prepar.getWindow().getDecorView().findViewById(R.id.tv_toast_content)).getText().toString());

        // Once a sensor is connected, the same tap starts the play screen and finishes the
        // preparation. The row's challenge, id 1 for Bat Speed, travels serialized in the
        // "challenge" extra, and the class is compared by its name.
        BleControllerTest.connect(new BatSensor("C4:BE:84:0A:0B:0C", "Bat Sensor"));
        shadowOf(Looper.getMainLooper()).idle();
        prepar.findViewById(R.id.bottom_view).performClick();
        Intent play = shadowOf(prepar).getNextStartedActivity();
        assertEquals("com.ixbetia.eagle.ui.activity.balance.ChallengePlayActivity", play.getComponent().getClassName());
        assertEquals(1, ((BalanceHitClubBean.ChallengesEntity) play.getSerializableExtra("challenge")).challenge_id);
        assertTrue(prepar.isFinishing());
    }
}
