/*
 * Checks that swing goals chosen on the goals screen follow the account. The first test opens the
 * screen from the profile tab's goals tile and confirms the preset dialog. It then leaves the
 * screen and waits for the level to appear in the cloud settings stored under the server id. A
 * second app launch refetches the profile and keeps that level locally. The second test stores a
 * preset for one account, then signs in another account, which sees the plain goals label with
 * nothing stored. The helper goalsOfTheProfileTab repeats the navigation of the first test.
 */
package com.ixbetia.eagle.ui.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.GoalsData;
import com.ixbetia.eagle.ui.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import cloud.CloudServer;
import cloud.TestCloud;
import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class SwingGoalsTest {

    @Test
    public void aPresetChosenFromTheProfileTabReachesTheCloudAndStaysWhenTheAppIsOpenedAgain() {
        CloudServer cloud = TestCloud.start();
        User me = TestCloud.signedIn("me@example.com", "secret");
        // Consent is set before the main screen is built, as each test here that opens it does.
        AppPreferences.getInstance().setAcceptGdpr(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This button opens the profile tab, whose fetch is awaited on the next line.
        main.findViewById(R.id.rl_bottom_5).performClick();
        // Waits until the fetched profile is saved in the local database, so the goals tile has
        // something to open.
        TestCloud.idleUntil(() -> DBManager.getInstance().getUserById(me.getId()).getProfile() != null); // the tab's profile fetch
        main.findViewById(R.id.profile_info_02_view).performClick(); // the goals tile
        SwingGoalsActivity activity = Robolectric.buildActivity(SwingGoalsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        // The preset row opens a dialog, and its positive button is pressed without changing the
        // choice.
        activity.findViewById(R.id.layout_preset).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Because the choice was left alone, the expected level is the first entry of
        // PRESET_INDEX, and the label must read that level's presetString entry.
        int level = GoalsData.PRESET_INDEX[0];
        assertEquals(GoalsData.presetString.get(level), ((TextView) activity.findViewById(R.id.tv_preset)).getText().toString());

        // The goals are only uploaded when the screen is left, so the test checks that it finishes
        // and then waits for the cloud.
        activity.findViewById(R.id.iv_top_bar_left).performClick();
        assertTrue(activity.isFinishing());
        TestCloud.idleUntil(() -> cloud.settings.get(me.getS_id()).has("goals"));
        // The cloud keeps the goals as a string, which GoalsData.fromString turns back into a
        // level for comparison.
        assertEquals(level, GoalsData.fromString(cloud.settings.get(me.getS_id()).get("goals").getAsString()).getLevel());

        // the app opened again: its profile tab fetches the profile (the cloud's new name shows it stored)
        cloud.userByEmail("me@example.com").addProperty("first_name", "Ann");
        // A fresh MainActivity stands for a new launch, and its profile tab fetches the profile
        // again.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.findViewById(R.id.rl_bottom_5).performClick();
        // Waiting for the name set on the cloud proves that this fetch was applied, so the goals
        // read next come after it.
        TestCloud.idleUntil(() -> "Ann".equals(DBManager.getInstance().getUserById(me.getId()).getFirst_name()));
        // The fetch must not wipe the goals, so the local user still has the level chosen before.
        assertEquals(level, GoalsData.fromString(DBManager.getInstance().getUserById(me.getId()).getGoals()).getLevel());
    }

    @Test
    public void theNextAccountSignedInOnThePhoneGetsNoPresetOfTheOneBefore() {
        CloudServer cloud = TestCloud.start();
        User me = TestCloud.signedIn("me@example.com", "secret");
        SwingGoalsActivity activity = goalsOfTheProfileTab(me);
        activity.findViewById(R.id.layout_preset).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.iv_top_bar_left).performClick();
        TestCloud.idleUntil(() -> cloud.settings.get(me.getS_id()).has("goals"));

        // The second account signs in on the same local database that still holds the first
        // account's data.
        User other = TestCloud.signedIn("other@example.com", "secret");
        activity = goalsOfTheProfileTab(other);
        // With no preset of its own, the label falls back to the plain goals string.
        assertEquals(activity.getString(R.string.str_common_goals), ((TextView) activity.findViewById(R.id.tv_preset)).getText().toString());
        assertFalse(activity.findViewById(R.id.layout_goals).isShown()); // no preset's goals
        activity.findViewById(R.id.iv_top_bar_left).performClick();
        // The looper runs so that whatever leaving the screen saves is done before the database is
        // read.
        ShadowLooper.idleMainLooper();
        // TextUtils.isEmpty accepts both null and empty, so either one counts as no goals.
        assertTrue(TextUtils.isEmpty(DBManager.getInstance().getUserById(other.getId()).getGoals()));
    }

    /**
     * Expects the user to be signed in already, and returns the goals screen built from the intent
     * that the goals tile started.
     */
    private static SwingGoalsActivity goalsOfTheProfileTab(User user) {
        AppPreferences.getInstance().setAcceptGdpr(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_bottom_5).performClick();
        TestCloud.idleUntil(() -> DBManager.getInstance().getUserById(user.getId()).getProfile() != null); // the tab's profile fetch
        main.findViewById(R.id.profile_info_02_view).performClick(); // the goals tile
        return Robolectric.buildActivity(SwingGoalsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }
}
