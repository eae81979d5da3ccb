/*
 * Part of the stand-in for the native library "zpplatform-native": a plain sensor calibration that
 * averages still samples (format: see ShadowSensorDataDecoder) and derives offsets and gravity.
 * 300 samples (0.6 s) are gathered; too much gyro noise is UNSTABLE, gravity off by more than 15 %
 * is ABNORMAL, a sensor not lying along one axis is WRONGPOSTURE (reset steps), else SUCCESSFUL.
 */
package nativestub.platform;

import com.ixbetia.platform.AccCalib;
import com.ixbetia.platform.CalibInfo;
import com.ixbetia.platform.CalibRawResult;
import com.ixbetia.platform.CalibState;
import com.ixbetia.platform.GyroCalib;
import com.ixbetia.platform.SensorFactorContext;
import com.ixbetia.platform.Vector3;

import java.util.ArrayList;

final class Calibration {
    static final int SAMPLES = 300;
    static final double G = 9.80665;
    static final double MAX_GYRO_STD_DPS = 3;

    int flag;
    SensorFactorContext factorContext;
    private final double[][] sum = new double[4][3], sumSq = new double[4][3];
    private int count;
    private CalibRawResult raw;
    private CalibInfo info;

    void reset() {
        count = 0;
        for (int i = 0; i < 4; i++) {
            java.util.Arrays.fill(sum[i], 0);
            java.util.Arrays.fill(sumSq[i], 0);
        }
        raw = null;
        info = null;
    }

    CalibRawResult rawResult() {
        return raw;
    }

    CalibInfo info() {
        return info;
    }

    /** step -1 is the plain calibration, 0..2 the steps of a sensor reset. */
    CalibState put(int step, byte[] data) {
        SensorSamples s = new SensorSamples(data);
        double toDps = 180 / Math.PI;
        for (int i = 0; i < s.count && count < SAMPLES; i++, count++) {
            add(0, s.lacc[i], 1 / G);
            add(1, s.hacc[i], 1 / G);
            add(2, s.lgyro[i], toDps);
            add(3, s.hgyro[i], toDps);
        }
        if (count < SAMPLES) return CalibState.CALIBRATING;

        double[][] mean = new double[4][3], var = new double[4][3];
        double gyroNoise = 0;
        for (int k = 0; k < 4; k++)
            for (int j = 0; j < 3; j++) {
                mean[k][j] = sum[k][j] / count;
                var[k][j] = Math.max(0, sumSq[k][j] / count - mean[k][j] * mean[k][j]);
                if (k == 2) gyroNoise = Math.max(gyroNoise, Math.sqrt(var[k][j]));
            }
        double gravity = Math.sqrt(mean[0][0] * mean[0][0] + mean[0][1] * mean[0][1] + mean[0][2] * mean[0][2]);
        int axis = 0;
        for (int j = 1; j < 3; j++) if (Math.abs(mean[0][j]) > Math.abs(mean[0][axis])) axis = j;

        CalibState state;
        if (gyroNoise > MAX_GYRO_STD_DPS) {
            state = CalibState.UNSTABLE;
        } else if (Math.abs(gravity - 1) > 0.15) {
            state = step < 0 ? CalibState.ABNORMAL : CalibState.FAILED;
        } else if (step >= 0 && Math.abs(mean[0][axis]) < 0.9 * gravity) {
            state = CalibState.WRONGPOSTURE;
        } else {
            state = CalibState.SUCCESSFUL;
        }
        raw = new CalibRawResult(new AccCalib(list(mean[0]), list(var[0])), new AccCalib(list(mean[1]), list(var[1])),
                new GyroCalib(list(mean[2])), new GyroCalib(list(mean[3])), state.ordinal());
        ArrayList<Float> lgyro = new ArrayList<>(), hgyro = new ArrayList<>();
        for (int j = 0; j < 3; j++) {
            lgyro.add((float) mean[2][j]);
            hgyro.add((float) mean[3][j]);
        }
        info = new CalibInfo((float) Math.toDegrees(Math.acos(Math.min(1, Math.abs(mean[0][axis]) / gravity))),
                (float) gravity, lgyro, hgyro);
        if (state == CalibState.SUCCESSFUL || state == CalibState.ABNORMAL) {
            double[] lOff = mean[0].clone(), hOff = mean[1].clone();
            lOff[axis] -= Math.signum(mean[0][axis]);
            hOff[axis] -= Math.signum(mean[1][axis]);
            double hGravity = Math.sqrt(mean[1][0] * mean[1][0] + mean[1][1] * mean[1][1] + mean[1][2] * mean[1][2]);
            factorContext = new SensorFactorContext(neg(hOff), same(hGravity > 0 ? 1 / hGravity : 1), neg(lOff),
                    same(1 / gravity), vec(hOff), vec(lOff), vec(mean[3]), vec(mean[2]));
        }
        return state;
    }

    private void add(int k, float[] v, double scale) {
        for (int j = 0; j < 3; j++) {
            double x = v[j] * scale;
            sum[k][j] += x;
            sumSq[k][j] += x * x;
        }
    }

    private static ArrayList<Double> list(double[] v) {
        ArrayList<Double> l = new ArrayList<>();
        for (double x : v) l.add(x);
        return l;
    }

    private static Vector3 vec(double[] v) {
        return new Vector3(v[0], v[1], v[2]);
    }

    private static Vector3 neg(double[] v) {
        return new Vector3(-v[0], -v[1], -v[2]);
    }

    private static Vector3 same(double x) {
        return new Vector3(x, x, x);
    }
}
