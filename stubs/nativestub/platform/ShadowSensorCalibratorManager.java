/*
 * Stand-in for the sensor calibrators of the native library "zpplatform-native" (not available):
 * Robolectric shadows answering the native methods of SensorCalibratorManager, SensorCalibrator
 * and their factories. The work is done by Calibration, one per sensor type.
 */
package nativestub.platform;

import com.ixbetia.platform.CalibInfo;
import com.ixbetia.platform.CalibRawResult;
import com.ixbetia.platform.CalibState;
import com.ixbetia.platform.SensorCalibrator;
import com.ixbetia.platform.SensorCalibratorFactory;
import com.ixbetia.platform.SensorCalibratorManager;
import com.ixbetia.platform.SensorFactorContext;
import com.ixbetia.platform.SensorType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.EnumMap;

@Implements(className = "com.ixbetia.platform.SensorCalibratorManager$CppProxy", isInAndroidSdk = false)
public class ShadowSensorCalibratorManager {
    private final EnumMap<SensorType, Calibration> calibrations = new EnumMap<>(SensorType.class);
    private int flag;
    private SensorFactorContext factorContext;

    private Calibration of(SensorType type) {
        Calibration c = calibrations.get(type);
        if (c == null) {
            c = new Calibration();
            c.factorContext = factorContext;
            calibrations.put(type, c);
        }
        return c;
    }

    @Implementation
    protected CalibState native_putCalibData(long ref, SensorType type, byte[] data) {
        return of(type).put(-1, data);
    }

    @Implementation
    protected CalibState native_putCalibDataWithStep(long ref, int step, SensorType type, byte[] data) {
        return of(type).put(step, data);
    }

    @Implementation
    protected CalibRawResult native_getCalibRawResult(long ref, SensorType type) {
        return of(type).rawResult();
    }

    @Implementation
    protected CalibInfo native_getCalibInfo(long ref, SensorType type) {
        return of(type).info();
    }

    @Implementation
    protected void native_setCalibSensorFactorContext(long ref, SensorFactorContext context) {
        factorContext = context;
        for (Calibration c : calibrations.values()) c.factorContext = context;
    }

    @Implementation
    protected SensorFactorContext native_getCalibSensorFactorContext(long ref, SensorType type) {
        return of(type).factorContext;
    }

    @Implementation
    protected void native_reset(long ref) {
        for (Calibration c : calibrations.values()) c.reset();
    }

    @Implementation
    protected int native_setCalibFlg(long ref, int flg) {
        flag = flg;
        return flag;
    }

    @Implementation
    protected int native_getCalibFlg(long ref) {
        return flag;
    }

    /**
     * Djinni's nativeDestroy deletes the C++ object. Here the Calibration objects and flag are
     * kept.
     */
    @Implementation
    protected void nativeDestroy(long ref) {
    }

    @Implements(value = SensorCalibratorManager.class, isInAndroidSdk = false)
    public static class ShadowFactory {
        @Implementation
        protected static SensorCalibratorManager createSensorCalibratorManager() {
            return NativeObjects.proxy(SensorCalibratorManager.class);
        }
    }

    /** One sensor's calibrator, made by SensorCalibratorFactory. */
    @Implements(className = "com.ixbetia.platform.SensorCalibrator$CppProxy", isInAndroidSdk = false)
    public static class ShadowCalibrator {
        private final Calibration calibration = new Calibration();

        @Implementation
        protected CalibState native_putCalibData(long ref, byte[] bytes) {
            return calibration.put(-1, bytes);
        }

        @Implementation
        protected CalibState native_putCalibDataWithStep(long ref, int step, byte[] bytes) {
            return calibration.put(step, bytes);
        }

        @Implementation
        protected CalibRawResult native_getCalibRawResult(long ref) {
            return calibration.rawResult();
        }

        @Implementation
        protected CalibInfo native_getCalibInfo(long ref) {
            return calibration.info();
        }

        @Implementation
        protected void native_setCalibSensorFactorContext(long ref, SensorFactorContext context) {
            calibration.factorContext = context;
        }

        @Implementation
        protected SensorFactorContext native_getCalibSensorFactorContext(long ref) {
            return calibration.factorContext;
        }

        @Implementation
        protected void native_reset(long ref) {
            calibration.reset();
        }

        @Implementation
        protected int native_setCalibFlg(long ref, int flg) {
            calibration.flag = flg;
            return flg;
        }

        @Implementation
        protected int native_getCalibFlg(long ref) {
            return calibration.flag;
        }

        /**
         * Unlike djinni's native destroy, which deletes the C++ object, this frees nothing, and
         * the Calibration is kept.
         */
        @Implementation
        protected void nativeDestroy(long ref) {
        }
    }

    @Implements(value = SensorCalibratorFactory.class, isInAndroidSdk = false)
    public static class ShadowCalibratorFactory {
        @Implementation
        protected static SensorCalibrator createSensorCalibrator(SensorType type) {
            return NativeObjects.proxy(SensorCalibrator.class);
        }
    }
}
