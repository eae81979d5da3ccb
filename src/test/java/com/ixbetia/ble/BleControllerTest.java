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
import com.ixbetia.platform.BaseballBatMaterial;
import com.ixbetia.platform.BaseballDetachContext;
import com.ixbetia.platform.BaseballSwingAlgoContext;
import com.ixbetia.platform.BaseballSwingDataProcessorManager;
import com.ixbetia.platform.BaseballSwingResult;
import com.ixbetia.platform.HandSide;
import com.ixbetia.platform.SensorType;
import com.ixbetia.z3a.common.ZPApplication;
import com.ixbetia.z3a.common.util.SportType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import sensorstub.BatSensor;
import unnamed.DeviceInfo;
import unnamed.FlashListener;
import unnamed.MediaItem;
import unnamed.SensorCalibrator;
import unnamed.SensorConnectManager;
import unnamed.SensorResetter;
import unnamed.SportData;
import unnamed.StatusCallback;

@RunWith(RobolectricTestRunner.class)
@Config(application = BleControllerTest.App.class)
public class BleControllerTest {

    public static class App extends ZPApplication {
        @Override
        public MediaItem getAppConfig() {
            return null;
        }
    }

    /** 300 samples: bat at rest, turning about z up to 1500 deg/s, a 30 g hit at sample 200. */
    private static short[][] swing() {
        short[][] s = new short[BatSensor.SAMPLES][12];
        for (int i = 0; i < BatSensor.SAMPLES; i++) {
            double dps = i < 100 ? 0 : i <= 200 ? 15.0 * (i - 100) : Math.max(0, 1500 - 30.0 * (i - 200));
            s[i][2] = 2048;
            s[i][5] = (short) Math.round(dps * 16);
            s[i][11] = (short) Math.round(dps * 4);
            s[i][6] = (short) (i == 200 ? 30 * 64 : 0);
        }
        return s;
    }

    @Test
    public void scannedSensorConnectsAndItsSwingReachesTheSwingProcessor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BatSensor sensor = new BatSensor("C4:BE:84:0A:0B:0C", "Bat Sensor");
        sensor.storeSwing(swing()); // a swing from before, kept in the sensor's memory

        // the host: binding BleService reaches the service, as Android would give it
        Intent intent = new Intent(app, BleService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, BleService.class),
                Robolectric.setupService(BleService.class).onBind(intent));

        // as ZeppApplication.initBthManager, with the swing processor's parse step as listener
        BlockingQueue<BaseballSwingResult> results = new LinkedBlockingQueue<>();
        BaseballSwingDataProcessorManager processor = BaseballSwingDataProcessorManager.createSwingDataProcessorManager(
                new BaseballSwingAlgoContext(0.84f, HandSide.RIGHT, 1.80f, BaseballBatMaterial.WOOD, 170f, 1, 0, 0f, 0),
                new BaseballDetachContext(null, false));
        FlashListener swings = (FlashListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{FlashListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("update")) {
                        SportData data = (SportData) args[0];
                        results.add(processor.parseData(SensorType.ZEPP_2, data.payload, data.timestamp));
                    }
                    return null;
                });
        BthManager.getInstance().init(SportType.BASEBALL, swings, SensorCalibrator.getInstance(), SensorResetter.getInstance());
        BthManager.getInstance().setListener((BthManager.BthCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{BthManager.BthCallback.class}, (proxy, method, args) ->
                        method.getReturnType() == boolean.class ? Boolean.FALSE : null));
        BthManager.getInstance().setDataSaver((StatusCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{StatusCallback.class}, (proxy, method, args) -> null));

        SensorConnectManager.getInstance().startScan();
        sensor.advertise();
        DeviceInfo found = SensorConnectManager.getInstance().getDeviceMap().get("C4:BE:84:0A:0B:0C");
        assertNotNull(found);
        BthManager.getInstance().connect2(found.getAddress());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(BthManager.getInstance().isReady());
        assertEquals(1, BleController.getInstance().getSwing3dTotal());

        sensor.swing(swing());
        shadowOf(Looper.getMainLooper()).idle();
        BaseballSwingResult r = results.poll(10, TimeUnit.SECONDS);
        assertNotNull(r);
        assertTrue(r.getMeta().getIsStrike());
        assertEquals(300, r.getMotions().size());

        // the offline data: the swing kept in the sensor comes the same way
        BthManager.getInstance().setFlashContent(FlashContent.SWING_3D);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        BaseballSwingResult stored = results.poll(10, TimeUnit.SECONDS);
        assertNotNull(stored);
        assertTrue(stored.getMeta().getIsStrike());
    }
}
