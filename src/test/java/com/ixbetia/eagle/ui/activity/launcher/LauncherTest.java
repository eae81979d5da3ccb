package com.ixbetia.eagle.ui.activity.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.ui.activity.coach.CoachPlansActivity;
import com.ixbetia.eagle.ui.activity.login.SubLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cloud.TestCloud;
import unnamed.AppPreferences;

/** The start: the manifest's launcher with the application and the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private Intent started;

    @Test
    public void firstRunShowsTheGuideThenTheLogin() {
        DBManager.getInstance().setDbOperation(DBManager.DB_OPERATION.DB_NONE);
        AppPreferences.getInstance().setFirstPageGuide(true); // the app's preferences outlive a test in this JVM
        LauncherActivity launcher = launch(new Intent());
        assertEquals(GuideActivity.class.getName(), nextStarted().getComponent().getClassName());

        AppPreferences.getInstance().setFirstPageGuide(false); // as the guide does when it ends
        shadowOf(launcher).receiveResult(started, Activity.RESULT_OK, null);
        assertEquals(SubLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aSignedInUserGoesToMainAndTheJumpClassOpensItsScreen() {
        TestCloud.start();
        TestCloud.signedIn("me@example.com", "secret1");
        AppPreferences.getInstance().setFirstPageGuide(false);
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
        TestCloud.idleUntil(() -> (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started;
    }
}
