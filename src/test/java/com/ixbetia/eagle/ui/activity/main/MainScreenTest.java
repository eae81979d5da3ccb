/*
 * Robolectric tests that drive MainActivity against a fresh TestCloud with a signed-in account.
 * Each test starts the cloud, signs in and sets the GDPR flag before building the activity,
 * because setup reads that flag: with it true the tabs are usable at once, and with it false the
 * sign-out test finds the GDPR dialog to act on. The tests then click views and idle the main
 * looper so posted work runs. They check what the activity produced: fragments by tag, started
 * activities and services through the shadow's queues, and cloud tables or preferences for side
 * effects.
 */
package com.ixbetia.eagle.ui.activity.main;

import static com.ixbetia.eagle.OnScreen.seen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.JsonObject;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.gcm.RegistrationIntentService;
import com.ixbetia.eagle.ui.activity.coach.CoachHistoryActivity;
import com.ixbetia.eagle.ui.activity.feed.SharingMessageActivity;
import com.ixbetia.eagle.ui.activity.history.HistoryActivity;
import com.ixbetia.eagle.ui.activity.history.HistoryScreenTest;
import com.ixbetia.eagle.ui.activity.profile.MyAccountActivity;
import com.ixbetia.eagle.ui.activity.profile.SettingActivity;
import com.ixbetia.eagle.ui.activity.training.SwingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import cloud.CloudServer;
import cloud.TestCloud;
import unnamed.AppPreferences;
import unnamed.FeatureToggle;
import unnamed.SwingTypes;

