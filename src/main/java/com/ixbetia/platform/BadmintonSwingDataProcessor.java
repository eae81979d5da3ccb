/*
 * Java face of a native badminton swing analyser. The static createSwingDataProcessor is
 * implemented natively and returns an instance, and CppProxy forwards each call to native code
 * through its stored handle. Callers pass sensor bytes with a timestamp and sensor id to parseData
 * to get a BadmintonMetaInfo, and they can change the user info and match config on the same
 * instance. gameRallyEndedByTimer takes no input and returns a BadmintonMetaInfo from the native
 * state, and destroy releases the native object once.
 */
package com.ixbetia.platform;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BadmintonSwingDataProcessor {

    public abstract BadmintonMetaInfo parseData(
        byte[] buffer, long timestamp, int sensorId);

    public abstract void setUserInfo(BadmintonUserInfo userInfo);

    public abstract void setMatchConfig(BadmintonGameConfig config);

    public abstract BadmintonMetaInfo gameRallyEndedByTimer();

    public static native BadmintonSwingDataProcessor createSwingDataProcessor(
        BadmintonUserInfo userInfo,
        BadmintonDetachContext detachContext);

    static final class CppProxy extends BadmintonSwingDataProcessor
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle means there is no native object, so construction fails at once rather
            // than later inside a native call.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // getAndSet makes destroy idempotent across threads: only the first caller sees false
            // and frees the native object, so a finalize that runs after an explicit destroy does
            // nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public BadmintonMetaInfo parseData(byte[] buffer, long timestamp, int sensorId)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_parseData(this.nativeRef, buffer, timestamp, sensorId);
        }
        private native BadmintonMetaInfo native_parseData(long _nativeRef, byte[] buffer, long timestamp, int sensorId);

        @Override
        public void setUserInfo(BadmintonUserInfo userInfo)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_setUserInfo(this.nativeRef, userInfo);
        }
        private native void native_setUserInfo(long _nativeRef, BadmintonUserInfo userInfo);

        @Override
        public void setMatchConfig(BadmintonGameConfig config)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_setMatchConfig(this.nativeRef, config);
        }
        private native void native_setMatchConfig(long _nativeRef, BadmintonGameConfig config);

        @Override
        public BadmintonMetaInfo gameRallyEndedByTimer()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_gameRallyEndedByTimer(this.nativeRef);
        }
        private native BadmintonMetaInfo native_gameRallyEndedByTimer(long _nativeRef);

        private native void nativeDestroy(long _nativeRef);
    }
}
