/*
 * Works like GolfSwingDataProcessor but takes the SensorType on each parseData call rather than at
 * creation, so one manager built from a GolfSwingAlgoContext can be called with different types.
 * The nested CppProxy forwards parseData and updateSwingAlgoContext with its native handle and
 * releases that handle once.
 */
package com.ixbetia.platform;

public abstract class GolfSwingDataProcessorManager {
    /**
     * It receives no SensorType, so the type reaches the native side only through each parseData
     * call.
     */
    public static native GolfSwingDataProcessorManager createSwingDataProcessorManager(GolfSwingAlgoContext context);

    
    public abstract GolfSwingResult parseData(SensorType type,byte[] data, java.util.ArrayList<GolfPhoneSensorData> phoneSensorDataPhone, java.util.ArrayList<GolfPhoneSensorData> phoneSensorDataIMU, long swingDetectRaw);

    public abstract void updateSwingAlgoContext(GolfSwingAlgoContext swingAlgoContext);

    static final class CppProxy extends com.ixbetia.platform.GolfSwingDataProcessorManager {
        private final long nativeRef;

        private final java.util.concurrent.atomic.AtomicBoolean destroyed = new java.util.concurrent.atomic.AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle is refused here, so every live proxy holds a nonzero nativeRef.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // Release happens at most once: getAndSet(true) lets only the first caller, whether
            // destroy or finalize, reach nativeDestroy.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        @Override
        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public GolfSwingResult parseData(SensorType type, byte[] data, java.util.ArrayList<GolfPhoneSensorData> phoneSensorDataPhone, java.util.ArrayList<GolfPhoneSensorData> phoneSensorDataIMU, long swingDetectRaw) {
            // Checked only when assertions are enabled, so callers must not use the manager after
            // destroy.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_parseData(this.nativeRef,type,data,phoneSensorDataPhone,phoneSensorDataIMU,swingDetectRaw);
        }
        private native GolfSwingResult native_parseData(long _nativeRef, SensorType type, byte[] data, java.util.ArrayList<GolfPhoneSensorData> phoneSensorDataPhone, java.util.ArrayList<GolfPhoneSensorData> phoneSensorDataIMU, long swingDetectRaw);

        @Override
        public void updateSwingAlgoContext(GolfSwingAlgoContext swingAlgoContext) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_updateSwingAlgoContext(this.nativeRef,swingAlgoContext);
        }
        private native void native_updateSwingAlgoContext(long _nativeRef, GolfSwingAlgoContext swingAlgoContext);

        private native void nativeDestroy(long nativeRef);
    }
}
