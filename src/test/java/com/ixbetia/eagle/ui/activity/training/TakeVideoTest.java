package com.ixbetia.eagle.ui.activity.training;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.ixbetia.ble.BleControllerTest;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.time.Duration;

import sensorstub.BatSensor;

import unnamed.ActivityLauncher;
import unnamed.CameraModeHolder;

/**
 * Take video: a swing of the connected sensor while the camera records is saved with its clip. Alone in its class (a JVM
 * of its own): an event posted from a background thread after an earlier test's last idle loses its message when
 * Robolectric clears the main looper, and the static EventBus then never delivers the swing's event.
 */
@RunWith(RobolectricTestRunner.class)
public class TakeVideoTest {

    @Test
    public void swingRecordedOnTheConnectedSensorIsSavedWithItsClip() throws Exception {
        User user = BleControllerTest.signIn();
        BatSensor sensor = new BatSensor("C4:BE:84:0A:0B:0C", "Bat Sensor");
        BleControllerTest.connect(sensor);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo()); // the phone's back camera
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.openTakeVideo(host); // the training tab's video button
        TakeVideoActivity screen = Robolectric.buildActivity(TakeVideoActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        for (SurfaceHolder.Callback callback : shadowOf(screen.preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(screen.preview.getHolder());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // AUTO mode: recording starts a second after the preview
        assertTrue(CameraModeHolder.getInstance().isRecording());

        sensor.swing(BleControllerTest.swing());
        Swing swing = BleControllerTest.awaitSwings(user.getId(), 1).get(0);
        for (int i = 0; i < 300 && !DBManager.getInstance().getSwingByUserAndLId(user.getId(), swing.getL_id()).getHas_video(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(DBManager.getInstance().getSwingByUserAndLId(user.getId(), swing.getL_id()).getHas_video());
        assertNotNull(DBManager.getInstance().getSwingVideoByCreated(swing.getL_id()));
    }
}
