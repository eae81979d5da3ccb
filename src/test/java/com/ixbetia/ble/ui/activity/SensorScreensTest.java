/*
 * Drives the sensor screens end to end under Robolectric. Each test builds an activity, clicks its
 * views, takes the intent that screen started to build the next one, and runs the loopers so the
 * Bluetooth layer and the BatSensor it talks to can exchange packets. setUp binds a BleService
 * instance to the application's bind intent, sets a fresh current user and creates one BatSensor.
 * The Bluetooth singletons are released both before and after each test, so no connection or scan
 * carries over. The helpers idle, next and text hold the shared steps (advance time, follow
 * navigation, read a label), and some tests also start TestCloud and wait on its stored data to
 * check uploads.
 */
package com.ixbetia.ble.ui.activity;

import static com.ixbetia.eagle.OnScreen.seen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbetia.BthManager;
import com.ixbetia.ble.BleController;
import com.ixbetia.ble.BleControllerTest;
import com.ixbetia.ble.BleService;
import com.ixbetia.ble.R;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.activity.profile.SettingActivity;
import com.ixbetia.eagle.util.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import cloud.CloudServer;
import cloud.TestCloud;

import sensorstub.BatSensor;
import com.ixbetia.z3a.common.util.SportType;

import unnamed.AlgoSettings;
import unnamed.ConnHistoryManager;
import unnamed.OfflineDataDialog;
import unnamed.PacketTypes;
import unnamed.SportState;
import unnamed.SensorConnectManager;

