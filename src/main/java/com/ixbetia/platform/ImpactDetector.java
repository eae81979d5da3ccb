/*
 * Configures and feeds a native impact detector built from an ImpactDetectorContext and an
 * ImpactDetectorDelegate. Setters choose the detection model, camera position, player hand and
 * expected image rotation. startNewSession and cancelCurrentSession take no arguments, and
 * putFrame passes in an ImpactDetectionFrame and returns a boolean. The nested CppProxy forwards
 * each call with its native handle and frees that handle once.
 */
package com.ixbetia.platform;

public abstract class ImpactDetector {
    /**
     * The context and delegate go to native code; this class and its proxy keep no Java field for
     * either.
     */
    public static native ImpactDetector createImpactDetector(ImpactDetectorContext impactDetectorContext, ImpactDetectorDelegate impactDetectorDelegate);

    public abstract void setDetectionModel(ImpactDetectionModelType modelType);

    public abstract void setCameraPosition(CameraPosition cameraPosition);

    public abstract void setPlayerPreferredHand(HandSide preferredHand);

    public abstract void setExpectedRotation(ImageRotation expectedRotation);

    /**
     * Whatever the setters configured is held on the native side, since the proxy stores nothing
     * but its handle and the destroyed flag.
     */
    public abstract void startNewSession();

    public abstract void cancelCurrentSession();

    
    /**
     * The frame is passed to native code as an object, and the boolean from native_putFrame is
     * returned unchanged.
     */
    public abstract boolean putFrame(ImpactDetectionFrame frame);
    

    static final class CppProxy extends com.ixbetia.platform.ImpactDetector {
        /**
         * The only state in the proxy besides destroyed; every configuration and session call is
         * routed through it.
         */
        private final long nativeRef;

        private final java.util.concurrent.atomic.AtomicBoolean destroyed = new java.util.concurrent.atomic.AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // Only the first caller to flip destroyed reaches nativeDestroy, so destroy followed
            // by finalize frees the native object once.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        @Override
        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public void setDetectionModel(ImpactDetectionModelType modelType) {
            // Like each method below, this assert is skipped when assertions are disabled, so the
            // caller must not use the detector after destroy.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_setDetectionModel(this.nativeRef,modelType);
        }
        private native void native_setDetectionModel(long _nativeRef, ImpactDetectionModelType modelType);

        @Override
        public void setCameraPosition(CameraPosition cameraPosition) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_setCameraPosition(this.nativeRef,cameraPosition);
        }
        private native void native_setCameraPosition(long _nativeRef, CameraPosition cameraPosition);

        @Override
        public void setPlayerPreferredHand(HandSide preferredHand) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_setPlayerPreferredHand(this.nativeRef,preferredHand);
        }
        private native void native_setPlayerPreferredHand(long _nativeRef, HandSide preferredHand);

        @Override
        public void setExpectedRotation(ImageRotation expectedRotation) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_setExpectedRotation(this.nativeRef,expectedRotation);
        }
        private native void native_setExpectedRotation(long _nativeRef, ImageRotation expectedRotation);

        @Override
        public void startNewSession() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_startNewSession(this.nativeRef);
        }
        private native void native_startNewSession(long _nativeRef);

        @Override
        public void cancelCurrentSession() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_cancelCurrentSession(this.nativeRef);
        }
        private native void native_cancelCurrentSession(long _nativeRef);

        @Override
        public boolean putFrame(ImpactDetectionFrame frame) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_putFrame(this.nativeRef,frame);
        }
        
        private native boolean native_putFrame(long _nativeRef, ImpactDetectionFrame frame);

        private native void nativeDestroy(long nativeRef);
    }
}
