package com.ixbetia.eagle.ui.activity.profile;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.fragment.profile.UserProfileFragment;
import com.ixbetia.eagle.util.UserManager;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudServer;
import cloud.TestCloud;
import unnamed.FeatureToggle;

@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {

    @After
    public void dropSessionCookie() {
        FeatureToggle.getInstance().putString(ZeppApplication.getContext().getString(com.ixbetia.z3a.common.R.string.key_cookie), null);
    }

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
    }
}
