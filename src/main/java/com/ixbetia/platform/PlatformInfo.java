/*
 * Reports the version number of a named submodule through one static native call, so no instance
 * is needed.
 */
package com.ixbetia.platform;

public abstract class PlatformInfo {
    
    /**
     * The int comes straight from native code, with no mapping or caching in Java.
     */
    public static native int getSubmoduleVersion(PlatformSubmoduleType submoduleType);

    /**
     * The nested proxy has nothing to forward beyond handle cleanup, because the class declares no
     * instance methods.
     */
    static final class CppProxy extends com.ixbetia.platform.PlatformInfo {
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
