/*
 * Part of the stand-in for the native library "zpplatform-native": reads decoded sensor frames
 * (format: see ShadowSensorDataDecoder) into physical values.
 */
package nativestub.platform;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class SensorSamples {
    public static final int SAMPLE_BYTES = 26;
    public static final float DT = 0.002f;
    private static final float G = 9.80665f;

    /** Per sample: low-range acceleration (m/s^2), angular rate (rad/s), high-range acceleration (m/s^2), high-range rate (rad/s). */
    public final float[][] lacc, lgyro, hacc, hgyro;
    public final int[] counter;
    public final int count;

    public SensorSamples(byte[] data) {
        count = data == null ? 0 : data.length / SAMPLE_BYTES;
        lacc = new float[count][3];
        lgyro = new float[count][3];
        hacc = new float[count][3];
        hgyro = new float[count][3];
        counter = new int[count];
        if (count == 0) return;
        ByteBuffer in = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        float rad = (float) Math.PI / 180f;
        for (int i = 0; i < count; i++) {
            for (int k = 0; k < 3; k++) lacc[i][k] = in.getShort() / 2048f * G;
            for (int k = 0; k < 3; k++) lgyro[i][k] = in.getShort() / 16f * rad;
            for (int k = 0; k < 3; k++) hacc[i][k] = in.getShort() / 64f * G;
            for (int k = 0; k < 3; k++) hgyro[i][k] = in.getShort() / 4f * rad;
            counter[i] = in.getShort() & 0xffff;
        }
    }

    /** Angular rate, taken from the high-range gyro where the low-range one is near its limit. */
    public float[] gyro(int i) {
        float limit = 2000f * (float) Math.PI / 180f;
        for (int k = 0; k < 3; k++) if (Math.abs(lgyro[i][k]) > limit) return hgyro[i];
        return lgyro[i];
    }

    /** Acceleration, taken from the high-range accelerometer where the low-range one is near its limit. */
    public float[] acc(int i) {
        float limit = 15.5f * G;
        for (int k = 0; k < 3; k++) if (Math.abs(lacc[i][k]) > limit) return hacc[i];
        return lacc[i];
    }

    public static float norm(float[] v) {
        return (float) Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
    }
}
