package com.ixbetia.eagle.ui.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.util.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudServer;
import cloud.TestCloud;
import unnamed.ActivityLauncher;
import unnamed.OfflineDataDialog;

/** The sub-user list (SubUserListActivity with SubUserListFragment) against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SubUserListTest {

    @Test
    public void theProfileTabListsThePlayersKeptOnTheCloud() {
        TestCloud.start();
        User me = TestCloud.signedIn("coach@example.com", "secret");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        addPlayer(host, me, "Ann");
        addPlayer(host, me, "Bob");
        for (User kid : DBManager.getInstance().getUsersByMasterId(me.getId())) {
            DBManager.getInstance().deleteUserById(kid.getId()); // a phone that never held them
        }

        ActivityLauncher.openSubUserList(host, null, false);
        SubUserListActivity list = Robolectric.buildActivity(SubUserListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TestCloud.idleUntil(() -> row(list, "Ann Lee") != null && row(list, "Bob Lee") != null);
    }

    @Test
    public void aPlayerTappedInTheListShowsItsProfileWhoseEditAndInvitationReachTheCloud() {
        CloudServer cloud = TestCloud.start();
        User me = TestCloud.signedIn("coach@example.com", "secret");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        addPlayer(host, me, "Ann");
        ActivityLauncher.openSubUserList(host, null, false);
        SubUserListActivity list = Robolectric.buildActivity(SubUserListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TestCloud.idleUntil(() -> row(list, "Ann Lee") != null);
        row(list, "Ann Lee").dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        row(list, "Ann Lee").dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));

        SubUserProfileActivity profile = Robolectric.buildActivity(SubUserProfileActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("Ann Lee", ((TextView) profile.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("AL", ((TextView) profile.findViewById(R.id.sub_user_profile_img_tv)).getText().toString());
        ((EditText) profile.findViewById(R.id.sub_user_sync_email_editText)).setText("ann@example.com");
        profile.findViewById(R.id.sub_user_sync_email_send_btn).performClick();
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
    public void choosingAPlayerForTheOfflineSwingsGoesOnAsThatPlayer() {
        TestCloud.start();
        User me = TestCloud.signedIn("coach@example.com", "secret");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        addPlayer(host, me, "Ann");

        OfflineDataDialog dialog = new OfflineDataDialog(host);
        dialog.showUser(null, "coach");
        dialog.findViewById(com.ixbetia.ble.R.id.layout_chooseUser).performClick();
        SubUserListActivity list = Robolectric.buildActivity(SubUserListActivity.class,
                shadowOf((ZeppApplication) host.getApplication()).getNextStartedActivity()).setup().get();
        TestCloud.idleUntil(() -> row(list, "Ann Lee") != null);
        row(list, "Ann Lee").performClick();

        assertEquals("Ann", UserManager.getInstance().getCurrentUser().getFirst_name());
        assertEquals(BatListActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    private static void addPlayer(Activity host, User me, String firstName) {
        int before = DBManager.getInstance().getUsersByMasterId(me.getId()).size();
        ActivityLauncher.openAddSubUserInfo(host);
        AddSubUserInfoActivity add = Robolectric.buildActivity(AddSubUserInfoActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.tv_firstName)).setText(firstName);
        ((EditText) add.findViewById(R.id.tv_lastName)).setText("Lee");
        add.findViewById(R.id.btn_done).performClick();
        TestCloud.idleUntil(() -> DBManager.getInstance().getUsersByMasterId(me.getId()).size() > before);
        UserManager.getInstance().setCurrentUser(me); // the added player became the current user; the coach goes on
    }

    /** The list row that shows the name, or null. */
    private static View row(SubUserListActivity list, String name) {
        RecyclerView rows = list.findViewById(R.id.sub_user_recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(R.id.sub_user_name);
            if (text != null && name.equals(text.getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }
}
