/*
 * Takes a list of Short audio samples and answers hasImpact with a boolean, using a model context
 * that can be swapped after creation. createImpactAudioDetector builds one in native code. The
 * nested CppProxy forwards setModelContext and hasImpact with its handle and frees the handle
 * once, on destroy or finalization.
 */
package com.ixbetia.platform;

public abstract class ImpactAudioDetector {
    public static native ImpactAudioDetector createImpactAudioDetector(ImpactAudioModelContext modelContext);

    
    /**
     * The boolean comes straight from native_setModelContext, and nothing in Java checks it or
     * acts on it.
     */
    public abstract boolean setModelContext(ImpactAudioModelContext modelContext);

    
    /**
     * Each sample is boxed as a Short in an ArrayList, so each call passes a list of objects
     * rather than a primitive array to native code.
     */
    public abstract boolean hasImpact(java.util.ArrayList<Short> audioData);

    static final class CppProxy extends com.ixbetia.platform.ImpactAudioDetector {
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

        @Override
        public boolean setModelContext(ImpactAudioModelContext modelContext) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_setModelContext(this.nativeRef,modelContext);
        }
        private native boolean native_setModelContext(long _nativeRef, ImpactAudioModelContext modelContext);

        @Override
        public boolean hasImpact(java.util.ArrayList<Short> audioData) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_hasImpact(this.nativeRef,audioData);
        }
        private native boolean native_hasImpact(long _nativeRef, java.util.ArrayList<Short> audioData);

        private native void nativeDestroy(long nativeRef);
    }
}
