/*
 * Covers adding a player from the profile tab's player list. A first press of done with every
 * field empty only shows a banner asking for a first name. Once both names are filled, a second
 * press sends a user record to the test cloud. That record points back to the signed-in account
 * and carries a generated id.
 */
package com.ixbetia.eagle.ui.activity.profile;

import static com.ixbetia.eagle.OnScreen.seen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.dao.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import cloud.CloudServer;
import cloud.TestCloud;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubUsersTest {

    @Test
    public void aPlayerNeedsAFirstNameAndIsThenAddedOnTheCloud() {
        // The cloud runs before anyone signs in, so this test's account and the player added later
        // both land in the same server's users map.
        CloudServer cloud = TestCloud.start();
        User me = TestCloud.signedIn("me@example.com", "secret");
        SubUserListActivity players = SubUserListTest.openPlayers(SubUserListTest.profileTab()).get();
        players.findViewById(R.id.iv_top_bar_right).performClick(); // the list's add button
        // The intent that the add button started is built into a real activity, and setup carries
        // it through create, start and resume so its views can be clicked.
        AddSubUserInfoActivity add = Robolectric.buildActivity(AddSubUserInfoActivity.class,
                shadowOf(players).getNextStartedActivity()).setup().get();

        add.findViewById(R.id.btn_done).performClick();
        // The banner is posted to the main looper, so it only appears once that looper has run.
        ShadowLooper.idleMainLooper();
        // The banner is looked up in the add screen's own window decor, so it is a view inside the
        // activity and not a system toast.
        TextView banner = add.getWindow().getDecorView().findViewById(R.id.tv_toast_content);
        // The expected text is built from the same format string and first-name label the screen
        // uses, so the check holds in any language.
        assertEquals(add.getString(R.string.str_var_can_not_be_empty, add.getString(R.string.str_common_firstname)),
                seen(banner).getText().toString());

        ((EditText) add.findViewById(R.id.tv_firstName)).setText("Kid");
        ((EditText) add.findViewById(R.id.tv_lastName)).setText("Lee");
        add.findViewById(R.id.btn_done).performClick();
        // The upload runs off the click, so the test keeps running the looper until a user named
        // Kid shows up on the cloud.
        TestCloud.idleUntil(() -> cloud.users.values().stream().anyMatch(u -> u.has("first_name")
                && "Kid".equals(u.get("first_name").getAsString())));
        JsonObject kid = cloud.users.values().stream().filter(u -> u.has("first_name")
                && "Kid".equals(u.get("first_name").getAsString())).findFirst().get();
        // The player's master id is the signed-in account's server id (getS_id), not its local id.
        assertEquals(me.getS_id(), kid.get("master_user_id").getAsLong());
        // The cloud must hold a real generated id for the player, not a JSON null.
        assertFalse(kid.get("generated_id").isJsonNull());
    }
}
