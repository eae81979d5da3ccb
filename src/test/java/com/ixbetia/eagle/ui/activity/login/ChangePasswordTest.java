/*
 * Opens the change-password screen as the signed-in user and submits the form twice. A wrong
 * current password shows the error in the app's own toast view. Retyping only the current password
 * then changes it, and the screen finishes with RESULT_OK as its result.
 */
package com.ixbetia.eagle.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbetia.eagle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cloud.TestCloud;

/** ChangePasswordActivity as the account screen opens it, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    @Test
    public void aWrongCurrentPasswordShowsTheErrorAndTheRightOneChangesIt() {
        TestCloud.start();
        TestCloud.signedIn("me@example.com", "secret1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class);
        Activity activity = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();

        type(activity, R.id.tv_old_pwd, "wrong-pw");
        type(activity, R.id.tv_new_pwd, "newpass1");
        type(activity, R.id.tv_new_pwd_confirm, "newpass1");
        activity.findViewById(R.id.btn_save).performClick();
        // The cloud answers off the main thread, so the test waits for the toast to appear.
        TestCloud.idleUntil(() -> ShadowToast.getLatestToast() != null);
        // The toast uses a custom view, and its message is read from the text view inside it.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_message);
        assertEquals("The current password is wrong", message.getText().toString());

        // Only the current password is retyped; the two new-password fields keep the value typed
        // above.
        type(activity, R.id.tv_old_pwd, "secret1");
        activity.findViewById(R.id.btn_save).performClick();
        // Waits until the successful save finishes the screen.
        TestCloud.idleUntil(() -> activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /**
     * Replaces the field's whole text, so calling it again overwrites the earlier entry.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
