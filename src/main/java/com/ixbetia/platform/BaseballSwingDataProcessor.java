/*
 * Java face of a native baseball swing analyser; the factory's createSwingDataProcessor returns
 * one, and CppProxy forwards each call to native code with its stored handle. parseData turns a
 * raw byte buffer and a long timestamp into a BaseballSwingResult. updateSwingAlgoContext replaces
 * the algorithm settings on a live instance, and getVersion returns a list of integers from the
 * native side. destroy frees the native object once.
 */
package com.ixbetia.platform;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseballSwingDataProcessor {

    public abstract BaseballSwingResult parseData(byte[] buffer, long timestamp);

    public abstract void updateSwingAlgoContext(BaseballSwingAlgoContext algoContext);

    public abstract ArrayList<Integer> getVersion();

    static final class CppProxy extends BaseballSwingDataProcessor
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
            boolean destroyed = this.destroyed.getAndSet(true);
            // Only the caller that flips the flag from false calls nativeDestroy, so an explicit
            // destroy followed by finalize frees the native object once.
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public BaseballSwingResult parseData(byte[] buffer, long timestamp)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_parseData(this.nativeRef, buffer, timestamp);
        }
        private native BaseballSwingResult native_parseData(long _nativeRef, byte[] buffer, long timestamp);

        @Override
        public void updateSwingAlgoContext(BaseballSwingAlgoContext algoContext)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_updateSwingAlgoContext(this.nativeRef, algoContext);
        }
        private native void native_updateSwingAlgoContext(long _nativeRef, BaseballSwingAlgoContext algoContext);

        @Override
        public ArrayList<Integer> getVersion()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getVersion(this.nativeRef);
        }
        private native ArrayList<Integer> native_getVersion(long _nativeRef);

        private native void nativeDestroy(long _nativeRef);
    }
}
