/*
 * Tests the login screen's paths against a fresh cloud: email sign-in, social sign-in, sign-up and
 * password reset. Before each test a fresh cloud is started and a SubLoginActivity is built. A
 * test clicks to switch panels, idles the main looper so the switch applies, and waits for the
 * cloud's answer through TestCloud.idleUntil, often checked with shows, which searches shown
 * TextViews for a substring. Screens started afterwards are found through queued Intents, on the
 * login activity's shadow or on the application's.
 */
package com.ixbetia.eagle.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import com.ixbetia.baseball.wxapi.WXEntryActivity;
import com.ixbetia.ble.BleControllerTest;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.ui.activity.main.MainActivity;
import com.ixbetia.eagle.ui.activity.register.AddAccountActivity;
import com.ixbetia.eagle.util.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ConfirmDialog2;
import unnamed.ProPackageLoader;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import cloud.CloudServer;
import cloud.TestCloud;
import sensorstub.BatSensor;

/** The login screen (SubLoginActivity, which the launcher opens with no user) against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * A fresh cloud per test, read to check accounts the app created.
     */
    private CloudServer cloud;
    /**
     * The login screen built by setup; most private helpers read from its window.
     */
    private Activity activity;

    @Before
    public void startCloudAndScreen() {
        cloud = TestCloud.start();
        // setup takes the screen through create, start and resume, so its views exist for
        // clicking.
        activity = Robolectric.buildActivity(SubLoginActivity.class).setup().get();
    }

    @Test
    public void signInShowsAWrongPasswordThenOpensMainAsTheUserWithItsBat() throws Exception {
        ProPackageLoader.importProPackages(); // a phone that ran the app before: the launcher imported the pros
        // The account is made in the cloud first, and its id is given a bat; the last argument,
        // 11, is the model id later checked on the stored swing.
        TestCloud.ownBat(TestCloud.account("me@example.com", "secret1").get("id").getAsLong(), 1, 11);
        activity.findViewById(R.id.tv_login).performClick();
        idle();
        type(R.id.tv_eimal_address, "me@example.com");
        type(R.id.tv_pwssword, "wrong-pw");
        activity.findViewById(R.id.btn_signup).performClick();
        // A wrong password must put the error text on screen, and the same screen then takes the
        // right one.
        TestCloud.idleUntil(() -> shows("Invalid email or password"));

        type(R.id.tv_pwssword, "secret1");
        activity.findViewById(R.id.btn_signup).performClick();
        // Successful sign-in finishes the login screen.
        TestCloud.idleUntil(() -> activity.isFinishing());
        // The MainActivity Intent is read from the application's shadow, not the activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.ixbetia.eagle.ui.activity.main.MainActivity", next.getComponent().getClassName());
        assertEquals("me@example.com", UserManager.getInstance().getCurrentUser().getEmail());

        // the first sensor swing is stored, made with the account's bat
        BleControllerTest.releaseBluetooth();
        // Bluetooth is released just before, so the sensor connects as the newly signed-in user.
        BatSensor sensor = BleControllerTest.connected();
        sensor.swing(BleControllerTest.swing());
        // Waits for one swing stored under the current user's id.
        List<Swing> swings = BleControllerTest.awaitSwings(UserManager.getInstance().getCurrentUser().getId(), 1);
        assertEquals(11, swings.get(0).getModel_id());
    }

    @Test
    public void facebookAndWechatSignInShowTheStandInsRefusals() {
        activity.findViewById(R.id.tv_login).performClick();
        idle();
        activity.findViewById(R.id.rl_facebook).performClick();
        // The first social button ends in the app's network-error string.
        TestCloud.idleUntil(() -> shows(activity.getString(R.string.str_network_error)));
        activity.findViewById(R.id.rl_wechat).performClick();
        // With no WeChat package on the device, the button reports it is missing.
        TestCloud.idleUntil(() -> shows("WeChat is not installed"));

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = WXAPIFactory.WECHAT_PACKAGE;
        // Installing a package under WECHAT_PACKAGE makes the package manager report WeChat as
        // present.
        shadowOf(activity.getPackageManager()).installPackage(wechat);
        activity.findViewById(R.id.rl_wechat).performClick();
        idle();
        // The auth reply is built by hand with the SendAuth type and a denied error code, then
        // delivered by creating WXEntryActivity with it.
        Intent refused = new Intent(activity, WXEntryActivity.class)
                .putExtra(WXAPIFactory.EXTRA_TYPE, SendAuth.TYPE)
                .putExtra(WXAPIFactory.EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_AUTH_DENIED);
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, refused).create().get();
        // The entry screen finishes itself as soon as it is created.
        assertTrue(entry.isFinishing());
        TestCloud.idleUntil(() -> shows("Sign-in was refused"));
    }

    @Test
    public void signUpChecksTheEmailThenMakesTheAccountWithItsDetails() {
        TestCloud.account("taken@example.com", "secret1");
        activity.findViewById(R.id.tv_signup).performClick();
        idle();
        activity.findViewById(R.id.btn_signup).performClick();
        idle();
        // An empty email is refused on the screen itself, so an idle is enough and no cloud wait
        // is needed.
        assertTrue(shows("Email can not be empty"));
        View panel = activity.findViewById(R.id.layout_signup);
        // Looked up inside the sign-up panel, because other panels also hold an email field with
        // this id.
        type(panel, R.id.tv_eimal_address, "taken@example.com");
        activity.findViewById(R.id.btn_signup).performClick();
        // A taken email raises ConfirmDialog2 after the cloud answers.
        TestCloud.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog2);
        assertEquals("Account exists", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());

        ShadowDialog.getLatestDialog().dismiss();
        type(panel, R.id.tv_eimal_address, "new@example.com");
        activity.findViewById(R.id.btn_signup).performClick();
        // A free email starts the details screen, and the Intent's action marks it as a sign-up.
        TestCloud.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals("signup", details.getAction());

        Activity account = Robolectric.buildActivity(AddAccountActivity.class, details).setup().get();
        type(account, R.id.tv_firstName, "Nora");
        type(account, R.id.tv_lastName, "Lee");
        type(account, R.id.tv_password, "secret2");
        type(account, R.id.tv_password_confirm, "secret2");
        account.findViewById(R.id.btn_next).performClick();
        // Finishing the details screen means the account was made; it is then checked in the cloud
        // and as the current user.
        TestCloud.idleUntil(() -> account.isFinishing());
        assertEquals("new@example.com", cloud.userByEmail("new@example.com").get("email").getAsString());
        assertEquals("Nora", UserManager.getInstance().getCurrentUser().getFirst_name());
    }

    @Test
    public void wechatOnTheSignUpPanelOpensMainAsTheAccountOnceItHasAnEmail() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = WXAPIFactory.WECHAT_PACKAGE;
        shadowOf(activity.getPackageManager()).installPackage(wechat);
        activity.findViewById(R.id.tv_signup).performClick();
        idle();
        View panel = activity.findViewById(R.id.layout_signup);
        // An OK reply carrying an auth code; the same Intent is delivered for both sign-ins below.
        Intent reply = new Intent(activity, WXEntryActivity.class).putExtra(WXAPIFactory.EXTRA_TYPE, SendAuth.TYPE)
                .putExtra(WXAPIFactory.EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK).putExtra(WXAPIFactory.EXTRA_AUTH_CODE, "wx-code");
        panel.findViewById(R.id.rl_wechat).performClick();
        idle();
        // Only create is run, which is enough to deliver the reply.
        Robolectric.buildActivity(WXEntryActivity.class, reply).create();
        // The wait is on the login activity's queue, since the details screen is started from
        // there.
        TestCloud.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null); // a new account: its details first
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddAccountActivity.class.getName(), details.getComponent().getClassName());
        Activity account = Robolectric.buildActivity(AddAccountActivity.class, details).setup().get();
        type(account, R.id.tv_firstName, "Wei");
        type(account, R.id.tv_lastName, "Chen");
        type(account, R.id.et_email, "wei@example.com");
        account.findViewById(R.id.btn_next).performClick();
        TestCloud.idleUntil(() -> account.isFinishing());
        // Clearing the application's queue lets the next wait see only Intents started after this
        // point.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // The same WeChat account signs in again; now that it has an email, the main screen opens
        // directly.
        panel.findViewById(R.id.rl_wechat).performClick();
        idle();
        Robolectric.buildActivity(WXEntryActivity.class, reply).create();
        TestCloud.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity is built from the started Intent, so it checks the signed-in account.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        assertFalse(main.get().isFinishing()); // not sent back to the login
        assertEquals("wei@example.com", UserManager.getInstance().getCurrentUser().getEmail());
        main.pause().stop(); // the app leaves the screen, so no later test's swing banner reaches it
    }

    @Test
    public void resetPasswordSendsTheMailAndSaysSo() {
        // An existing account, so the reset mail can be sent.
        TestCloud.account("me@example.com", "secret1");
        activity.findViewById(R.id.tv_login).performClick();
        idle();
        activity.findViewById(R.id.tv_forget).performClick();
        idle();
        // The reset panel has its own email field.
        type(activity.findViewById(R.id.layout_reset_password), R.id.tv_eimal_address, "me@example.com");
        activity.findViewById(R.id.btn_submit).performClick();
        // The outcome shows as a toast; its custom view holds the message.
        TestCloud.idleUntil(() -> ShadowToast.getLatestToast() != null);
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_message);
        assertEquals("An email to reset your password has been sent", message.getText().toString());
        // After sending, the login buttons are shown again.
        assertTrue(activity.findViewById(R.id.layout_login_buttons).isShown());
    }

    private static void type(Activity screen, int id, String text) {
        // The decor view covers the whole window, so any panel's field is found.
        type(screen.getWindow().getDecorView(), id, text);
    }

    private static void type(View panel, int id, String text) {
        ((EditText) panel.findViewById(id)).setText(text);
    }

    private void type(int id, String text) {
        // Types into the login screen itself.
        type(activity, id, text);
    }

    private void idle() {
        // Runs queued main-looper work, such as a panel switch after a click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean shows(String text) {
        // Searches the login screen's whole window.
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        // Matches a substring, and only on shown views, unlike CoachPlanTest.find, which needs the
        // whole text and ignores visibility.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            // Depth-first over the children; the first match ends the search.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