/** The main screen of a signed-in user: each tab opens its fragment, each top-bar route its screen; the push registration it starts and the sign-out from its GDPR dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

    @Test
    public void eachTabOpensItsFragmentAndEachTopBarRouteItsScreen() {
        TestCloud.start();
        TestCloud.signedIn("me@example.com", "secret1");
        AppPreferences.getInstance().setAcceptGdpr(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tabs = {R.id.rl_bottom_1, R.id.rl_bottom_2, R.id.rl_bottom_3, R.id.rl_bottom_4, R.id.rl_bottom_5};
        String[] fragments = {"ConcreteCoachFragment", "TrainingFragment", "PrimarySportTabFragment", "ShareFeedFragment", "UserProfileFragment"};
        // The loop clicks the tabs from last to first, so the coach tab (index 0) is the one left
        // selected, which is why the title checked afterwards reads "My coach".
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            // Fragment transactions commit on the main looper, so without this idle
            // findFragmentByTag can still return null for the tab just clicked.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment fragment = main.getFragmentManager().findFragmentByTag(fragments[i]);
            // The tag is the assertion message, so a failure names the fragment that was missing,
            // detached or left hidden.
            assertTrue(fragments[i], fragment != null && fragment.isAdded() && !fragment.isHidden());
        }
        assertEquals("My coach", ((TextView) main.findViewById(R.id.tv_top_bar_title)).getText().toString());

        // the training tab's labels read on the main screen's background
        main.findViewById(R.id.rl_bottom_2).performClick();
        // seen returns its view, and here it runs over the three training labels that have ids of
        // their own.
        for (int label : new int[] {R.id.tv_just_swing, R.id.tv_start_video_swing, R.id.tv_start_swing_eval}) {
            seen((TextView) main.findViewById(label));
        }
        // The balance entry's label has no id of its own, so it is reached as child 0 of its
        // layout.
        seen((TextView) ((ViewGroup) main.findViewById(R.id.layout_start_balance)).getChildAt(0));

        // Each route first selects a tab because the top-bar buttons act per tab: the same right
        // icon opens three different screens. The profile tab uses a different right view and its
        // left button. The third tab is not routed.
        route(main, R.id.rl_bottom_1, R.id.iv_top_bar_right, CoachHistoryActivity.class);
        route(main, R.id.rl_bottom_2, R.id.iv_top_bar_right, HistoryActivity.class);
        route(main, R.id.rl_bottom_4, R.id.iv_top_bar_right, SharingMessageActivity.class);
        route(main, R.id.rl_bottom_5, R.id.iv_top_bar_right_tv, MyAccountActivity.class);
        route(main, R.id.rl_bottom_5, R.id.iv_top_bar_left, SettingActivity.class);
    }

    @Test
    public void theMainScreenStartsThePushRegistration() {
        TestCloud.start();
        TestCloud.signedIn("me@example.com", "secret1");
        AppPreferences.getInstance().setAcceptGdpr(true);
        // Push is switched off and the type registry's flag is cleared before setup, so the
        // registration service found below is one started by this activity's start-up.
        AppPreferences.getInstance().setPushEnabled(false);
        SwingTypes.getInstance().registered = false;
        // Installing a package under the Play services name gives the shadow package manager
        // something to find when the activity checks that Play services is available.
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // getNextStartedService removes the first recorded service intent. resolveService then
        // proves the intent names a service declared in the manifest, not just any intent.
        Intent registration = shadowOf(main).getNextStartedService();
        assertNotNull(main.getPackageManager().resolveService(registration, 0));
        // A one-element array lets the anonymous receiver set a flag from inside, since captured
        // locals must be effectively final.
        boolean[] completed = {false};
        // The receiver is registered before the service runs so the "registrationComplete"
        // broadcast is not sent while nobody is listening.
        LocalBroadcastManager.getInstance(main).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                completed[0] = true;
            }
        }, new IntentFilter("registrationComplete"));
        // The service is built from the same intent the activity sent, and handleIntent runs its
        // work synchronously on the test thread. The idle that follows delivers the local
        // broadcast, which LocalBroadcastManager posts to the main looper.
        Robolectric.buildIntentService(RegistrationIntentService.class, registration).create().handleIntent();
        shadowOf(Looper.getMainLooper()).idle();
        // The preference read below defaults to true, so it passes only if the service actually
        // wrote false under sentTokenToServer.
        assertTrue(completed[0]);
        // No push token can be had here (InstanceID's stand-in), and the program stores that none reached the cloud.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("sentTokenToServer", true));
    }

    @Test
    public void signingOutEndsTheSessionAndUnregistersThePushIds() {
        CloudServer cloud = TestCloud.start();
        // me is the account's cloud id, the owner key under which the push_ids row is inserted.
        long me = TestCloud.signedIn("me@example.com", "secret1").getS_id();
        AppPreferences.getInstance().setAcceptGdpr(false);
        // A token and register id matching the cloud row give the sign-out something to unregister
        // on both sides.
        AppPreferences.getInstance().setPushToken("token1");
        AppPreferences.getInstance().setPushRegisterId("id1");
        JsonObject pushId = new JsonObject();
        pushId.addProperty("registration_id", "id1");
        cloud.insert("push_ids", me, pushId);
        Robolectric.buildActivity(MainActivity.class).setup();

        // The first dialog is the GDPR one. Its logout button opens a second dialog, so
        // getLatestDialog is called again to reach that one's confirming btn_top.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_top).performClick();
        // Clearing the local push token is the signal that the sign-out has run, and the cloud row
        // and the cookie are checked only after it.
        TestCloud.idleUntil(() -> AppPreferences.getInstance().getPushToken().isEmpty());
        assertTrue(cloud.table("push_ids").isEmpty());
        assertNull(FeatureToggle.getInstance().getString(RuntimeEnvironment.getApplication().getString(com.ixbetia.z3a.common.R.string.key_cookie), null));
    }

    @Test
    public void theBatThatTheMainScreenFetchesIsTheBatInUse() {
        TestCloud.start();
        TestCloud.account("friend@example.com", "secret2"); // the cloud's ids are not the phone's
        User me = TestCloud.signedIn("me@example.com", "secret1");
        TestCloud.ownBat(me.getS_id(), 1, 11);
        AppPreferences.getInstance().setAcceptGdpr(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity fetches the account's bats into the local database. The swing screen is
        // opened only once one has arrived, so its label cannot come from an empty list.
        TestCloud.idleUntil(() -> !DBManager.getInstance().getClubsByUser(me).isEmpty());
        ActivityController<SwingActivity> live = HistoryScreenTest.swingScreen(main);
        // "Wood 33''" is the same label the add-bat screen shows for type 1 with this catalogue.
        assertEquals("Wood 33''", seen((TextView) live.get().findViewById(R.id.tv_batname)).getText().toString());
        // The swing screen is taken through pause, stop and destroy so its lifecycle ends within
        // this test.
        live.pause().stop().destroy();
    }

    /**
     * The helper clicks a tab and then a button, idles once, and compares class names.
     * getNextStartedActivity removes the intent it returns, so each call sees only the start
     * caused by its own clicks.
     */
    private static void route(MainActivity main, int tab, int button, Class<?> screen) {
        main.findViewById(tab).performClick();
        main.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
