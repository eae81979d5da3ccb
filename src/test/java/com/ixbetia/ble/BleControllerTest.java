package com.ixbetia.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.ixbetia.BthManager;
import com.ixbetia.FlashContent;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.util.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.lang.reflect.Field;
import java.util.List;

import cloud.TestCloud;
import sensorstub.BatSensor;
import unnamed.BleStateManager;
import unnamed.CloudService;
import unnamed.ClubsRepositoryImpl;
import unnamed.DeviceInfo;
import unnamed.SensorConnectManager;

/** The bat sensor through ZeppApplication's own Bluetooth start: its swings are parsed and stored. */
@RunWith(RobolectricTestRunner.class)
public class BleControllerTest {

    /** 300 samples: bat at rest, turning about z up to 1500 deg/s, a 30 g hit at sample 200. */
    public static short[][] swing() {
        short[][] s = new short[BatSensor.SAMPLES][12];
        for (int i = 0; i < BatSensor.SAMPLES; i++) {
            // Speed: 0 up to sample 100, rising 15 per sample to 1500 at sample 200, then falling
            // 30 per sample to 0 at sample 250. Example: sample 150 gives 750.
            double dps = i < 100 ? 0 : i <= 200 ? 15.0 * (i - 100) : Math.max(0, 1500 - 30.0 * (i - 200));
            s[i][2] = 2048;
            // At the peak of 1500 this channel holds 24000, which still fits in a short; sample
            // 150 gives 12000 here and 3000 on channel 11.
            s[i][5] = (short) Math.round(dps * 16);
            s[i][11] = (short) Math.round(dps * 4);
            // Only sample 200 carries the hit: 30 × 64 = 1920.
            s[i][6] = (short) (i == 200 ? 30 * 64 : 0);
        }
        return s;
    }

    /** Idles the main looper until the user has n swings stored (the parse runs on its own thread). */
    public static List<Swing> awaitSwings(long userId, int n) throws InterruptedException {
        List<Swing> swings = DBManager.getInstance().getSwingsByUser(userId);
        // Up to 300 rounds of 100 ms, about 30 s, then it returns what is stored. The caller
        // asserts the count.
        for (int i = 0; i < 300 && swings.size() < n; i++) {
            // The sleep lets the parse thread run; idleFor then moves the main looper's clock on
            // by the same time.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            swings = DBManager.getInstance().getSwingsByUser(userId);
        }
        return swings;
    }

    /** A signed-in user with a bat, as the sign-in leaves them. */
    public static User signIn() {
        TestCloud.start();
        return withBat(TestCloud.signedIn("batter@example.com", "secret"));
    }

    /** Gives the signed-in user the cloud's bat (the catalogue's model 11), fetched as the app's bats list does; it is the bat in use. */
    public static User withBat(User user) {
        TestCloud.ownBat(user.getS_id(), 1, 11);
        new ClubsRepositoryImpl(CloudService.getInstance().getRepository()).fetchClubs(user);
        // The bat must be stored before the default club is chosen from the user's clubs.
        TestCloud.idleUntil(() -> !DBManager.getInstance().getClubsByUser(user).isEmpty());
        UserManager.getInstance().setCurrentClub(UserManager.getInstance().getDefaultClub(user));
        return user;
    }

    /** The Bluetooth singletons outlive a test with its application: each test starts them anew. */
    public static void releaseBluetooth() throws Exception {
        // The static instance fields are nulled through reflection, so the next getInstance builds
        // each of them again.
        for (Class<?> c : new Class[]{BleController.class, SensorConnectManager.class, BleStateManager.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        BthManager.getInstance().disconnect();
    }

    /** The sensor swings n times, each swing stored before the main looper runs and the next one comes. */
    public static void swings(BatSensor sensor, long userId, int n) throws InterruptedException {
        for (int i = 1; i <= n; i++) {
            // i is the total the user should have once this swing is stored.
            sensor.swing(swing());
            awaitSwings(userId, i);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The stand-in sensor, connected through the Bluetooth layer that the application started. */
    public static BatSensor connected() {
        BatSensor sensor = new BatSensor("C4:BE:84:0A:0B:0C", "Bat Sensor");
        connect(sensor);
        return sensor;
    }

    /** Connects the stand-in sensor through the Bluetooth layer that the application started. */
    public static void connect(BatSensor sensor) {
        Application app = RuntimeEnvironment.getApplication();
        // the host: binding BleService reaches the service, as Android would give it
        Intent intent = new Intent(app, BleService.class);
        // Binding to BleService returns the service's binder, which Robolectric would not give on
        // its own.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, BleService.class),
                Robolectric.setupService(BleService.class).onBind(intent));
        // The scan starts before the sensor advertises, so the advertisement is seen.
        SensorConnectManager.getInstance().startScan();
        sensor.advertise();
        // The sensor must have been found by the scan before it can be connected by address.
        DeviceInfo found = SensorConnectManager.getInstance().getDeviceMap().get("C4:BE:84:0A:0B:0C");
        assertNotNull(found);
        BthManager.getInstance().connect(found.getAddress());
        // One second of main looper time for the connection and the sensor's init steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void connectedSensorsLiveAndStoredSwingsAreStored() throws Exception {
        User user = signIn();
        BatSensor sensor = new BatSensor("C4:BE:84:0A:0B:0C", "Bat Sensor");
        // Stored before the connect, so the count read at connect is 1.
        sensor.storeSwing(swing()); // a swing from before, kept in the sensor's memory
        connect(sensor);

        assertTrue(BthManager.getInstance().isReady());
        // Counts the swing kept in memory, not a live one.
        assertEquals(1, BleController.getInstance().getSwing3dTotal());

        sensor.swing(swing());
        List<Swing> swings = awaitSwings(user.getId(), 1);
        assertEquals(1, swings.size());
        assertEquals(1, (int) swings.get(0).getImpact_detected());
        assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR), (int) swings.get(0).getYear()); // dated by the sensor's clock

        // the offline data: the swing kept in the sensor comes the same way
        BthManager.getInstance().setFlashContent(FlashContent.SWING_3D);
        // 2: the live swing and the one read from the sensor's memory.
        assertEquals(2, awaitSwings(user.getId(), 2).size());
    }
}
