/*
 * Entry point for creating baseball processors: the static native createSwingDataProcessor takes a
 * sensor type, an algorithm context and a detach context, and it returns a
 * BaseballSwingDataProcessor. Its CppProxy holds only a native handle and the destroy-once logic,
 * with no other methods.
 */
package com.ixbetia.platform;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseballSwingDataProcessorFactory {

    public static native BaseballSwingDataProcessor createSwingDataProcessor(
        SensorType mode,
        BaseballSwingAlgoContext algoContext,
        BaseballDetachContext detachContext);

    static final class CppProxy extends BaseballSwingDataProcessorFactory
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected at construction, before any native call can use it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }
        private native void nativeDestroy(long _nativeRef);
    }
}
