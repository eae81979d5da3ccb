package com.ixbetia.eagle.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.util.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cloud.CloudServer;
import cloud.TestCloud;

/** The login screen (SubLoginActivity, which the launcher opens with no user) against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private CloudServer cloud;
    private Activity activity;

    @Before
    public void startCloudAndScreen() {
        cloud = TestCloud.start();
        activity = Robolectric.buildActivity(SubLoginActivity.class).setup().get();
    }

    @Test
    public void signInShowsAWrongPasswordThenOpensMainAsTheUser() {
        TestCloud.account("me@example.com", "secret1");
        activity.findViewById(R.id.tv_login).performClick();
        idle();
        type(R.id.tv_eimal_address, "me@example.com");
        type(R.id.tv_pwssword, "wrong-pw");
        activity.findViewById(R.id.btn_signup).performClick();
        TestCloud.idleUntil(() -> shows("Invalid email or password"));

        type(R.id.tv_pwssword, "secret1");
        activity.findViewById(R.id.btn_signup).performClick();
        TestCloud.idleUntil(() -> activity.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.ixbetia.eagle.ui.activity.main.MainActivity", next.getComponent().getClassName());
        assertEquals("me@example.com", UserManager.getInstance().getCurrentUser().getEmail());
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean shows(String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
