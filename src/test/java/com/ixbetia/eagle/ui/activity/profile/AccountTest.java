/*
 * Robolectric tests for the account screen reached from the main screen's profile tab. Each test
 * starts a CloudServer with TestCloud.start and signs a user in with TestCloud.signedIn.
 * openAccount builds MainActivity, switches to the profile tab, waits until the profile is stored,
 * taps the top bar's account button and builds MyAccountActivity from the intent that MainActivity
 * recorded. The tests then click views and either assert on screen text or poll
 * TestCloud.idleUntil until the cloud's data or the app's preferences change. They poll because
 * saving, signing out and cropping finish asynchronously.
 */
package com.ixbetia.eagle.ui.activity.profile;

import static com.ixbetia.eagle.OnScreen.seen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.net.Uri;
import android.content.Intent;
import android.widget.TextView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.activity.base.CropPhotoActivity;
import com.ixbetia.eagle.util.UserManager;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cloud.CloudServer;
import cloud.TestCloud;
import com.ixbetia.eagle.ui.activity.launcher.LauncherActivity;
import com.ixbetia.eagle.ui.activity.login.SubLoginActivity;
import com.ixbetia.eagle.ui.activity.main.MainActivity;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {

    /** The main screen's profile tab, its top bar's account button. */
    static MyAccountActivity openAccount() {
        // Accepted before MainActivity is built, as every helper here that builds the main screen
        // does.
        AppPreferences.getInstance().setAcceptGdpr(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_bottom_5).performClick();
        // Without this wait the account screen could open before the fetched profile is stored,
        // and the first-name check in the first test could read an empty field.
        TestCloud.idleUntil(() -> UserManager.getInstance().getMainUser().getProfile() != null); // the tab's profile fetch stored
        main.findViewById(R.id.iv_top_bar_right_tv).performClick();
        // Runs the queued click work so that the start of the account screen is recorded before
        // getNextStartedActivity reads it.
        ShadowLooper.idleMainLooper();
        return Robolectric.buildActivity(MyAccountActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theAccountShowsItsDetailsAndSignsOutToTheLogin() {
        CloudServer cloud = TestCloud.start();
        User me = TestCloud.signedIn("me@example.com", "secret");
        // Set on the cloud's record before openAccount, so the profile the tab fetches carries
        // "Ann" and the account screen can show it.
        cloud.userByEmail("me@example.com").addProperty("first_name", "Ann"); // the main screen fetches the profile
        MyAccountActivity account = openAccount();

        TextView title = account.findViewById(R.id.tv_top_bar_title);
        TextView email = account.findViewById(R.id.tv_email);
        assertEquals(account.getString(R.string.str_common_myaccount), seen(title).getText().toString());
        assertEquals("me@example.com", seen(email).getText().toString());
        // A layout check: the title's bottom edge must not fall below the email's top edge.
        assertTrue(title.getBottom() <= email.getTop()); // the title heads the screen
        assertEquals("Ann", seen((TextView) account.findViewById(R.id.tv_firstName)).getText().toString());

        account.findViewById(R.id.btn_logout).performClick();
        // The most recent dialog is the logout confirmation, and its btn_top button confirms it.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_top).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(account.isFinishing());
        // The user id reads -1 only once the asynchronous sign-out has finished, so the test polls
        // for it rather than asserting right away.
        TestCloud.idleUntil(() -> AppPreferences.getInstance().getCurrentUserId() == -1); // the phone signed out
        // The old authentication token no longer maps to any user on the cloud.
        assertNull(cloud.userOf(me.getAuthentication_token())); // the cloud refuses the session

        // a new start shows the login
        AppPreferences.getInstance().setFirstPageGuide(false);
        // These preferences and the database flag are set before LauncherActivity is built, so its
        // setup sees them.
        AppPreferences.getInstance().resetLegacyFlag2017();
        DBManager.getInstance().setDbOperation(DBManager.DB_OPERATION.DB_NOT_FIRST_INSTALL);
        // Drains every start recorded on the application. Otherwise the poll below could pick up
        // an earlier screen instead of the launcher's choice.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens started before
        }
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // A one-element array lets the lambda store the intent it finds, because a captured local
        // variable must be effectively final.
        Intent[] next = {null};
        TestCloud.idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(SubLoginActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void thePrimarySportChosenReachesTheCloud() {
        CloudServer cloud = TestCloud.start();
        User me = TestCloud.signedIn("me@example.com", "secret");
        MyAccountActivity account = openAccount();

        ((TextView) account.findViewById(R.id.tv_firstName)).setText("Ann");
        ((TextView) account.findViewById(R.id.tv_lastName)).setText("Lee");
        account.findViewById(R.id.view_role).findViewById(R.id.layout_1).performClick();
        // Picking layout_1 in the sport view is expected to reach the cloud as primary_sport 2,
        // which is the value the poll below waits for.
        account.findViewById(R.id.view_sport).findViewById(R.id.layout_1).performClick();
        // The top bar's left button leaves the screen, and the change reaches the cloud only after
        // this tap.
        account.findViewById(R.id.iv_top_bar_left).performClick();
        // The cloud's settings are keyed by the user's s_id. The poll ends only once that key
        // exists and its primary_sport equals 2.
        TestCloud.idleUntil(() -> cloud.settings.containsKey(me.getS_id())
                && cloud.settings.get(me.getS_id()).get("primary_sport").getAsInt() == 2);
    }

    @Test
    public void aPickedPictureIsCroppedIntoTheAvatar() throws Exception {
        TestCloud.start();
        UserManager.getInstance().setCurrentUser(TestCloud.signedIn("me@example.com", "secret"));
        // A picture from the app's own resources: the gallery hands back its uri.
        Uri picture = Uri.parse("android.resource://" + ZeppApplication.getContext().getPackageName() + "/" + R.drawable.help_charger2);
        // Granted before the screen opens, so that the photo flow's storage permission check
        // passes.
        shadowOf((Application) ZeppApplication.getContext().getApplicationContext()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyAccountActivity account = openAccount();

        account.findViewById(R.id.layout_icon).performClick();
        // Item 1 is the second entry of the chooser dialog, and it starts a pick for a result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(account).getNextStartedActivityForResult().intent;
        // Hands the picture's URI back to the account screen as the pick's result.
        shadowOf(account).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        // The account screen answers the pick by starting the crop screen for a result.
        Intent cropIntent = shadowOf(account).getNextStartedActivityForResult().intent;
        CropPhotoActivity crop = Robolectric.buildActivity(CropPhotoActivity.class, cropIntent).setup().get();
        crop.findViewById(R.id.tv_crop).performClick();
        // Cropping finishes asynchronously, so the test waits for the crop screen to close.
        TestCloud.idleUntil(crop::isFinishing);
        // Activities built separately are not linked, so the crop's result code and intent are
        // passed to the account screen by hand.
        shadowOf(account).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        Uri cropped = account.getIconUri();
        assertTrue(cropped.getPath().endsWith("_cropped.png"));
        // The cropped file must exist with content, not just carry the right name.
        assertTrue(new File(cropped.getPath()).length() > 0);
    }
}
