package com.ixbetia.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;

import unnamed.SensorDecoder;

@RunWith(RobolectricTestRunner.class)
public class BaseballSwingDataProcessorManagerTest {

    /** 300 samples: bat at rest, then turning about its z axis up to 1500 deg/s, hit at sample 200. */
    private static short[] swingWords() {
        // 13 16-bit words per sample, 300 samples.
        short[] w = new short[300 * 13];
        for (int i = 0; i < 300; i++) {
            int o = i * 13;
            w[o + 2] = 2048; // 1 g on z
            // Zero for samples 0 to 99. It then climbs linearly to 1500 at sample 200 and falls by
            // 30 per sample to 0 at sample 250.
            double dps = i < 100 ? 0 : i <= 200 ? 1500.0 * (i - 100) / 100 : Math.max(0, 1500 - 30.0 * (i - 200));
            // 16 counts per deg/s: the peak of 24000 still fits in a short.
            w[o + 5] = (short) Math.round(dps * 16);
            w[o + 11] = (short) Math.round(dps * 4);
            if (i == 200) w[o + 6] = 30 * 64; // 30 g shock
            // Word 12 carries the sample counter.
            w[o + 12] = (short) i;
        }
        return w;
    }

    /** Compressed as the sensor sends it (see the format in stubs/nativestub/platform/ShadowSensorDataDecoder). */
    private static byte[] compress(short[] w) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < w.length; i++) {
            // Each word is sent as its difference from the same word of the previous sample. The
            // first sample is differenced against 0.
            int d = w[i] - (i >= 13 ? w[i - 13] : 0);
            // 0x80 (-128) is never a valid difference, so it marks an escape followed by the full
            // word, low byte first.
            if (d >= -127 && d <= 127) {
                out.write(d);
            } else {
                out.write(0x80);
                out.write(w[i] & 0xff);
                out.write((w[i] >> 8) & 0xff);
            }
        }
        return out.toByteArray();
    }

    @Test
    public void compressedSensorBytesGiveASwing() {
        byte[] packed = compress(swingWords());
        SensorDecoder decoder = new SensorDecoder();
        ByteArrayOutputStream swing = new ByteArrayOutputStream();
        // 0x13 packets carry up to 155 payload bytes, as DataProcessor cuts them
        for (int from = 0; from < packed.length; from += 150) {
            byte[] packet = java.util.Arrays.copyOfRange(packed, from, Math.min(packed.length, from + 150));
            // decode only reports whole frames. Bytes left over are kept for the next packet, and
            // flushDecoded gives the tail.
            if (decoder.decode(packet) > 0) {
                byte[] frames = decoder.getDecodedData();
                swing.write(frames, 0, frames.length);
            }
        }
        byte[] rest = decoder.flushDecoded();
        swing.write(rest, 0, rest.length);
        // 156 bytes = 6 samples × 13 words × 2 bytes, so 50 frames hold all 300 samples.
        assertEquals(50 * 156, swing.size());

        BaseballSwingAlgoContext context = new BaseballSwingAlgoContext(0.84f, HandSide.RIGHT, 1.80f,
                BaseballBatMaterial.WOOD, 170f, 1, 0, 0f, 0);
        BaseballSwingDataProcessorManager manager = BaseballSwingDataProcessorManager.createSwingDataProcessorManager(
                context, new BaseballDetachContext(null, false));
        // The timestamp passed in is kept unchanged in the result's meta.
        BaseballSwingResult r = manager.parseData(SensorType.ZEPP_2, swing.toByteArray(), 1234L);

        assertEquals(NoSwingReason.NONE, r.getMeta().getNoSwingReason());
        assertTrue(r.getMeta().getIsStrike());
        assertEquals(1234L, r.getMeta().getTimeStamp());
        // The result holds one motion per sample.
        assertEquals(300, r.getMotions().size());
        // 1500 deg/s at a radius of 0.35 * 1.80 m + 0.84 m, in mph
        assertEquals(Math.toRadians(1500) * (0.63 + 0.84) * 2.23694, r.getMeta().getMaxBatVel(), 0.5);
        // the swing starts where the rate passes 20 % of its peak (sample ~120): 80 samples, in the app's ticks of 2 ms
        assertEquals(80, r.getMeta().getTime2impact(), 1);
    }
}