/**
 * The sensor screens on the stand-in bat sensor, started as the settings' "my sensor" entry starts
 * them, with ZeppApplication's own Bluetooth start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SensorScreensTest {
    /**
     * The address BatSensor is created with, and the one the tests expect BthManager and the
     * connection history to report once a connection is made.
     */
    private static final String ADDRESS = "C4:BE:84:0A:0B:0C";
    /**
     * Set in setUp from RuntimeEnvironment and used both as the context for new intents and to
     * read started activities and string resources.
     */
    private Application app;
    /**
     * Created anew in each setUp; it is only seen by a scan after a test calls advertise, so each
     * test chooses when the sensor appears.
     */
    private BatSensor sensor;

    /** The Bluetooth singletons outlive a test with its application: each test starts them anew. */
    @After
    public void releaseBluetooth() throws Exception {
        // Uses the same release as BleControllerTest, so both test classes leave the singletons in
        // the same state.
        BleControllerTest.releaseBluetooth();
    }

    @Before
    public void setUp() throws Exception {
        // Released here as well as after the test, so this test starts from empty singletons
        // whatever ran in the same process before it.
        releaseBluetooth();
        app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, BleService.class);
        // Robolectric does not bind services by itself: registering the component and the binder
        // of a service set up here makes a bindService call with this intent connect to that
        // BleService.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, BleService.class), Robolectric.setupService(BleService.class).onBind(intent));
        // Screens that read the current user get an empty User rather than whatever a previous
        // test left set.
        UserManager.getInstance().setCurrentUser(new User());
        sensor = new BatSensor(ADDRESS, "Bat Sensor");
    }

    /** Runs the main looper for the given time, letting the sensor data thread keep up with it. */
    private static void idle(int seconds) {
        // Ten 100 ms steps per second: idle(2) advances the main looper 2 s in 20 slices, and
        // after each slice every other live looper runs what it has queued, so replies posted from
        // the sensor data thread are handled before the next slice. idle(0) skips the loop
        // entirely.
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                // Only loopers whose threads are still alive are run; the main looper is advanced
                // above by time, not here.
                if (looper != Looper.getMainLooper() && looper.getThread().isAlive()) {
                    shadowOf(looper).idle();
                }
            }
        }
        // Runs what is already due without moving the clock, which is all that idle(0) does.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T next(android.content.ContextWrapper from, Class<T> type) {
        // Takes the next intent the given context started; if the screen started a different
        // activity first the assert fails, and if it started none the intent is null and the next
        // line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built with the very intent that was started, so its extras reach the new screen, and
        // taken through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        // Reads the label without the visibility and contrast checks that seen makes.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void findAndConnectTheSensorFromMySensor() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(com.ixbetia.eagle.R.id.tv_my_sensor).performClick();
        MySensorActivity mySensor = next(settings, MySensorActivity.class);
        // Lets work the screen posted while starting run, so the message shown is the settled one.
        idle(0);
        assertEquals(app.getString(R.string.str_no_sensor_connected), text(mySensor, R.id.tv_sensor_message));

        // The top bar's right icon on the my-sensor screen leads to the manage screen.
        mySensor.findViewById(R.id.iv_top_bar_right).performClick();
        SensorManageActivity manage = next(mySensor, SensorManageActivity.class);
        idle(0);
        // none in range yet: the screen says so while it scans
        assertEquals(app.getString(R.string.str_no_sensor_found), text(manage, R.id.tv_sensor_message));
        // its help icon: choose the sensor's type, then its connect help opens
        manage.findViewById(R.id.iv_top_bar_right).performClick();
        ChooseZeppSensorActivity choose = next(manage, ChooseZeppSensorActivity.class);
        choose.findViewById(R.id.relayout_zepp1).performClick();
        Intent help;
        // Intents of other classes are skipped until the help screen; if it was never started the
        // loop ends on a null intent and throws.
        do { // the location permission's request came first
            help = shadowOf(app).getNextStartedActivity();
        } while (help.getComponent().getClassName().endsWith("ShadowActivity"));
        assertEquals("com.ixbetia.eagle.ui.activity.profile.HowConnectSensorIActivity", help.getComponent().getClassName());

        // Advertised only now, after the empty-list check, so the sensor shows up as the single
        // row under other sensors.
        sensor.advertise();
        idle(0);
        ViewGroup others = manage.findViewById(R.id.layout_other_sensors);
        assertEquals(1, others.getChildCount());
        View row = others.getChildAt(0);
        assertEquals("Bat Sensor", seen((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        row.performClick();
        // Two seconds of looper time for the connection to complete before its state is checked.
        idle(2);
        assertTrue(BthManager.getInstance().isConnected());
        assertEquals(ADDRESS, BthManager.getInstance().getAddress());
        // The manage screen closes itself once the chosen sensor is connected.
        assertTrue(manage.isFinishing());
        // The connected address becomes the first entry of the history's other addresses.
        assertEquals(ADDRESS, ConnHistoryManager.getInstance().getOtherAddresses().get(0));
        // connected, the sensor keeps its name: stored and shown on the my-sensor screen
        assertEquals("Bat Sensor", ConnHistoryManager.getInstance().getDeviceName(ADDRESS));
        // Built directly rather than from a started intent, so the name it shows can only come
        // from what was stored on connecting.
        mySensor = Robolectric.buildActivity(MySensorActivity.class).setup().get();
        idle(0);
        assertEquals("Bat Sensor", text(mySensor, R.id.tv_sensor_name));

        // a known sensor: listed under my sensors, it connects from its own screen
        BthManager.getInstance().disconnect();
        // With the address now in the history, a new manage screen lists the advertising sensor
        // under my sensors instead of other sensors.
        manage = Robolectric.buildActivity(SensorManageActivity.class).setup().get();
        sensor.advertise();
        idle(2);
        ViewGroup mine = manage.findViewById(R.id.layout_my_sensors);
        assertEquals(1, mine.getChildCount());
        mine.getChildAt(0).performClick();
        // A tap on a known sensor opens its own screen, which offers to connect because the link
        // was dropped above.
        SingleSensorActivity single = next(manage, SingleSensorActivity.class);
        assertEquals("Bat Sensor", text(single, R.id.tv_top_bar_title));
        assertEquals(app.getString(R.string.str_common_connect), text(single, R.id.tv_operation));
        single.findViewById(R.id.tv_operation).performClick();
        idle(2);
        assertTrue(BthManager.getInstance().isConnected());
        // The single-sensor screen also closes itself once connected.
        assertTrue(single.isFinishing());
    }

    @Test
    public void aSensorSetUpForAnIncompleteProfileOpensItsCompletion() {
        CloudServer cloud = TestCloud.start();
        User me = TestCloud.signedIn("me@example.com", "secret");
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_BLUETOOTH_LE, true);
        Intent setup = new Intent(app, ChooseZeppSensorActivity.class)
                .putExtra("key_page_from", ChooseZeppSensorActivity.PAGE_FROM_SETUP); // as SensorGuideActivity opens it
        ChooseZeppSensorActivity choose = Robolectric.buildActivity(ChooseZeppSensorActivity.class, setup).setup().get();
        // From the setup path this choice leads straight to the manage screen, not to the connect
        // help seen in the first test.
        choose.findViewById(R.id.relayout_zepp2).performClick();
        SensorManageActivity manage = next(choose, SensorManageActivity.class);
        sensor.advertise();
        idle(1);
        ((ViewGroup) manage.findViewById(R.id.layout_other_sensors)).getChildAt(0).performClick();
        // Three seconds for the connection and the screens it triggers before the started intents
        // are searched.
        idle(3);

        Intent intent;
        // Intents for other screens are skipped; if the completion screen was never started the
        // loop ends on a null intent and throws.
        do {
            intent = shadowOf(app).getNextStartedActivity();
        } while (!intent.getComponent().getClassName().endsWith("SubCompleteProfileActivity"));
        com.ixbetia.eagle.ui.activity.profile.SubCompleteProfileActivity complete = Robolectric.buildActivity(
                com.ixbetia.eagle.ui.activity.profile.SubCompleteProfileActivity.class, intent).setup().get();
        // Each field opens a dialog, and its positive button accepts the value the wheel shows.
        for (int field : new int[] {com.ixbetia.eagle.R.id.tv_height, com.ixbetia.eagle.R.id.tv_age}) { // picked on their wheels
            complete.findViewById(field).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper(); // a click each frame
        }
        // The second option of the role view; the check below expects role 2 stored in the cloud.
        complete.findViewById(com.ixbetia.eagle.R.id.view_role).findViewById(com.ixbetia.eagle.R.id.layout_2).performClick();
        complete.findViewById(com.ixbetia.eagle.R.id.btn_done).performClick();
        // Waits until the cloud holds settings under the user's s_id with the role set.
        TestCloud.idleUntil(() -> cloud.settings.containsKey(me.getS_id())
                && cloud.settings.get(me.getS_id()).get("user_role").getAsInt() == 2);
    }

    private MySensorActivity connectedMySensor() {
        // The scan runs before the sensor advertises so the advertisement is picked up, then the
        // link is made by address; the screen is built only after a second of looper time, so it
        // starts with the sensor already connected.
        SensorConnectManager.getInstance().startScan();
        sensor.advertise();
        BthManager.getInstance().connect(ADDRESS);
        idle(1);
        MySensorActivity mySensor = Robolectric.buildActivity(MySensorActivity.class).setup().get();
        idle(0);
        return mySensor;
    }

    @Test
    public void manageShowsBatteryAndStateThenRenameAndModeReachTheSensorAndTheNameIsListed() throws Exception {
        MySensorActivity mySensor = connectedMySensor();
        // Read through seen, so the battery label must also be shown inside the window and
        // readable against its background.
        assertEquals("87%", seen((TextView) mySensor.findViewById(R.id.tv_sensor_battery)).getText().toString());
        assertEquals(app.getString(R.string.str_practice), text(mySensor, R.id.tv_sensor_mode_name));

        mySensor.findViewById(R.id.btn_edit_name).performClick();
        RenameSensorActivity rename = next(mySensor, RenameSensorActivity.class);
        ((TextView) rename.findViewById(R.id.et_sensor_name)).setText("");
        // An empty name leaves the save button disabled.
        assertFalse(rename.findViewById(R.id.btn_save).isEnabled());
        ((TextView) rename.findViewById(R.id.et_sensor_name)).setText("CageThirteen1"); // 13: refused, the limit told
        idle(0);
        assertTrue(text(rename, R.id.tv_toast_content).endsWith("at most 12"));
        ((TextView) rename.findViewById(R.id.et_sensor_name)).setText("CageNine9"); // 9 letters: a name has room for 12
        // Twelve allowed minus nine typed gives the 3 shown, followed by a space as the screen
        // writes it.
        assertEquals("3 ", text(rename, R.id.tv_remain));
        rename.findViewById(R.id.btn_save).performClick();
        idle(1);
        assertTrue(rename.isFinishing());
        // Saving hands the nickname to BthManager once a second of looper time has run.
        assertEquals("CageNine9", BthManager.getInstance().getDeviceNickname());

        mySensor.findViewById(R.id.layout_sensor_mode).performClick();
        ChangeModeActivity mode = next(mySensor, ChangeModeActivity.class);
        // Practice starts checked, matching the mode name the my-sensor screen showed.
        assertEquals(View.VISIBLE, mode.findViewById(R.id.practice_check).getVisibility());
        mode.findViewById(R.id.tracking).performClick();
        idle(1);
        // Choosing tracking sets the sensor mode to the baseball tracking packet type, and the
        // checks move from practice to tracking.
        assertEquals(PacketTypes.getTrackingType(SportType.BASEBALL), SportState.sensorMode);
        assertEquals(View.VISIBLE, mode.findViewById(R.id.tracking_check).getVisibility());
        assertEquals(View.GONE, mode.findViewById(R.id.practice_check).getVisibility());

        // the new name is listed under my sensors, also after a new start (what the app held in memory is gone)
        mySensor.findViewById(R.id.iv_top_bar_right).performClick();
        assertEquals("CageNine9", mySensorsRow(next(mySensor, SensorManageActivity.class)));
        // Disconnecting and releasing the singletons drops all state held in memory, so the manage
        // screen built next can only list the name from storage.
        BthManager.getInstance().disconnect();
        BleControllerTest.releaseBluetooth();
        SensorManageActivity manage = Robolectric.buildActivity(SensorManageActivity.class).setup().get();
        idle(0);
        assertEquals("CageNine9", mySensorsRow(manage));
        // and the sensor, which kept it, is found and reconnected under it
        sensor.advertise();
        idle(2);
        ((ViewGroup) manage.findViewById(R.id.layout_my_sensors)).getChildAt(0).performClick();
        SingleSensorActivity single = next(manage, SingleSensorActivity.class);
        assertEquals("CageNine9", text(single, R.id.tv_top_bar_title));
        // Connects from the single-sensor screen, and the name must still be listed afterwards.
        single.findViewById(R.id.tv_operation).performClick();
        idle(2);
        assertTrue(BthManager.getInstance().isConnected());
        manage = Robolectric.buildActivity(SensorManageActivity.class).setup().get();
        idle(0);
        assertEquals("CageNine9", mySensorsRow(manage));
    }

    /** The name of the one sensor listed under my sensors. */
    private static String mySensorsRow(SensorManageActivity manage) {
        ViewGroup mine = manage.findViewById(R.id.layout_my_sensors);
        // Fails unless exactly one sensor is listed under my sensors.
        assertEquals(1, mine.getChildCount());
        return ((TextView) mine.getChildAt(0).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void calibrationRunsAgainstTheSensorAndTheCalibrator() {
        // Every sound is reported as 2000 ms long with no preparing delay, so the spoken
        // instruction and beeps end as the looper clock moves on.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        MySensorActivity mySensor = connectedMySensor();
        mySensor.findViewById(R.id.layout_calibrate).performClick();
        CalibrationActivity calibration = next(mySensor, CalibrationActivity.class);
        // No calibration is stored before the screen has run.
        assertNull(AlgoSettings.getInstance().getCalibInfo());

        idle(7); // the spoken instruction, the countdown beeps, then the result
        // Success shows the first result view and keeps the failure view hidden.
        assertEquals(View.VISIBLE, calibration.findViewById(R.id.mysensor_calibrate_1).getVisibility());
        assertEquals(View.GONE, calibration.findViewById(R.id.calibration_failed_root).getVisibility());
        assertNotNull(AlgoSettings.getInstance().getCalibInfo());
        // Four more seconds and the calibration screen closes itself.
        idle(4);
        assertTrue(calibration.isFinishing());
    }

    @Test
    public void offlineSwingsComeOverAndAreStored() throws Exception {
        CloudServer cloud = TestCloud.start();
        User user = BleControllerTest.withBat(TestCloud.signedIn("batter@example.com", "secret"));
        OfflineDataActivity offline = syncTwoSwingsKeptOnTheSensor();

        // awaitSwings waits until two swings are stored for this user, both taken off the sensor.
        assertEquals(2, BleControllerTest.awaitSwings(user.getId(), 2).size());
        idle(1);
        assertTrue(offline.isFinishing());
        // The result intent reports both swings as valid.
        assertEquals(2, shadowOf(offline).getResultIntent().getIntExtra(OfflineDataActivity.validSwingCountExtra, 0));
        TestCloud.idleUntil(() -> cloud.table("swings").size() == 2); // and uploaded
    }

    @Test
    public void anInactivePlayersOfflineSwingsAreReadOffAndTheSyncEnds() throws Exception {
        TestCloud.start();
        User user = BleControllerTest.withBat(TestCloud.signedIn("batter@example.com", "secret"));
        user.setConnected(2); // an inactive player: swings are not kept for them
        OfflineDataActivity offline = syncTwoSwingsKeptOnTheSensor();

        // Up to 30 rounds, each a 100 ms sleep followed by a second of looper time, ending early
        // once the screen is finishing.
        for (int i = 0; i < 30 && !offline.isFinishing(); i++) {
            Thread.sleep(100); // the swings are parsed on a thread of their own
            idle(1);
        }
        assertTrue(offline.isFinishing());
        assertTrue(BthManager.getInstance().isConnected()); // both read off: the sync ended, no dropped link
        // The default of -1 makes a missing extra fail the check instead of passing as 0.
        assertEquals(0, shadowOf(offline).getResultIntent().getIntExtra(OfflineDataActivity.validSwingCountExtra, -1));
    }

    /** Two swings kept on the connected sensor, synced from the prompt of the offline screen. */
    private OfflineDataActivity syncTwoSwingsKeptOnTheSensor() throws Exception {
        // Stored before connecting, so the swings are already kept on the sensor when the link is
        // made.
        sensor.storeSwing(BleControllerTest.swing());
        sensor.storeSwing(BleControllerTest.swing());
        connectedMySensor();
        // as a sensor screen starts it once the sensor is connected with swings kept on it
        OfflineDataActivity offline = Robolectric.buildActivity(OfflineDataActivity.class,
                new Intent(app, OfflineDataActivity.class)).setup().get();
        idle(0);
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The screen's prompt must be the offline-data dialog before its sync button is clicked.
        assertTrue(prompt instanceof OfflineDataDialog);
        prompt.findViewById(R.id.btn_top).performClick(); // sync now
        return offline;
    }

    @Test
    public void resetStepsReachTheSensorAndEndWithItsFactorsWritten() throws Exception {
        connectedMySensor();
        // as the settings' reset entry starts it
        SensorResetActivity reset = Robolectric.buildActivity(SensorResetActivity.class,
                new Intent(app, SensorResetActivity.class)).setup().get();
        idle(0);
        assertEquals(app.getString(R.string.str_common_reset_sensor), text(reset, R.id.tv_top_bar_title));
        int[] steps = {R.string.s_s1_of_3_reset_x_axis, R.string.s_s2_of_3_reset_y_axis, R.string.s_s3_of_3_reset_z_axis};
        for (int step : steps) {
            reset.findViewById(R.id.btn_next).performClick();
            // The first click only moves to the first step; the second and third clicks each wait
            // five seconds for that axis before the title changes, so the titles run x, y, z in
            // order.
            if (step != steps[0]) {
                idle(5); // the sensor's samples of that axis, then the calibrator's answer
            }
            assertEquals(app.getString(step), text(reset, R.id.tv_top_bar_title));
        }
        // The fourth click starts writing the factors.
        reset.findViewById(R.id.btn_next).performClick();
        // Up to 100 rounds of a 50 ms sleep and a second of looper time, until the button reads
        // done.
        for (int i = 0; i < 100 && !text(reset, R.id.btn_next).equals(app.getString(R.string.s_done)); i++) {
            Thread.sleep(50); // the factors are written and read back on timers
            idle(1);
        }
        assertEquals(app.getString(R.string.s_done), text(reset, R.id.btn_next));
        // At the end the title returns to the reset screen's own title.
        assertEquals(app.getString(R.string.str_common_reset_sensor), text(reset, R.id.tv_top_bar_title));
    }

    /** Runs the update screen's start up to its success view (reboots, packets, check). */
    private static void runUpdate(FirmwareUpdateActivity update) {
        update.findViewById(R.id.start).performClick();
        // Up to 60 seconds of looper time, stopping once the success view is visible.
        for (int i = 0; i < 60 && update.findViewById(R.id.success).getVisibility() != View.VISIBLE; i++) {
            idle(1);
        }
        assertEquals(View.VISIBLE, update.findViewById(R.id.success).getVisibility());
        assertEquals(0x10050a, SportState.sensorSoftwareVersion); // the bundled firmware 16.5.10
    }

    @Test
    public void firmwareUpdateSendsTheNewFirmwareAndTheSensorReportsItsVersion() throws Exception {
        MySensorActivity mySensor = connectedMySensor();
        // The version reported before the update is older than the one checked after it.
        assertEquals(0x100503, SportState.sensorSoftwareVersion);
        assertEquals(View.VISIBLE, mySensor.findViewById(R.id.layout_firmware_update).getVisibility());
        assertTrue(mySensor.findViewById(R.id.layout_firmware_update).getHeight() > 0); // offered: older than the bundled one

        mySensor.findViewById(R.id.layout_firmware_update).performClick();
        FirmwareUpdateActivity update = next(mySensor, FirmwareUpdateActivity.class);
        // The update screen shows the same battery level as the my-sensor screen.
        assertEquals("87%", seen((TextView) update.findViewById(R.id.charge)).getText().toString());
        runUpdate(update);
    }

    @Test
    public void aSensorLeftInUpgradeModeOpensTheReUpdateScreenWhoseUpdateEndsIt() throws Exception {
        connectedMySensor();
        BleController.getInstance().sendMagicHandshake(); // the sensor reboots into upgrade mode
        idle(1);
        // Reconnects to the sensor now running in upgrade mode.
        BthManager.getInstance().connect(ADDRESS);
        idle(2);
        // the Bluetooth layer opens the screen once the sensor in upgrade mode is connected
        ReUpdateFirmwareActivity reUpdate = next(app, ReUpdateFirmwareActivity.class);
        // The tip is the upgrade-mode description with the upgrade mode's name put into it.
        assertEquals(app.getString(R.string.str_var_common_upgrademode_des, app.getString(R.string.str_common_upgrade_mode)),
                text(reUpdate, R.id.tv_tip));
        reUpdate.findViewById(R.id.tv_firmware_update).performClick();
        runUpdate(next(reUpdate, FirmwareUpdateActivity.class));
        idle(2);
        // Once the update completes, the re-update screen closes.
        assertTrue(reUpdate.isFinishing());
    }
}
