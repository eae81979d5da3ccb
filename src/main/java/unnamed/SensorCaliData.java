package unnamed;

/**
 * Calibration data of a classic sensor collected during a manual calibration.
 */
public class SensorCaliData {
    /**
     * Fixed at twelve values, all zero until the calibration fills them.
     */
    public float[] values = new float[12];
}
