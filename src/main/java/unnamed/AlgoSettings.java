package unnamed;

import com.ixbetia.platform.CalibInfo;

/**
 * Parameters handed to the swing algorithm, and the calibration of the connected sensor.
 */
public class AlgoSettings {
    /**
     * One instance per process, made on first use.
     */
    private static AlgoSettings instance;

    private int sensitivity;
    private int filterType;
    private float offset;
    private CalibInfo calibInfo;

    public static synchronized AlgoSettings getInstance() {
        if (instance == null) {
            instance = new AlgoSettings();
        }
        return instance;
    }

    public int getSensitivity() {
        return sensitivity;
    }

    public int getFilterType() {
        return filterType;
    }

    public float getOffset() {
        return offset;
    }

    /**
     * Null until a sensor's calibration is set, and again after either reset.
     */
    public CalibInfo getCalibInfo() {
        return calibInfo;
    }

    public void setCalibInfo(CalibInfo calibInfo) {
        this.calibInfo = calibInfo;
    }

    /** Forgets what belongs to the sensor that was connected. */
    public void resetSession() {
        // Sensitivity, filter type and offset are kept here; only reset clears them too.
        calibInfo = null;
    }

    /** Back to the default parameters. */
    public void reset() {
        sensitivity = 0;
        filterType = 0;
        offset = 0f;
        calibInfo = null;
    }
}
