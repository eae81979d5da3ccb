/*
 * Describes an image frame for ImpactDetector.putFrame through three setters, for width, height
 * and raw pixel bytes, each forwarded to native code. A frame comes from
 * createImpactDetectionFrame, and the nested CppProxy keeps the native handle and releases it
 * once.
 */
package com.ixbetia.platform;

public abstract class ImpactDetectionFrame {
    /**
     * Takes no arguments, so width, height and pixels reach the frame only through the setters
     * below.
     */
    public static native ImpactDetectionFrame createImpactDetectionFrame();

    
    public abstract void setWidth(int width);

    
    public abstract void setHeight(int height);

    
    /**
     * The byte array carries no size or format of its own, so width and height are set separately;
     * no Java code checks that its length matches them.
     */
    public abstract void setPixelData(byte[] pixel);

    static final class CppProxy extends com.ixbetia.platform.ImpactDetectionFrame {
        private final long nativeRef;

        private final java.util.concurrent.atomic.AtomicBoolean destroyed = new java.util.concurrent.atomic.AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // getAndSet ensures nativeDestroy runs once, even if both destroy and finalize are
            // called.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        @Override
        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public void setWidth(int width) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_setWidth(this.nativeRef,width);
        }
        private native void native_setWidth(long _nativeRef, int width);

        @Override
        public void setHeight(int height) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_setHeight(this.nativeRef,height);
        }
        private native void native_setHeight(long _nativeRef, int height);

        @Override
        public void setPixelData(byte[] pixel) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_setPixelData(this.nativeRef,pixel);
        }
        private native void native_setPixelData(long _nativeRef, byte[] pixel);

        private native void nativeDestroy(long nativeRef);
    }
}
