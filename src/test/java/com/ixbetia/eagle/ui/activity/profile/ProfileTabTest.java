package com.ixbetia.eagle.ui.activity.profile;

import static com.ixbetia.eagle.OnScreen.seen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.GoalsData;
import com.ixbetia.eagle.ui.fragment.profile.UserProfileFragment;
import com.ixbetia.eagle.util.UserManager;

import com.google.gson.JsonObject;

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
public class ProfileTabTest {

    @Test
    public void theTabShowsTheStoredUserAndKeepsTheProfileTheCloudSends() {
        CloudServer cloud = TestCloud.start();
        User me = TestCloud.signedIn("me@example.com", "secret");
        JsonObject extra = new JsonObject();
        extra.addProperty("baseball_ready_to_swing", 1);
        cloud.userByEmail("me@example.com").add("extra", extra);
        me.setFirst_name("Ann");
        me.setLast_name("Lee");
        me.setUser_role(2);
        DBManager.getInstance().updateUser(me);
        UserManager.getInstance().setCurrentUser(me);

        // The main screen shows the profile tab as this fragment.
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        main.getFragmentManager().beginTransaction().add(android.R.id.content, new UserProfileFragment()).commitNow();

        assertEquals("Ann Lee", ((TextView) main.findViewById(R.id.user_profile_user_name)).getText().toString());
        assertEquals(main.getString(R.string.str_common_coach), ((TextView) main.findViewById(R.id.tv_role)).getText().toString());
        TestCloud.idleUntil(() -> DBManager.getInstance().getUserById(me.getId()).getProfile() != null);

        // The avatar opens the photo in full.
        main.findViewById(R.id.user_profile_avatar).performClick();
        ImageDetailActivity photo = Robolectric.buildActivity(ImageDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertNotNull(((ImageView) photo.findViewById(R.id.images_detail_custom_image)).getDrawable());
        assertFalse(photo.isFinishing());
    }

    @Test
    public void anIncompleteProfileAsksForItsHeightAndIsThenCompletedHereAndOnTheCloud() {
        CloudServer cloud = TestCloud.start();
        User me = TestCloud.signedIn("me@example.com", "secret");
        me.setReady_to_swing(0);
        me.setHeight(0);
        me.setBirth_year(1990);
        me.setGoals(GoalsData.getDefaultGoal().toString());
        DBManager.getInstance().updateUser(me);
        UserManager.getInstance().setCurrentUser(me);
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        UserManager.getInstance().ensureProfileCompleted(main);
        SubCompleteProfileActivity complete = Robolectric.buildActivity(SubCompleteProfileActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        complete.findViewById(R.id.btn_done).performClick();
        ShadowLooper.idleMainLooper();
        TextView banner = complete.getWindow().getDecorView().findViewById(R.id.tv_toast_content);
        assertEquals(complete.getString(R.string.str_var_can_not_be_empty, complete.getString(R.string.str_common_height)),
                banner.getText().toString());

        TextView height = complete.findViewById(R.id.tv_height);
        height.setText("180 cm");
        complete.findViewById(R.id.view_role).findViewById(R.id.layout_2).performClick();
        View done = complete.findViewById(R.id.btn_done);
        assertTrue(seen(height).getBottom() <= seen(done).getTop()); // Done comes after the fields
        done.performClick();
        TestCloud.idleUntil(() -> cloud.settings.containsKey(me.getS_id())
                && cloud.settings.get(me.getS_id()).has("user_role")
                && cloud.settings.get(me.getS_id()).get("user_role").getAsInt() == 2);
        assertEquals(1, DBManager.getInstance().getUserById(me.getId()).getReady_to_swing());
        assertTrue(complete.isFinishing());
    }
}
