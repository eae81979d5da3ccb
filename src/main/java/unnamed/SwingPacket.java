package unnamed;

/**
 * One sample group of a classic sensor swing, queued for the calibration and swing algorithm:
 * the 14 raw words (a header with the packet id, then the sensor values), the sensor type, the
 * swing's base time, whether it came in online (0) or from the sensor's memory (1), and the swing
 * it belongs to.
 */
public class SwingPacket {
    public short[] raw;
    public byte sensorType;
    public long baseTime;
    public byte swingType;
    public byte swingFlag;
    public int swingSequence;
    public boolean firstSwing;

    public SwingPacket(short[] samples, byte sensorType, long baseTime, byte swingType, SwingInfo info, boolean firstSwing) {
        // Cloned, so later writes to the caller's buffer leave this packet unchanged.
        this.raw = samples.clone();
        this.sensorType = sensorType;
        this.baseTime = baseTime;
        this.swingType = swingType;
        // Only the flag and the index are kept from info, not its bytes.
        this.swingFlag = info.swingFlag;
        this.swingSequence = info.index;
        this.firstSwing = firstSwing;
    }

    /** The six sensor values after the header word. */
    public float[] getSamples() {
        float[] values = new float[6];
        for (int i = 0; i < 6; i++) {
            // Index 0 is the header word, so values are raw[1] to raw[6]; raw needs at least 7
            // words.
            values[i] = raw[i + 1];
        }
        return values;
    }
}
