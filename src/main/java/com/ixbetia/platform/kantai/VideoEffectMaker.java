/*
 * Exposes a watermarking operation on video files, obtained through the native factory
 * createVideoEffectMaker and implemented by CppProxy. CppProxy forwards each call to native code
 * using a handle that is checked non-zero on creation. addEndingWatermark passes both file paths,
 * the watermark text and its height to native code and returns the native outcome as a boolean.
 */
package com.ixbetia.platform.kantai;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class VideoEffectMaker {

    public static native VideoEffectMaker createVideoEffectMaker(String resourcePath);

    public abstract boolean addEndingWatermark(String srcFile, String watermark, float watermarkSizeHeight, String dstFile);

    static final class CppProxy extends VideoEffectMaker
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
            // The atomic swap lets only the first of destroy or finalize free the handle; later
            // calls skip nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public boolean addEndingWatermark(String srcFile, String watermark, float watermarkSizeHeight, String dstFile)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_addEndingWatermark(this.nativeRef, srcFile, watermark, watermarkSizeHeight, dstFile);
        }
        private native boolean native_addEndingWatermark(long _nativeRef, String srcFile, String watermark, float watermarkSizeHeight, String dstFile);

        private native void nativeDestroy(long nativeRef);
    }
}
