/*
 * Exposes a native factory that returns a SensorCalibrator for a given SensorType. The nested
 * CppProxy holds a native handle, rejects a zero handle when it is built, and frees the native
 * object at most once, through an explicit destroy call or through finalization.
 */
package com.ixbetia.platform;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Construct calibrator
 */
public abstract class SensorCalibratorFactory {
    /**
     * Create a {@code SensorCalibrator} instance to calibrate sensor for given {@code SensorType}
     */
    public static native SensorCalibrator createSensorCalibrator(SensorType type);

    static final class CppProxy extends SensorCalibratorFactory
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // getAndSet swaps in true and returns the old value in one atomic step. Only the first
            // caller, whether destroy or finalize, sees false and runs nativeDestroy, so repeated
            // or racing calls never free the handle twice.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }
        private native void nativeDestroy(long nativeRef);
    }
}
