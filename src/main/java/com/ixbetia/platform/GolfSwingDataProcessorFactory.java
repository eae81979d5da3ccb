/*
 * Exposes one static native method that builds a GolfSwingDataProcessor for a given SensorType and
 * GolfSwingAlgoContext. The nested CppProxy only owns a native handle and releases it once.
 */
package com.ixbetia.platform;

public abstract class GolfSwingDataProcessorFactory {
    /**
     * Static, so no factory instance is needed; the SensorType is given only here, as
     * GolfSwingDataProcessor.parseData takes no type argument.
     */
    public static native GolfSwingDataProcessor createSwingDataProcessor(SensorType type, GolfSwingAlgoContext swingAlgoContext);

    static final class CppProxy extends com.ixbetia.platform.GolfSwingDataProcessorFactory {
        private final long nativeRef;

        private final java.util.concurrent.atomic.AtomicBoolean destroyed = new java.util.concurrent.atomic.AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        @Override
        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        private native void nativeDestroy(long nativeRef);
    }
}
