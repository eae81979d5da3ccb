/*
 * Robolectric tests for the coach's player list. profileTab opens a new main screen on its profile
 * tab, and openPlayers taps its players tile and returns the list's ActivityController so that
 * callers can drive its lifecycle. addPlayer fills in a new player named "<first> Lee" and resumes
 * the list until the row appears. row looks a name up among the RecyclerView's attached children,
 * and openProfile taps that row. The tests cover local and cloud storage of the players, a phone
 * with no local copies, a player moved to a second team, choosing a player when syncing offline
 * swings, and a player's goals and stats.
 */
package com.ixbetia.eagle.ui.activity.profile;

import static com.ixbetia.eagle.OnScreen.seen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixbetia.eagle.R;
import com.ixbetia.ble.BleControllerTest;
import com.ixbetia.ble.ui.activity.OfflineDataActivity;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.util.UserManager;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import cloud.CloudServer;
import cloud.TestCloud;
import com.ixbetia.eagle.ui.activity.main.MainActivity;
import com.ixbetia.eagle.ui.activity.training.SwingActivity;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import unnamed.AppPreferences;
import sensorstub.BatSensor;

/** The sub-user list (SubUserListActivity with SubUserListFragment) against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubUserListTest {

    @After
    public void releaseBluetooth() throws Exception {
        // Runs after every test, since one test here connects a sensor.
        BleControllerTest.releaseBluetooth();
    }

    /** A new main screen on its profile tab. */
    static MainActivity profileTab() {
        AppPreferences.getInstance().setAcceptGdpr(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_bottom_5).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The profile tab's players tile. */
    public static ActivityController<SubUserListActivity> openPlayers(MainActivity main) {
        main.findViewById(R.id.profile_info_01_view).performClick();
        return Robolectric.buildActivity(SubUserListActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    @Test
    public void twoPlayersAddedFromTheListAreListedUnderTheAccountAndOneIsEdited() {
        CloudServer cloud = TestCloud.start();
        User me = TestCloud.signedIn("coach@example.com", "secret");
        cloud.userByEmail("coach@example.com").addProperty("first_name", "Cora");
        ActivityController<SubUserListActivity> players = openPlayers(profileTab()); // the tab fetches the profile
        // Waits for the tab's profile fetch to be stored before any players are added.
        TestCloud.idleUntil(() -> "Cora".equals(DBManager.getInstance().getUserById(me.getId()).getFirst_name()));
        addPlayer(players, "Ann");
        addPlayer(players, "Bob");
        // Both new players are stored locally with this account as their master.
        assertEquals(2, DBManager.getInstance().getUsersByMasterId(me.getId()).size());

        // a new main screen: its profile tab fetches the account's profile, and Bob keeps his own
        MainActivity main = profileTab();
        TextView name = main.findViewById(R.id.user_profile_user_name);
        // The new tab shows the account's name only after its fetch arrives, so the label is
        // polled.
        TestCloud.idleUntil(() -> "Cora".equals(name.getText().toString()));
        assertTrue(DBManager.getInstance().getUsersByMasterId(me.getId()).stream().anyMatch(u -> "Bob".equals(u.getFirst_name())));
        main.findViewById(R.id.iv_top_bar_right_tv).performClick();
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("coach@example.com", ((TextView) account.findViewById(R.id.tv_email)).getText().toString());
        ((TextView) account.findViewById(R.id.tv_lastName)).setText("Coe");
        account.findViewById(R.id.view_role).findViewById(R.id.layout_1).performClick();
        account.findViewById(R.id.iv_top_bar_left).performClick();
        JsonObject cloudMe = cloud.userByEmail("coach@example.com");
        TestCloud.idleUntil(() -> cloudMe.has("last_name") && "Coe".equals(cloudMe.get("last_name").getAsString()));
        // Saving a new last name leaves the first name and email on the cloud unchanged.
        assertEquals("Cora coach@example.com", cloudMe.get("first_name").getAsString() + " " + cloudMe.get("email").getAsString());
        SubUserListActivity list = openPlayers(main).get();
        // addPlayer gives every player the last name Lee, so these are the two rows added above.
        TestCloud.idleUntil(() -> row(list, "Ann Lee") != null && row(list, "Bob Lee") != null);
        TextView bobStatus = row(list, "Bob Lee").findViewById(R.id.sub_user_status);
        assertEquals("Add email", seen(bobStatus).getText().toString()); // not the account's row

        SubUserProfileActivity profile = openProfile(list, "Ann Lee").get();
        assertEquals("Ann Lee", ((TextView) profile.findViewById(R.id.tv_user_name)).getText().toString());
        // The initials come from the first letters of the first and last names: Ann Lee gives AL.
        assertEquals("AL", ((TextView) profile.findViewById(R.id.sub_user_profile_img_tv)).getText().toString());
        ((EditText) profile.findViewById(R.id.sub_user_sync_email_editText)).setText("ann@example.com");
        profile.findViewById(R.id.sub_user_sync_email_send_btn).performClick();
        // Succeeds once any cloud user carries the sent email.
        TestCloud.idleUntil(() -> cloud.users.values().stream().anyMatch(u -> u.has("email")
                && "ann@example.com".equals(u.get("email").getAsString())));

        profile.findViewById(R.id.iv_top_bar_right_tv).performClick();
        UpdateSubUserInfoActivity edit = Robolectric.buildActivity(UpdateSubUserInfoActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.tv_firstName)).setText("Anna");
        edit.findViewById(R.id.iv_top_bar_left).performClick();
        TestCloud.idleUntil(() -> cloud.users.values().stream().anyMatch(u -> u.has("first_name")
                && "Anna".equals(u.get("first_name").getAsString())));
    }

    @Test
    public void aPhoneThatNeverHeldThePlayersListsThoseOnTheCloud() {
        TestCloud.start();
        User me = TestCloud.signedIn("coach@example.com", "secret");
        ActivityController<SubUserListActivity> list = openPlayers(profileTab());
        addPlayer(list, "Ann");
        addPlayer(list, "Bob");
        // Only the local copies are deleted, so the list can show these players only by loading
        // them from the cloud.
        for (User kid : DBManager.getInstance().getUsersByMasterId(me.getId())) {
            DBManager.getInstance().deleteUserById(kid.getId()); // a phone that never held them
        }

        SubUserListActivity players = openPlayers(profileTab()).get();
        TestCloud.idleUntil(() -> row(players, "Ann Lee") != null && row(players, "Bob Lee") != null);
    }

    @Test
    public void playersOfTwoTeamsKeepTheirRowsOnThePhone() {
        CloudServer cloud = TestCloud.start();
        User me = TestCloud.signedIn("coach@example.com", "secret");
        ActivityController<SubUserListActivity> list = openPlayers(profileTab());
        addPlayer(list, "Ann");
        addPlayer(list, "Bob");
        // The sorted local ids are kept so that the later sync can be checked for having neither
        // added nor dropped rows.
        List<Long> ids = DBManager.getInstance().getUsersByMasterId(me.getId()).stream().map(User::getId).sorted().collect(Collectors.toList());
        JsonObject team = new JsonObject();
        team.addProperty("title", "Team 2");
        long coach = cloud.userByEmail("coach@example.com").get("id").getAsLong();
        JsonObject bob = cloud.users.values().stream().filter(u -> u.has("first_name") && "Bob".equals(u.get("first_name").getAsString())).findFirst().get();
        // The team is inserted under the coach's cloud id, and Bob's record points to it.
        bob.add("baseball_team_id", cloud.insert("teams", coach, team).get("id")); // Bob plays in a second team
        // A new name on the cloud lets the test see when the sync has reached the phone.
        bob.addProperty("first_name", "Rob");

        openPlayers(profileTab()); // the list syncs the players of both teams
        TestCloud.idleUntil(() -> DBManager.getInstance().getUsersByMasterId(me.getId()).stream().anyMatch(u -> "Rob".equals(u.getFirst_name())));
        // Same ids after the sync: Bob's row was updated in place, not replaced or duplicated.
        assertEquals(ids, DBManager.getInstance().getUsersByMasterId(me.getId()).stream().map(User::getId).sorted().collect(Collectors.toList()));
    }

    @Test
    public void choosingAPlayerForTheOfflineSwingsGoesOnAsThatPlayer() throws Exception {
        TestCloud.start();
        TestCloud.signedIn("coach@example.com", "secret");
        addPlayer(openPlayers(profileTab()), "Ann");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_bottom_2).performClick(); // the training tab
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.v_start_just_swing).performClick();
        ActivityController<SwingActivity> live = Robolectric.buildActivity(SwingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        // A sensor that holds one swing, so that connecting it brings up the offline sync prompt.
        BatSensor sensor = new BatSensor("C4:BE:84:0A:0B:0C", "Bat Sensor");
        sensor.storeSwing(BleControllerTest.swing()); // a swing kept on the sensor
        BleControllerTest.connect(sensor); // the live screen asks for the kept swings
        // The live swing screen starts the offline data screen for a result.
        Robolectric.buildActivity(OfflineDataActivity.class, shadowOf(live.get()).getNextStartedActivityForResult().intent).setup();
        ShadowLooper.idleMainLooper();

        ShadowDialog.getLatestDialog().findViewById(com.ixbetia.ble.R.id.layout_chooseUser).performClick(); // the sync prompt's user
        // The player list is started through the application context, so it is read from the
        // application's recorded starts.
        SubUserListActivity list = Robolectric.buildActivity(SubUserListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TestCloud.idleUntil(() -> row(list, "Ann Lee") != null);
        row(list, "Ann Lee").performClick();

        // Tapping Ann's row makes her the current user before the bat list opens.
        assertEquals("Ann", UserManager.getInstance().getCurrentUser().getFirst_name());
        assertEquals(BatListActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // The live screen is taken down so that it does not outlive the test.
        live.pause().stop().destroy();
    }

    @Test
    public void thePlayerInUseSeesHerGoalsAndStatsOnHerProfile() {
        TestCloud.start();
        TestCloud.signedIn("coach@example.com", "secret");
        ActivityController<SubUserListActivity> players = openPlayers(profileTab());
        addPlayer(players, "Ann"); // she is the player in use
        ActivityController<SubUserProfileActivity> profile = openProfile(players.get(), "Ann Lee");

        profile.get().findViewById(R.id.profile_info_02_view).performClick(); // her goals
        SwingGoalsActivity goals = Robolectric.buildActivity(SwingGoalsActivity.class,
                shadowOf(profile.get()).getNextStartedActivity()).setup().get();
        goals.findViewById(R.id.layout_preset).performClick();
        // Accepts the preset dialog's choice, whose text is then read from tv_preset.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String preset = ((TextView) goals.findViewById(R.id.tv_preset)).getText().toString();
        goals.findViewById(R.id.iv_top_bar_left).performClick();
        // Goals are saved asynchronously for the current user, who is Ann.
        TestCloud.idleUntil(() -> DBManager.getInstance().getUserById(UserManager.getInstance().getCurrentUserId()).getGoals() != null);
        // Pausing and resuming makes the profile screen read the saved goals again.
        profile.pause().resume();
        assertEquals(preset, seen((TextView) profile.get().findViewById(R.id.profile_goals).findViewById(R.id.tv_title_02)).getText().toString());
        TextView swings = profile.get().findViewById(R.id.lifetime_statis_info_view).findViewById(R.id.profile_left_value);
        assertEquals("0", seen(swings).getText().toString()); // her lifetime total swings
    }

    /** The list's add button, the new player's names, done: the list shows the player. */
    public static void addPlayer(ActivityController<SubUserListActivity> players, String firstName) {
        SubUserListActivity list = players.get();
        list.findViewById(R.id.iv_top_bar_right).performClick();
        // The list is paused and stopped as it would be when the add screen covers it. Restarting
        // it below makes it reload.
        players.pause().stop();
        AddSubUserInfoActivity add = Robolectric.buildActivity(AddSubUserInfoActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.tv_firstName)).setText(firstName);
        ((EditText) add.findViewById(R.id.tv_lastName)).setText("Lee");
        add.findViewById(R.id.btn_done).performClick();
        TestCloud.idleUntil(add::isFinishing);
        players.restart().start().resume();
        // The list refreshes asynchronously, so the new row is polled for.
        TestCloud.idleUntil(() -> row(list, firstName + " Lee") != null);
    }

    /** A tap on the player's row: her profile screen. */
    private static ActivityController<SubUserProfileActivity> openProfile(SubUserListActivity list, String name) {
        // A down then an up event at (10, 10) inside the row, delivered to the row's touch
        // handling as one tap.
        row(list, name).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        row(list, name).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        return Robolectric.buildActivity(SubUserProfileActivity.class, shadowOf(list).getNextStartedActivity()).setup();
    }

    /** The list row that shows the name, or null. */
    private static View row(SubUserListActivity list, String name) {
        // Only rows attached to the RecyclerView are searched, so a row not laid out gives null.
        RecyclerView rows = list.findViewById(R.id.sub_user_recycler_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(R.id.sub_user_name);
            if (text != null && name.equals(text.getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }
}
