/*
 * Defines a processor that turns a byte buffer, two lists of GolfPhoneSensorData and a long into a
 * GolfSwingResult, and whose settings can be replaced with a new GolfSwingAlgoContext. The nested
 * CppProxy implements both calls by passing its stored native handle to native methods, and it
 * frees that handle once, through destroy or finalization.
 */
package com.ixbetia.platform;

public abstract class GolfSwingDataProcessor {
    
    
    public abstract GolfSwingResult parseData(byte[] data, java.util.ArrayList<GolfPhoneSensorData> phoneSensorDataPhone, java.util.ArrayList<GolfPhoneSensorData> phoneSensorDataIMU, long swingDetectRaw);

    public abstract void updateSwingAlgoContext(GolfSwingAlgoContext swingAlgoContext);

    static final class CppProxy extends com.ixbetia.platform.GolfSwingDataProcessor {
        /**
         * Handle to the native object; it is never zero, since the constructor rejects zero.
         */
        private final long nativeRef;

        private final java.util.concurrent.atomic.AtomicBoolean destroyed = new java.util.concurrent.atomic.AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * getAndSet makes the first call free the native object and turns later calls, including
         * the one from finalize, into no-ops.
         */
        public void destroy() {
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        @Override
        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public GolfSwingResult parseData(byte[] data, java.util.ArrayList<GolfPhoneSensorData> phoneSensorDataPhone, java.util.ArrayList<GolfPhoneSensorData> phoneSensorDataIMU, long swingDetectRaw) {
            // This guard runs only when assertions are enabled, so callers must stop using the
            // proxy after destroy.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_parseData(this.nativeRef,data,phoneSensorDataPhone,phoneSensorDataIMU,swingDetectRaw);
        }
        private native GolfSwingResult native_parseData(long _nativeRef, byte[] data, java.util.ArrayList<GolfPhoneSensorData> phoneSensorDataPhone, java.util.ArrayList<GolfPhoneSensorData> phoneSensorDataIMU, long swingDetectRaw);

        @Override
        public void updateSwingAlgoContext(GolfSwingAlgoContext swingAlgoContext) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_updateSwingAlgoContext(this.nativeRef,swingAlgoContext);
        }
        private native void native_updateSwingAlgoContext(long _nativeRef, GolfSwingAlgoContext swingAlgoContext);

        private native void nativeDestroy(long nativeRef);
    }
}
