/*
 * Runs against camera settings opened from take video's settings button. One test switches the
 * count-down on, which shows the timer row and sets FIVE, then picks the second timer option for
 * TEN. The back button then finishes the screen with RESULT_OK. The other test picks the left hand
 * and closes the screen, and waits for the cloud settings of the signed-in user to hold
 * is_left_handed 1.
 */
package com.ixbetia.eagle.ui.activity.training;

import static com.ixbetia.eagle.OnScreen.seen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.ixbetia.ble.BleControllerTest;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.video_recorder.CountDownValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cloud.CloudServer;
import cloud.TestCloud;
import unnamed.CameraSettingsProvider;

/** Camera settings (from take video's settings button): the count-down picked is stored, the hand picked reaches the cloud. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraSettingsTest {

    /** Camera settings, as take video's settings button opens them (main screen -> training tab -> Video). */
    private static CameraSettingsActivity open() {
        // Reuses TakeVideoTest's route from the main screen's training tab.
        TakeVideoActivity video = TakeVideoTest.takeVideo();
        seen(video.findViewById(R.id.take_video_setting_btn)).performClick();
        // The intent started by the settings button becomes the settings activity.
        return Robolectric.buildActivity(CameraSettingsActivity.class, shadowOf(video).getNextStartedActivity()).setup().get();
    }

    @Test
    public void cameraSettingsStoreTheCountDownThatIsPicked() {
        // This test only checks local state, so it signs in without starting a cloud.
        BleControllerTest.signIn();
        CameraSettingsActivity settings = open();

        View countDown = settings.findViewById(R.id.camera_count_down_view);
        View timer = settings.findViewById(R.id.camera_timer_view);
        // The switch sits inside the count-down row, so it is looked up from that row and not from
        // the whole screen.
        countDown.findViewById(R.id.setting_switch_btn).performClick();
        assertEquals(View.VISIBLE, timer.getVisibility());
        // Switching the count-down on selects FIVE before any timer option is touched.
        assertEquals(CountDownValue.FIVE, CameraSettingsProvider.getInstance().getCountDownValue());

        // The second option of the timer row selects TEN.
        timer.findViewById(R.id.setting_check_text_02).performClick();
        assertEquals(CountDownValue.TEN, CameraSettingsProvider.getInstance().getCountDownValue());

        settings.findViewById(R.id.iv_top_bar_left).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debounce re-enable clicks
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }

    @Test
    public void theHandPickedReachesTheCloudWhenTheScreenCloses() {
        CloudServer cloud = TestCloud.start();
        User me = TestCloud.signedIn("batter@example.com", "secret");
        CameraSettingsActivity settings = open();

        settings.findViewById(R.id.camera_handed_view).findViewById(R.id.setting_check_text_01).performClick(); // left
        settings.findViewById(R.id.iv_top_bar_left).performClick();
        // The containsKey check keeps the lookup from hitting null until the upload has created
        // the user's settings.
        TestCloud.idleUntil(() -> cloud.settings.containsKey(me.getS_id())
                && cloud.settings.get(me.getS_id()).get("is_left_handed").getAsInt() == 1);
    }
}
