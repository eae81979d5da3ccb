package com.ixbetia.eagle.ui.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.util.UserManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cloud.TestCloud;
import unnamed.FeatureToggle;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @After
    public void dropSessionCookie() {
        FeatureToggle.getInstance().putString(ZeppApplication.getContext().getString(com.ixbetia.z3a.common.R.string.key_cookie), null);
    }

    @Test
    public void theAccountShowsItsDetailsAndSignsOut() {
        TestCloud.start();
        User me = TestCloud.signedIn("me@example.com", "secret");
        me.setFirst_name("Ann");
        DBManager.getInstance().updateUser(me);
        UserManager.getInstance().setCurrentUser(me);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(ZeppApplication.getContext(), SettingActivity.class)).setup().get();
        settings.findViewById(R.id.tv_my_acconut).performClick();
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();

        assertEquals("me@example.com", ((TextView) account.findViewById(R.id.tv_email)).getText().toString());
        assertEquals("Ann", ((TextView) account.findViewById(R.id.tv_firstName)).getText().toString());

        account.findViewById(R.id.btn_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_top).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(account.isFinishing());
    }
}
