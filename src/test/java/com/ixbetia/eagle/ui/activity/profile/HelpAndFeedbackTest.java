/*
 * Robolectric tests for the help screens. A user is signed in against a fresh CloudServer before
 * each test. openFeedback walks from the profile tab through the settings and help screens to the
 * feedback screen, building each activity from the intent the previous one recorded. The feedback
 * tests check that blank text shows a toast and keeps the screen open, and that real text lands in
 * the cloud's feedback table before the screen closes. openNext follows a start recorded either on
 * the application or on the given activity, which lets the guide test step from HelpActivity
 * through a sensor choice to SensorHelpActivity's six pages.
 */
package com.ixbetia.eagle.ui.activity.profile;

import static com.ixbetia.eagle.OnScreen.seen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.ui.activity.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cloud.CloudServer;
import cloud.TestCloud;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpAndFeedbackTest {

    /**
     * Reassigned by signIn before each test, so no test sees another test's cloud.
     */
    private CloudServer cloud;

    @Before
    public void signIn() {
        cloud = TestCloud.start();
        TestCloud.signedIn("me@example.com", "secret");
    }

    /** The profile tab's settings, their Help, its feedback row. */
    private FeedBackActivity openFeedback() {
        // Reuses SubUserListTest's helper, which accepts GDPR and opens the profile tab.
        MainActivity main = SubUserListTest.profileTab();
        main.findViewById(R.id.iv_top_bar_left).performClick();
        ShadowLooper.idleMainLooper();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.tv_help).performClick();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, Shadows.shadowOf(settings).getNextStartedActivity()).setup().get();
        help.findViewById(R.id.tv_feedback).performClick();
        ShadowLooper.idleMainLooper(); // a pass after the click (one click per pass)
        // The help screen starts the feedback screen for a result, so that list is read rather
        // than plain starts.
        Intent intent = Shadows.shadowOf(help).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
    }

    /**
     * Reads the text of the toast's own layout. It only works after a toast has been shown.
     */
    private static String toastMessage() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_message)).getText().toString();
    }

    @Test
    public void emptyFeedbackShowsTheMessageAndStays() {
        FeedBackActivity activity = openFeedback();
        ((EditText) activity.findViewById(R.id.feedback_content)).setText("   ");
        activity.findViewById(R.id.top_right).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(activity.getString(R.string.verification_feed_back_content), toastMessage());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        FeedBackActivity activity = openFeedback();
        ((EditText) activity.findViewById(R.id.feedback_content)).setText("The bat list is great");
        assertEquals("Submit", seen((TextView) activity.findViewById(R.id.top_right)).getText().toString());
        activity.findViewById(R.id.top_right).performClick();

        // Waits first for the upload to land in the cloud's feedback table, then for the screen to
        // close, since the two happen in that order and asynchronously.
        TestCloud.idleUntil(() -> !cloud.table("feedback").isEmpty());
        TestCloud.idleUntil(activity::isFinishing);
        assertEquals("The bat list is great", cloud.table("feedback").get(0).get("feedback").getAsString());
    }

    private static Activity openNext(Activity from) {
        // Some screens start the next one through the application context, so the application's
        // recorded starts are checked first and the activity's own are checked second.
        Intent next = Shadows.shadowOf((android.app.Application) ZeppApplication.getContext().getApplicationContext()).getNextStartedActivity();
        if (next == null) {
            next = Shadows.shadowOf(from).getNextStartedActivity();
        }
        try {
            // The target class is loaded from the intent's component name. A missing class becomes
            // an AssertionError, so the test fails instead of declaring a checked exception.
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void sensorHelpPagesPageThroughFromTheGuide() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        help.findViewById(R.id.tv_guide_connect).performClick();
        Activity choose = openNext(help);
        choose.findViewById(R.id.relayout_zepp2).performClick();
        SensorHelpActivity pages = (SensorHelpActivity) openNext(choose);

        TextView title = pages.findViewById(R.id.tv_top_bar_title);
        TextView next = pages.findViewById(R.id.btn_next);
        assertEquals("1/6 Charging", title.getText().toString());
        assertEquals("Next : Turn on and off", next.getText().toString());
        // Page 1 is shown on opening, so five clicks (pages 2 to 6) reach the last page; a title
        // such as "1/6 Charging" becomes "6/6 " plus the calibration text.
        for (int page = 2; page <= 6; page++) {
            next.performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals("6/6 " + pages.getString(R.string.str_common_calibration), title.getText().toString());
        assertEquals(pages.getString(R.string.s_done), next.getText().toString());
        // On page 6 the button reads done, and this click closes the screen.
        next.performClick();
        // Lets ButterKnife's click debounce enable clicks again for the next test.
        ShadowLooper.idleMainLooper();
        assertTrue(pages.isFinishing());
    }
}
