/*
 * Robolectric tests for the profile tab and for the flow that completes a profile. The first test
 * stores a named coach locally and on the cloud, opens the main screen's profile tab and checks
 * the name, role, goals and players tiles. It waits until the fetched profile is saved, then opens
 * the avatar in ImageDetailActivity. The second test stores a user without a height, lets
 * UserManager.ensureProfileCompleted start SubCompleteProfileActivity, and checks that Done is
 * refused until a height is picked. After Done it checks the chosen role on the cloud and the
 * local ready_to_swing flag.
 */
package com.ixbetia.eagle.ui.activity.profile;

import static com.ixbetia.eagle.OnScreen.seen;
import static com.ixbetia.eagle.ui.activity.coach.CoachPlanTest.seenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.GoalsData;
import com.ixbetia.eagle.ui.activity.main.MainActivity;
import com.ixbetia.eagle.util.UserManager;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cloud.CloudServer;
import cloud.TestCloud;
import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTabTest {

    @Test
    public void theTabShowsTheStoredUserAndKeepsTheProfileTheCloudSends() {
        CloudServer cloud = TestCloud.start();
        User me = TestCloud.signedIn("me@example.com", "secret");
        JsonObject extra = new JsonObject();
        // The cloud's record is given an extra object with baseball_ready_to_swing set to 1, which
        // the tab's fetch brings back.
        extra.addProperty("baseball_ready_to_swing", 1);
        cloud.userByEmail("me@example.com").add("extra", extra);
        cloud.userByEmail("me@example.com").addProperty("first_name", "Ann"); // as the main screen fetches it
        cloud.userByEmail("me@example.com").addProperty("last_name", "Lee");
        // The local user gets the same names and a role of 2, so the tab has something to show
        // before any fetch arrives.
        me.setFirst_name("Ann");
        me.setLast_name("Lee");
        me.setUser_role(2);
        // Written to the database and set as the current user, so that the tab reads this user.
        DBManager.getInstance().updateUser(me);
        UserManager.getInstance().setCurrentUser(me);

        AppPreferences.getInstance().setAcceptGdpr(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_bottom_5).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("Ann Lee", seenText(main.findViewById(R.id.user_profile_user_name)));
        // Role 2 is shown as the coach label.
        assertEquals(main.getString(R.string.str_common_coach), seenText(main.findViewById(R.id.tv_role)));
        TestCloud.idleUntil(() -> DBManager.getInstance().getUserById(me.getId()).getProfile() != null);
        assertEquals("Goals", seenText(main.findViewById(R.id.profile_goals).findViewById(R.id.tv_title_01)));
        // No players were added, so the players tile counts zero.
        assertEquals("0 players", seenText(main.findViewById(R.id.profile_players).findViewById(R.id.tv_title_02)));

        // The avatar opens the photo in full.
        main.findViewById(R.id.user_profile_avatar).performClick();
        ImageDetailActivity photo = Robolectric.buildActivity(ImageDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ImageView image = seen(photo.findViewById(R.id.images_detail_custom_image));
        assertNotNull(image.getDrawable());
        // The full-size photo spans the whole window's width.
        assertEquals(photo.getWindow().getDecorView().getWidth(), image.getWidth()); // the window's width
        assertFalse(photo.isFinishing());
    }

    @Test
    public void anIncompleteProfileAsksForItsHeightAndIsThenCompletedHereAndOnTheCloud() {
        CloudServer cloud = TestCloud.start();
        User me = TestCloud.signedIn("me@example.com", "secret");
        // Ready_to_swing 0 and height 0 describe an incomplete profile. Birth year and goals are
        // filled in, so height is the only empty field, which is what the banner below names.
        me.setReady_to_swing(0);
        me.setHeight(0);
        me.setBirth_year(1990);
        me.setGoals(GoalsData.getDefaultGoal().toString());
        DBManager.getInstance().updateUser(me);
        UserManager.getInstance().setCurrentUser(me);
        // A bare Activity is enough as the host from which ensureProfileCompleted starts the
        // completion screen.
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        UserManager.getInstance().ensureProfileCompleted(main);
        SubCompleteProfileActivity complete = Robolectric.buildActivity(SubCompleteProfileActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        complete.findViewById(R.id.btn_done).performClick();
        ShadowLooper.idleMainLooper();
        // The banner is read from the window's decor view rather than from a toast.
        TextView banner = complete.getWindow().getDecorView().findViewById(R.id.tv_toast_content);
        assertEquals(complete.getString(R.string.str_var_can_not_be_empty, complete.getString(R.string.str_common_height)),
                banner.getText().toString());

        TextView height = complete.findViewById(R.id.tv_height);
        height.performClick(); // the height wheel, taken as it opens
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Choosing layout_2 of the role view must reach the cloud as user_role 2.
        complete.findViewById(R.id.view_role).findViewById(R.id.layout_2).performClick();
        View done = complete.findViewById(R.id.btn_done);
        assertTrue(seen(height).getBottom() <= seen(done).getTop()); // Done comes after the fields
        done.performClick();
        // Each of the three checks guards the next, so get never runs on a missing key.
        TestCloud.idleUntil(() -> cloud.settings.containsKey(me.getS_id())
                && cloud.settings.get(me.getS_id()).has("user_role")
                && cloud.settings.get(me.getS_id()).get("user_role").getAsInt() == 2);
        // Completing the profile sets ready_to_swing from 0 to 1 in the local database.
        assertEquals(1, DBManager.getInstance().getUserById(me.getId()).getReady_to_swing());
        assertTrue(complete.isFinishing());
    }
}
