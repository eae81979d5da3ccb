package unnamed;

/**
 * Calibration parameters stored in the classic sensor: accelerometer offset, scale and drift,
 * gyroscope drift and the magnetometer base and offset.
 */
public class CaliParams {
    public float accPlusX, accPlusY, accPlusZ;
    public float accMultiX, accMultiY, accMultiZ;
    public float accDriftX, accDriftY, accDriftZ;
    /**
     * Gyroscope drift is held as int and the magnetometer values as short, unlike the float
     * accelerometer values.
     */
    public int gyroDriftX, gyroDriftY, gyroDriftZ;
    public short amiBaseX, amiBaseY, amiBaseZ;
    public short amiOffsetX, amiOffsetY, amiOffsetZ;
}
