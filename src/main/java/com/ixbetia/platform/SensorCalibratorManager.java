/*
 * Presents the calibration parameter store as an abstract API whose only implementation here,
 * CppProxy, forwards every call to native code through a long handle. Callers feed raw bytes per
 * SensorType with putCalibData or putCalibDataWithStep and get a CalibState back. They read
 * results through getCalibRawResult, getCalibInfo and getCalibSensorFactorContext, and can set a
 * SensorFactorContext, a flag, or reset everything. The proxy shares one destroyed flag across all
 * methods, and after destroy no method should be called.
 */
package com.ixbetia.platform;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Maintain the calibrated sensor parameters.
 */
public abstract class SensorCalibratorManager {
    public static native SensorCalibratorManager createSensorCalibratorManager();
    public abstract CalibState putCalibData(SensorType type, byte[] data);
    /**
     * Same input path as putCalibData with an extra int step passed through unchanged; Java does
     * not check its range.
     */
    public abstract CalibState putCalibDataWithStep(int step, SensorType type, byte[] data);
    public abstract CalibRawResult getCalibRawResult(SensorType type);
    public abstract CalibInfo getCalibInfo(SensorType type);
    public abstract void setCalibSensorFactorContext(SensorFactorContext SensorFactorContext);
    public abstract SensorFactorContext getCalibSensorFactorContext(SensorType type);
    public abstract void reset();
    /**
     * Returns whatever int the native side produces. Java gives neither the argument nor the
     * result any meaning.
     */
    public abstract int setCalibFlg(int flg);
    public abstract int getCalibFlg();

    static final class CppProxy extends SensorCalibratorManager
    {
        private final long nativeRef;
        /**
         * Shared by destroy, finalize and every forwarding method. It starts false, turns true
         * once, and never returns to false.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejecting zero here means each native call below receives a nonzero reference for as
            // long as the object has not been destroyed.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // The atomic getAndSet makes the first caller alone run nativeDestroy, so a destroy
            // followed by finalize frees the native object once.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws Throwable
        {
            // Finalization frees the native object when the owner never called destroy. Because of
            // the flag, it is a no-op if destroy already ran.
            destroy();
            super.finalize();
        }

        @Override
        public CalibState putCalibData(SensorType type, byte[] data)
        {
            // This check runs only when the JVM has assertions enabled. Otherwise the call goes
            // straight to native code with the stored handle.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Every public method below follows this pattern: check the flag, then pass nativeRef
            // and the arguments to a matching private native method and return its result
            // unchanged.
            return native_putCalibData(this.nativeRef, type, data);
        }
        private native CalibState native_putCalibData(long _nativeRef, SensorType type, byte[] data);

        @Override
        public CalibState putCalibDataWithStep(int step, SensorType type, byte[] data)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_putCalibDataWithStep(this.nativeRef, step, type, data);
        }
        private native CalibState native_putCalibDataWithStep(long _nativeRef, int step, SensorType type, byte[] data);

        @Override
        public CalibRawResult getCalibRawResult(SensorType type)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getCalibRawResult(this.nativeRef, type);
        }
        private native CalibRawResult native_getCalibRawResult(long _nativeRef, SensorType type);

        @Override
        public CalibInfo getCalibInfo(SensorType type)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getCalibInfo(this.nativeRef, type);
        }
        private native CalibInfo native_getCalibInfo(long _nativeRef, SensorType type);

        @Override
        public void setCalibSensorFactorContext(SensorFactorContext SensorFactorContext)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The native side receives the whole context object. It carries no SensorType, unlike
            // the getter, which takes one.
            native_setCalibSensorFactorContext(this.nativeRef, SensorFactorContext);
        }
        private native void native_setCalibSensorFactorContext(long _nativeRef, SensorFactorContext SensorFactorContext);

        @Override
        public SensorFactorContext getCalibSensorFactorContext(SensorType type)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getCalibSensorFactorContext(this.nativeRef, type);
        }
        private native SensorFactorContext native_getCalibSensorFactorContext(long _nativeRef, SensorType type);

        @Override
        public void reset()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_reset(this.nativeRef);
        }
        private native void native_reset(long _nativeRef);

        @Override
        public int setCalibFlg(int flg)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_setCalibFlg(this.nativeRef, flg);
        }
        private native int native_setCalibFlg(long _nativeRef, int flg);


        @Override
        public int getCalibFlg()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getCalibFlg(this.nativeRef);
        }
        private native int native_getCalibFlg(long _nativeRef);

        /**
         * Frees the native object behind nativeRef. Its only caller is destroy, behind the
         * one-time flag.
         */
        private native void nativeDestroy(long nativeRef);
    }
}
