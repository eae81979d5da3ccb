package com.ixbetia.eagle.ui.activity.training;

import static com.ixbetia.eagle.OnScreen.seen;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.ixbetia.ble.BleControllerTest;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.activity.main.MainActivity;
import com.ixbetia.frameplayer.FramePlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import cloud.CloudServer;
import cloud.TestCloud;

import sensorstub.BatSensor;

import unnamed.AppPreferences;
import unnamed.CameraModeHolder;
import unnamed.VideoClipUtil;

/**
 * Take video: each swing of the connected sensor while the camera records is saved with its clip (cut from the
 * recording of the camera recorder's stand-in), and swing and clip reach the cloud; the last swing's preview plays its
 * clip in review, and compare's Video page shows both clips, which its locked bar moves together. Alone in its class (a
 * JVM of its own): an event posted from a background thread after an earlier test's last idle loses its message when
 * Robolectric clears the main looper, and the static EventBus then never delivers the swing's event.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TakeVideoTest {

    /** Take video, as the main screen's training tab opens it. */
    static TakeVideoActivity takeVideo() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_bottom_2).performClick(); // the training tab
        shadowOf(Looper.getMainLooper()).idle();
        seen(main.findViewById(R.id.v_start_video_swing)).performClick();
        return Robolectric.buildActivity(TakeVideoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void swingsRecordedOnTheConnectedSensorAreSavedWithTheirClipsAndUploaded() throws Exception {
        CloudServer cloud = TestCloud.start();
        User user = BleControllerTest.withBat(TestCloud.signedIn("me@example.com", "secret1"));
        BatSensor sensor = BleControllerTest.connected();
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo()); // the phone's back camera
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        AppPreferences.getInstance().setAcceptGdpr(true);
        TakeVideoActivity screen = takeVideo();
        for (SurfaceHolder.Callback callback : shadowOf(screen.preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(screen.preview.getHolder());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // AUTO mode: recording starts a second after the preview
        assertTrue(CameraModeHolder.getInstance().isRecording());

        Thread.sleep(4000); // the app times the recording by the wall clock
        sensor.swing(BleControllerTest.swing()); // the clip is cut from a recording of over 4 s
        TestCloud.idleUntil(() -> cloud.table("swings").stream().filter(w -> w.get("has_video").getAsBoolean()).count() == 1);
        TestCloud.idleUntil(() -> CameraModeHolder.getInstance().isRecording()); // recording again once the clip is saved
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // and ready for the next swing
        sensor.swing(BleControllerTest.swing()); // the whole short recording is the clip
        TestCloud.idleUntil(() -> cloud.table("swings").stream().filter(w -> w.get("has_video").getAsBoolean()).count() == 2);
        assertEquals("85", seen((TextView) screen.findViewById(R.id.take_video_preview_tv)).getText().toString()); // the last swing's badge
        seen(screen.findViewById(R.id.take_video_setting_btn));

        List<Swing> swings = DBManager.getInstance().getSwingsByUser(user.getId());
        assertEquals(2, swings.size());
        for (Swing swing : swings) {
            File clip = VideoClipUtil.getVideoFile(String.valueOf(user.getId()), String.valueOf(swing.getL_id()));
            assertTrue(swing.getS_id() > 0);
            assertTrue(swing.getHas_video());
            Track video = MovieCreator.build(clip.getPath()).getTracks().get(0);
            assertTrue(video.getSamples().size() > 0);
            assertArrayEquals(Files.readAllBytes(clip.toPath()), cloud.objects.get("/videos/" + swing.getS_id() + ".mp4"));
        }

        seen(screen.findViewById(R.id.take_video_preview_view)).performClick(); // the last swing's preview: its review, on the Video tab
        ReviewSwingActivity review = Robolectric.buildActivity(ReviewSwingActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // the clip prepared
        View video = review.getFragmentManager().findFragmentByTag("ReviewVideoFragment").getView();
        assertNotNull(((ImageView) video.findViewById(R.id.review_video_playView)).getDrawable()); // its first frame
        seen(video.findViewById(R.id.review_video_playView));
        seen(video.findViewById(R.id.play_seekBar));
        assertFalse(video.findViewById(R.id.no_swing_video_tv).isShown());
        assertEquals("#2", seen((TextView) review.findViewById(R.id.swing_index)).getText().toString());

        review.findViewById(R.id.iv_swing_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bmi_compare).performClick();
        CompareActivity compare = SwingScreensTest.compareWithTodays(review, 1); // beside the first swing
        SwingScreensTest.tap(compare.findViewById(R.id.compare_bottom_video));
        View page = compare.getFragmentManager().findFragmentByTag("CompareVideoFragment").getView();
        seen(page.findViewById(R.id.compare_mode_left_video_playView)); // both clips on the phone
        seen(page.findViewById(R.id.compare_mode_right_video_playView));
        assertFalse(page.findViewById(R.id.download_video_btn).isShown());
        assertFalse(page.findViewById(R.id.no_swing_video_directions).isShown());

        SwingScreensTest.tap(seen(page.findViewById(R.id.compare_mode_lock_on_off))); // the clips locked together
        View bar = seen(page.findViewById(R.id.compare_mode_lock_seekbar_view).findViewById(R.id.play_seekBar));
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0)); // the thumb, at the start
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        FramePlayerView first = page.findViewById(R.id.compare_mode_left_video_playView);
        FramePlayerView second = page.findViewById(R.id.compare_mode_right_video_playView);
        int half = Math.max(first.getDuration(), second.getDuration()) / 2; // the bar spans the longer clip
        assertEquals(Math.min(half, first.getDuration()), first.getCurrentPosition()); // a shorter clip at its end
        assertEquals(Math.min(half, second.getDuration()), second.getCurrentPosition());
    }
}
