/*
 * Concatenates data (skipped when null), len, key and a fixed suffix, hashes only the eight
 * characters at indexes 1 to 8 of that text, and returns the hex digest's bytes.
 */
package com.tencent.mm.sdk.a.a;

import unnamed.Hasher;

public final class b {

    private static final String initVec = "mMcShCsTr";

    public static byte[] a(final String data, int len, final String key) {

        final StringBuffer stringbuffer = new StringBuffer();

        if (null != data) {
            stringbuffer.append(data);
        }

        stringbuffer.append(len).append(key).append(b.initVec);

        @SuppressWarnings("PMD") final String hexDigest =
                Hasher.hexDigest(stringbuffer.toString().substring(1, 9).getBytes());

        final byte bytes[] = hexDigest.getBytes();

        return bytes;
    }
}
