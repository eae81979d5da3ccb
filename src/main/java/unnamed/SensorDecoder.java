/*
 * Lazily created shared wrapper that forwards decode, fetch, flush and reset calls to one
 * SensorDataDecoder made by its factory method.
 */
package unnamed;

import com.ixbetia.platform.SensorDataDecoder;

public class SensorDecoder {
    private static SensorDecoder sInstance = null;
    private SensorDataDecoder decoder = null;

    /**
     * The constructor is public, so callers can also create decoders separate from the shared
     * instance.
     */
    public SensorDecoder() {
        decoder = SensorDataDecoder.createSensorDataDecoder();
    }

    public static SensorDecoder getInstance() {
        if (sInstance == null)
            sInstance = new SensorDecoder();
        return sInstance;
    }

    public int decode(byte[] data) {
        return decoder.decode(data);
    }

    public byte[] getDecodedData() {
        return decoder.fetchDecodedData();
    }

    public byte[] flushDecoded() {
        return decoder.flushDecodeBuffer();
    }

    public void reset() {
        decoder.reset();
    }
}
