/*
 * Stand-in for the sensor-data decoder of the native library "zpplatform-native" (not available):
 * a Robolectric shadow answering the native methods of SensorDataDecoder and its CppProxy.
 *
 * FORMAT of the sensor bytes (the Bluetooth layer, unnamed/DataProcessor, hands them on like this;
 * the sensor stand-in of the Bluetooth part must produce the same):
 *
 * Decoded sample data ("frames"): 156 bytes = 6 samples of 26 bytes. A sample is 13 signed 16-bit
 * little-endian words:
 *   [0..2]  low-range accelerometer x, y, z   1 LSB = 1/2048 g  (+-16 g)
 *   [3..5]  low-range gyroscope x, y, z       1 LSB = 1/16 deg/s (+-2048 deg/s)
 *   [6..8]  high-range accelerometer x, y, z  1 LSB = 1/64 g    (+-512 g)
 *   [9..11] high-range gyroscope x, y, z      1 LSB = 1/4 deg/s (+-8192 deg/s)
 *   [12]    sample counter (wraps at 65536)
 * Samples are 2 ms apart (500 Hz). The sensor x axis points along the bat, from knob to tip.
 *   - 0x17 realtime frames carry one 156-byte frame (calibration and reset take these);
 *   - a swing is 50 frames = 7800 bytes (300 samples, 0.6 s) handed to the swing processor,
 *     sent in 0x13 frames either raw (compress level -1) or compressed (level 1, below).
 *
 * Compressed data (compress level 1), fed to SensorDataDecoder.decode packet by packet: the
 * decoded words in order, each coded against the word 13 places before it (the same channel of
 * the previous sample; zero before the first sample after reset()):
 *   one byte d in -127..127  -> word = previous + d
 *   byte 0x80 then 2 bytes   -> word = those 2 bytes (little-endian), taken as they are
 * A code may be split across packets. decode() returns the number of bytes of whole 156-byte
 * frames ready; fetchDecodedData() hands those out and keeps the rest; flushDecodeBuffer() hands
 * out the bytes of a last, partial frame (a code cut off at the end is dropped); reset() forgets
 * everything, also the previous sample.
 */
package nativestub.platform;

import com.ixbetia.platform.SensorDataDecoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;

@Implements(className = "com.ixbetia.platform.SensorDataDecoder$CppProxy", isInAndroidSdk = false)
public class ShadowSensorDataDecoder {
    public static final int FRAME_BYTES = 156;
    public static final int WORDS_PER_SAMPLE = 13;

    private final short[] previous = new short[WORDS_PER_SAMPLE];
    private int channel;
    /** escape state: -1 none, 0 escape seen, 1 low byte seen */
    private int escape = -1;
    private int low;
    private final ByteArrayOutputStream decoded = new ByteArrayOutputStream();

    @Implementation
    protected int native_decode(long nativeRef, byte[] data) {
        for (byte b : data) {
            if (escape == 0) {
                low = b & 0xff;
                escape = 1;
            } else if (escape == 1) {
                put((short) (low | (b << 8)));
                escape = -1;
            } else if (b == (byte) 0x80) {
                escape = 0;
            } else {
                put((short) (previous[channel] + b));
            }
        }
        return decoded.size() / FRAME_BYTES * FRAME_BYTES;
    }

    private void put(short word) {
        previous[channel] = word;
        channel = (channel + 1) % WORDS_PER_SAMPLE;
        decoded.write(word & 0xff);
        decoded.write((word >> 8) & 0xff);
    }

    @Implementation
    protected byte[] native_fetchDecodedData(long nativeRef) {
        byte[] all = decoded.toByteArray();
        int whole = all.length / FRAME_BYTES * FRAME_BYTES;
        byte[] out = new byte[whole];
        System.arraycopy(all, 0, out, 0, whole);
        decoded.reset();
        decoded.write(all, whole, all.length - whole);
        return out;
    }

    @Implementation
    protected byte[] native_flushDecodeBuffer(long nativeRef) {
        byte[] out = decoded.toByteArray();
        decoded.reset();
        escape = -1;
        return out;
    }

    @Implementation
    protected void native_reset(long nativeRef) {
        decoded.reset();
        java.util.Arrays.fill(previous, (short) 0);
        channel = 0;
        escape = -1;
    }

    @Implementation
    protected void nativeDestroy(long nativeRef) {
    }

    /** Answers the static SensorDataDecoder.createSensorDataDecoder. */
    @Implements(value = SensorDataDecoder.class, isInAndroidSdk = false)
    public static class ShadowFactory {
        @Implementation
        protected static SensorDataDecoder createSensorDataDecoder() {
            return NativeObjects.proxy(SensorDataDecoder.class);
        }
    }
}
