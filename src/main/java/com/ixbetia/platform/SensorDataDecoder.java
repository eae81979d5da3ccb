/*
 * Wraps a native decoder for raw sensor bytes. Callers pass chunks to decode, which returns a
 * native int, and read byte arrays out with fetchDecodedData or flushDecodeBuffer; reset is
 * forwarded too. All state lives in native code behind the handle in CppProxy, which frees it once
 * through destroy or finalization.
 */
package com.ixbetia.platform;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Decodes raw sensor data bytes
 */
public abstract class SensorDataDecoder {
    /**
     * Create a {@code SensorDataDecoder} instance
     */
    public static native SensorDataDecoder createSensorDataDecoder();

    /**
     * Returns the native result for this chunk unchanged. Java attaches no meaning to the int.
     */
    public abstract int decode(byte[] data);
    public abstract byte[] fetchDecodedData();
    public abstract byte[] flushDecodeBuffer();
    public abstract void reset();

    static final class CppProxy extends SensorDataDecoder
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused so that later native calls never receive zero.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // Only the first of destroy or finalize sees false from getAndSet, so nativeDestroy
            // runs at most once.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public int decode(byte[] data)
        {
            // Enforced only with assertions enabled. Without them a call after destroy still
            // reaches native code.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_decode(this.nativeRef, data);
        }
        private native int native_decode(long _nativeRef, byte[] data);

        @Override
        public byte[] fetchDecodedData()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_fetchDecodedData(this.nativeRef);
        }
        private native byte[] native_fetchDecodedData(long _nativeRef);

        @Override
        public byte[] flushDecodeBuffer()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_flushDecodeBuffer(this.nativeRef);
        }
        private native byte[] native_flushDecodeBuffer(long _nativeRef);

        @Override
        public void reset()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_reset(this.nativeRef);
        }
        private native void native_reset(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
