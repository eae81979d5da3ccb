/*
 * Collects calibration data as byte arrays, either plain or tagged with a step number, and returns
 * a CalibState after each chunk; results are read with getCalibRawResult and getCalibInfo. A
 * SensorFactorContext can be set and read back, reset takes no arguments, and an int flag is set
 * and read through setCalibFlg and getCalibFlg. All state lives in native code, reached through
 * the nested CppProxy's handle, which is freed once on destroy or finalization. Unlike
 * ImpactDetector, this class declares no static create method.
 */
package com.ixbetia.platform;

public abstract class SensorCalibrator {
    

    /**
     * Each call hands one byte array to native code and returns the resulting CalibState; whether
     * data builds up across calls is decided natively.
     */
    public abstract CalibState putCalibData(byte[] bytes);

    /**
     * Same as putCalibData, but with an int step passed first; Java does not check the step's
     * range.
     */
    public abstract CalibState putCalibDataWithStep(int step, byte[] bytes);

    public abstract CalibRawResult getCalibRawResult();

    public abstract CalibInfo getCalibInfo();

    /**
     * The context goes to native code without a null check, and getCalibSensorFactorContext
     * returns what the native side reports, not a Java-cached copy of this argument.
     */
    public abstract void setCalibSensorFactorContext(com.ixbetia.platform.SensorFactorContext factorContext);

    public abstract com.ixbetia.platform.SensorFactorContext getCalibSensorFactorContext();

    public abstract void reset();

    /**
     * Returns an int from native code, unlike setCalibSensorFactorContext, which returns nothing;
     * Java does not interpret the value.
     */
    public abstract int setCalibFlg(int calibFlg);

    public abstract int getCalibFlg();

    static final class CppProxy extends SensorCalibrator {
        private final long nativeRef;

        private final java.util.concurrent.atomic.AtomicBoolean destroyed = new java.util.concurrent.atomic.AtomicBoolean(false);

        /**
         * Private and checked for zero, so every proxy wraps a nonzero handle.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // getAndSet lets only the first of destroy or finalize call nativeDestroy, so the
            // handle is never freed twice.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        @Override
        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public CalibState putCalibData(byte[] bytes) {
            // As in every method here, this assert runs only with assertions enabled, so callers
            // must stop using the calibrator after destroy.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_putCalibData(this.nativeRef,bytes);
        }
        private native CalibState native_putCalibData(long _nativeRef, byte[] bytes);

        @Override
        public CalibState putCalibDataWithStep(int step, byte[] bytes) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_putCalibDataWithStep(this.nativeRef,step,bytes);
        }
        private native CalibState native_putCalibDataWithStep(long _nativeRef, int step, byte[] bytes);

        @Override
        public CalibRawResult getCalibRawResult() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getCalibRawResult(this.nativeRef);
        }
        private native CalibRawResult native_getCalibRawResult(long _nativeRef);

        @Override
        public CalibInfo getCalibInfo() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getCalibInfo(this.nativeRef);
        }
        private native CalibInfo native_getCalibInfo(long _nativeRef);

        @Override
        public void setCalibSensorFactorContext(com.ixbetia.platform.SensorFactorContext factorContext) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_setCalibSensorFactorContext(this.nativeRef,factorContext);
        }
        private native void native_setCalibSensorFactorContext(long _nativeRef, com.ixbetia.platform.SensorFactorContext factorContext);

        @Override
        public com.ixbetia.platform.SensorFactorContext getCalibSensorFactorContext() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getCalibSensorFactorContext(this.nativeRef);
        }
        private native com.ixbetia.platform.SensorFactorContext native_getCalibSensorFactorContext(long _nativeRef);

        @Override
        public void reset() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_reset(this.nativeRef);
        }
        private native void native_reset(long _nativeRef);

        @Override
        public int setCalibFlg(int calibFlg) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_setCalibFlg(this.nativeRef,calibFlg);
        }
        private native int native_setCalibFlg(long _nativeRef, int calibFlg);

        @Override
        public int getCalibFlg() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getCalibFlg(this.nativeRef);
        }
        private native int native_getCalibFlg(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
