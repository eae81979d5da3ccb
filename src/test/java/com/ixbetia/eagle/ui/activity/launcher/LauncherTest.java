/*
 * Starts LauncherActivity under different preference and database states and checks which screen
 * it starts next. nextStarted() waits for each start and keeps its intent in started.
 * receiveResult then hands that same intent back with a result, so the launcher takes its next
 * step from its own result handling. The preference flags are set the way each guide sets them
 * when it ends, before its result is delivered.
 */
package com.ixbetia.eagle.ui.activity.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.ui.activity.coach.CoachPlansActivity;
import com.ixbetia.eagle.ui.activity.login.SubLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import cloud.TestCloud;
import unnamed.AppPreferences;

/** The start: the manifest's launcher with the application and the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * The last intent caught by nextStarted(), passed back as the request in receiveResult.
     */
    private Intent started;

    @Before
    public void freshPreferences() {
        ReflectionHelpers.setStaticField(AppPreferences.class, "instance", null); // it outlives a test's application
    }

    @Test
    public void firstRunShowsTheGuidesThenTheLogin() {
        // With no database operation pending, a first run starts the first guide.
        DBManager.getInstance().setDbOperation(DBManager.DB_OPERATION.DB_NONE);
        LauncherActivity launcher = launch(new Intent());
        assertEquals(GuideActivity.class.getName(), nextStarted().getComponent().getClassName());

        AppPreferences.getInstance().setFirstPageGuide(false); // as the guide does when it ends
        // Hands the guide's result back to the launcher, which then moves on to the next screen.
        shadowOf(launcher).receiveResult(started, Activity.RESULT_OK, null);
        assertEquals(GuideUpgradeActivity.class.getName(), nextStarted().getComponent().getClassName());

        AppPreferences.getInstance().resetLegacyFlag2017(); // as the upgrade guide does when it ends
        shadowOf(launcher).receiveResult(started, Activity.RESULT_OK, null);
        assertEquals(SubLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void anUpgradeShowsTheUpgradeGuideOnceThenTheLogin() {
        AppPreferences.getInstance().setFirstPageGuide(false); // seen before the upgrade
        DBManager.getInstance().setDbOperation(DBManager.DB_OPERATION.DB_NOT_FIRST_INSTALL);
        LauncherActivity launcher = launch(new Intent());
        assertEquals(GuideUpgradeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Builds the upgrade guide from the intent the launcher started, so it shows its card in
        // the way the launcher asked for.
        GuideUpgradeActivity guide = Robolectric.buildActivity(GuideUpgradeActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hit club: challenges and leaderboards", ((TextView) guide.findViewById(R.id.tv_desc)).getText().toString());
        TextView done = guide.findViewById(R.id.tv_skip);
        assertEquals("Done", done.getText().toString());

        done.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debounce re-enable clicks
        // Passes back the result code the guide really set when Done was clicked.
        shadowOf(launcher).receiveResult(started, shadowOf(guide).getResultCode(), null);
        assertEquals(SubLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The upgrade guide's Done has already changed the preference, so a new launch skips it.
        launch(new Intent()); // the next start goes straight on
        assertEquals(SubLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aSignedInUserGoesToMainAndTheJumpClassOpensItsScreen() {
        TestCloud.start();
        TestCloud.signedIn("me@example.com", "secret1");
        AppPreferences.getInstance().setFirstPageGuide(false);
        AppPreferences.getInstance().resetLegacyFlag2017(); // both guides seen
        DBManager.getInstance().setDbOperation(DBManager.DB_OPERATION.DB_NOT_FIRST_INSTALL);
        launch(new Intent().putExtra("jumpClass", "CoachPlansActivity"));
        // the latest first: the jump class's screen on top of the main screen
        assertEquals(CoachPlansActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("com.ixbetia.eagle.ui.activity.main.MainActivity", nextStarted().getComponent().getClassName());
    }

    private LauncherActivity launch(Intent intent) {
        return Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
    }

    private Intent nextStarted() {
        // Idles until an activity start is recorded. getNextStartedActivity removes the intent it
        // returns, so successive calls return successive starts.
        TestCloud.idleUntil(() -> (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started;
    }
}
