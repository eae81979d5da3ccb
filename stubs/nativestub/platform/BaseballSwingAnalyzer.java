/*
 * Part of the stand-in for the native library "zpplatform-native": a plain swing analysis that
 * turns decoded sensor samples (format: see ShadowSensorDataDecoder) into a BaseballSwingResult.
 * The sensor sits at the knob with its x axis along the bat; the attitude comes from the first
 * sample's gravity and the integrated gyro, speeds from the angular rate and the radii of hands
 * (0.35 x the player's height) and bat tip (hands + bat length).
 */
package nativestub.platform;

import com.ixbetia.platform.BaseballMetaInfo;
import com.ixbetia.platform.BaseballMotion;
import com.ixbetia.platform.BaseballSwingAlgoContext;
import com.ixbetia.platform.BaseballSwingResult;
import com.ixbetia.platform.HandSide;
import com.ixbetia.platform.NoSwingReason;

import java.util.ArrayList;

public final class BaseballSwingAnalyzer {
    static final float MPH = 2.23694f;
    static final float G = 9.80665f;
    static final int MIN_SAMPLES = 50;
    static final float MIN_BAT_MPH = 15f;
    static final float IMPACT_SHOCK = 10f * G;

    private BaseballSwingAnalyzer() {
    }

    public static BaseballSwingResult analyze(SensorSamples s, BaseballSwingAlgoContext ctx, long timestamp) {
        ArrayList<BaseballMotion> motions = new ArrayList<>();
        int n = s.count;
        if (n < MIN_SAMPLES) {
            return new BaseballSwingResult(motions, meta(timestamp, false, NoSwingReason.MOTION_TOO_SHORT,
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
        }
        float batLength = ctx != null && ctx.getBatLength() > 0 ? ctx.getBatLength() : 0.84f;
        float handRadius = 0.35f * (ctx != null && ctx.getHeight() > 0 ? ctx.getHeight() : 1.75f);
        boolean left = ctx != null && ctx.getHandSide() == HandSide.LEFT;

        float[][] r = align(s.lacc[0]);
        float[][][] rot = new float[n][][];
        float[] omega = new float[n];
        float[] vel = new float[3], pos = new float[3];
        float[][] batVel = new float[n][];
        for (int i = 0; i < n; i++) {
            float[] w = s.gyro(i);
            omega[i] = SensorSamples.norm(w);
            r = mul(r, rodrigues(w[0] * SensorSamples.DT, w[1] * SensorSamples.DT, w[2] * SensorSamples.DT));
            rot[i] = r;
            float[] acc = apply(r, s.acc(i));
            acc[2] -= G;
            for (int k = 0; k < 3; k++) {
                vel[k] += acc[k] * SensorSamples.DT;
                pos[k] += vel[k] * SensorSamples.DT;
            }
            float[] tip = apply(r, new float[]{batLength, 0, 0});
            float[] tipVel = apply(r, new float[]{0, w[2] * batLength, -w[1] * batLength}); // w x (L,0,0)
            batVel[i] = new float[]{vel[0] + tipVel[0], vel[1] + tipVel[1], vel[2] + tipVel[2]};
            float yaw = deg(Math.atan2(r[1][0], r[0][0]));
            float pitch = deg(Math.asin(Math.max(-1, Math.min(1, -r[2][0]))));
            float roll = deg(Math.atan2(r[2][1], r[2][2]));
            motions.add(new BaseballMotion(acc[0], acc[1], acc[2], vel[0], vel[1], vel[2], pos[0], pos[1], pos[2],
                    roll, yaw, pitch, w[0], w[1], w[2],
                    r[0][0], r[0][1], r[0][2], r[1][0], r[1][1], r[1][2], r[2][0], r[2][1], r[2][2],
                    s.counter[i], pos[0] + tip[0], pos[1] + tip[1], pos[2] + tip[2],
                    batVel[i][0], batVel[i][1], batVel[i][2], 0,
                    azimuth(batVel[i], left), elevation(tip), elevation(batVel[i])));
        }

        int peak = 0;
        for (int i = 1; i < n; i++) if (omega[i] > omega[peak]) peak = i;
        int start = peak;
        while (start > 0 && omega[start - 1] >= 0.2f * omega[peak]) start--;
        int impact = peak;
        float shock = 0;
        for (int i = start; i < n; i++) {
            float a = SensorSamples.norm(s.hacc[i]);
            if (a > shock) {
                shock = a;
                if (a >= IMPACT_SHOCK) impact = i;
            }
        }
        if (shock < IMPACT_SHOCK) impact = peak;
        for (int i = 0; i < n; i++) {
            BaseballMotion m = motions.get(i);
            int type = i < start ? 0 : i < impact ? 1 : i == impact ? 2 : 3;
            motions.set(i, withType(m, type));
        }

        float maxHand = omega[peak] * handRadius * MPH;
        float maxBat = omega[peak] * (handRadius + batLength) * MPH;
        float impactHand = omega[impact] * handRadius * MPH;
        float impactBat = omega[impact] * (handRadius + batLength) * MPH;
        float postHand = omega[Math.min(impact + 10, n - 1)] * handRadius * MPH;
        int zoneFrom = impact, zoneTo = impact;
        while (zoneFrom > 0 && omega[zoneFrom - 1] >= 0.8f * omega[impact]) zoneFrom--;
        while (zoneTo < n - 1 && omega[zoneTo + 1] >= 0.8f * omega[impact]) zoneTo++;

        NoSwingReason reason = NoSwingReason.NONE;
        if (peak == n - 1) {
            reason = NoSwingReason.LATE_IMPACT_MOMENT;
        } else if (maxBat < MIN_BAT_MPH) {
            reason = NoSwingReason.LOW_CLUB_SPEED;
        }
        int ticks = Math.round(SensorSamples.DT / 0.002f); // the app reads the times in ticks of 2 ms
        float[] tipAtImpact = apply(rot[impact], new float[]{1, 0, 0});
        return new BaseballSwingResult(motions, meta(timestamp, reason == NoSwingReason.NONE, reason,
                elevation(batVel[impact]), azimuth(batVel[impact], left), elevation(tipAtImpact),
                (peak - start) * ticks, (peak - start) * ticks, (zoneTo - zoneFrom + 1) * ticks, (impact - start) * ticks,
                maxHand, maxBat, impactHand, impactBat, postHand));
    }

    private static BaseballMetaInfo meta(long timestamp, boolean strike, NoSwingReason reason, float atk, float azm,
                                         float elv, int t2hand, int t2bat, int inZone, int t2impact, float maxHand,
                                         float maxBat, float impactHand, float impactBat, float postHand) {
        return new BaseballMetaInfo(timestamp, strike, reason, atk, azm, elv, t2hand, t2bat, inZone, t2impact,
                maxHand, maxBat, impactHand, impactBat, postHand);
    }

    private static BaseballMotion withType(BaseballMotion m, int type) {
        return new BaseballMotion(m.getAccX(), m.getAccY(), m.getAccZ(), m.getVelX(), m.getVelY(), m.getVelZ(),
                m.getPosX(), m.getPosY(), m.getPosZ(), m.getRoll(), m.getYaw(), m.getPitch(),
                m.getGyroX(), m.getGyroY(), m.getGyroZ(), m.getMtxAa(), m.getMtxAb(), m.getMtxAc(),
                m.getMtxBa(), m.getMtxBb(), m.getMtxBc(), m.getMtxCa(), m.getMtxCb(), m.getMtxCc(),
                m.getMotionCnt(), m.getBatPosX(), m.getBatPosY(), m.getBatPosZ(),
                m.getBatVelX(), m.getBatVelY(), m.getBatVelZ(), type, m.getAzmAng(), m.getElvAng(), m.getAtkAng());
    }

    static float deg(double rad) {
        return (float) Math.toDegrees(rad);
    }

    static float elevation(float[] v) {
        return deg(Math.atan2(v[2], Math.hypot(v[0], v[1])));
    }

    static float azimuth(float[] v, boolean left) {
        float a = deg(Math.atan2(v[1], v[0]));
        return left ? -a : a;
    }

    /** Rotation that turns the measured gravity direction (sensor frame) to world up. */
    static float[][] align(float[] g) {
        float n = SensorSamples.norm(g);
        if (n == 0) return rodrigues(0, 0, 0);
        float[] u = {g[0] / n, g[1] / n, g[2] / n};
        float[] axis = {u[1], -u[0], 0}; // u x (0,0,1)
        float s = SensorSamples.norm(axis);
        if (s < 1e-6f) return u[2] > 0 ? rodrigues(0, 0, 0) : rodrigues((float) Math.PI, 0, 0);
        float angle = (float) Math.atan2(s, u[2]);
        return rodrigues(axis[0] / s * angle, axis[1] / s * angle, 0);
    }

    static float[][] rodrigues(float x, float y, float z) {
        float a = (float) Math.sqrt(x * x + y * y + z * z);
        float[][] r = {{1, 0, 0}, {0, 1, 0}, {0, 0, 1}};
        if (a < 1e-9f) return r;
        float kx = x / a, ky = y / a, kz = z / a;
        float[][] k = {{0, -kz, ky}, {kz, 0, -kx}, {-ky, kx, 0}};
        float[][] k2 = mul(k, k);
        float sin = (float) Math.sin(a), cos1 = 1 - (float) Math.cos(a);
        for (int i = 0; i < 3; i++)
            for (int j = 0; j < 3; j++) r[i][j] += sin * k[i][j] + cos1 * k2[i][j];
        return r;
    }

    static float[][] mul(float[][] a, float[][] b) {
        float[][] c = new float[3][3];
        for (int i = 0; i < 3; i++)
            for (int j = 0; j < 3; j++)
                c[i][j] = a[i][0] * b[0][j] + a[i][1] * b[1][j] + a[i][2] * b[2][j];
        return c;
    }

    static float[] apply(float[][] r, float[] v) {
        return new float[]{r[0][0] * v[0] + r[0][1] * v[1] + r[0][2] * v[2],
                r[1][0] * v[0] + r[1][1] * v[1] + r[1][2] * v[2],
                r[2][0] * v[0] + r[2][1] * v[1] + r[2][2] * v[2]};
    }
}
