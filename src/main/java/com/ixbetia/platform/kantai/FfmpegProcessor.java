/*
 * Java side of a native object: the static native factory returns an instance, here the nested
 * proxy, which keeps a handle to its native peer and forwards each call through it. The peer is
 * freed only once, by destroy or by finalization, whichever comes first.
 */
package com.ixbetia.platform.kantai;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java face of the native ffmpeg-based video processor; instances come only from the native
 * factory.
 */
public abstract class FfmpegProcessor {
    public abstract boolean addWatermarks(String inVideo, ArrayList<FfmpegWatermark> watermarks, String outVideo);

    public static native FfmpegProcessor createFfmpegProcessor();

    static final class CppProxy extends FfmpegProcessor
    {
        /**
         * Handle of the native peer; the constructor rejects zero, so every proxy has one.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // getAndSet lets only the first caller see false, so nativeDestroy runs once even if
            // destroy is called again or races with finalize.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public boolean addWatermarks(String inVideo, ArrayList<FfmpegWatermark> watermarks, String outVideo)
        {
            // This check runs only when the JVM has assertions enabled.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_addWatermarks(this.nativeRef, inVideo, watermarks, outVideo);
        }
        private native boolean native_addWatermarks(long _nativeRef, String inVideo, ArrayList<FfmpegWatermark> watermarks, String outVideo);

        private native void nativeDestroy(long _nativeRef);
    }
}
