package com.ixbetia.eagle.ui.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cloud.CloudServer;
import cloud.TestCloud;
import unnamed.FeatureToggle;

@RunWith(RobolectricTestRunner.class)
public class HelpAndFeedbackTest {

    private CloudServer cloud;

    @Before
    public void signIn() {
        cloud = TestCloud.start();
        TestCloud.signedIn("me@example.com", "secret");
    }

    @After
    public void dropSessionCookie() {
        // The cookie lives in a singleton that outlasts the test; later tests expect none.
        FeatureToggle.getInstance().putString(ZeppApplication.getContext().getString(com.ixbetia.z3a.common.R.string.key_cookie), null);
    }

    private FeedBackActivity openFeedback() {
        // HelpActivity's feedback row starts the screen with this Intent.
        Intent intent = new Intent(ZeppApplication.getContext(), FeedBackActivity.class);
        return Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
    }

    private static String toastMessage() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_message)).getText().toString();
    }

    @Test
    public void emptyFeedbackShowsTheMessageAndStays() {
        FeedBackActivity activity = openFeedback();
        ((EditText) activity.findViewById(R.id.feedback_content)).setText("   ");
        activity.findViewById(R.id.top_right).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(activity.getString(R.string.verification_feed_back_content), toastMessage());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        FeedBackActivity activity = openFeedback();
        ((EditText) activity.findViewById(R.id.feedback_content)).setText("The bat list is great");
        activity.findViewById(R.id.top_right).performClick();

        TestCloud.idleUntil(() -> !cloud.table("feedback").isEmpty());
        TestCloud.idleUntil(activity::isFinishing);
        assertEquals("The bat list is great", cloud.table("feedback").get(0).get("feedback").getAsString());
    }
}
