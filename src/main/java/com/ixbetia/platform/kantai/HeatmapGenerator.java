/*
 * Java side of a native heatmap renderer. createHeatmapGenerator builds one from a Resolution and
 * a listener. generateHeatmap hands the points, a track_radial float, a Color and an output path
 * to native code through the nested proxy, which owns the native handle and frees it at most once.
 */
package com.ixbetia.platform.kantai;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class HeatmapGenerator {
    public abstract void generateHeatmap(ArrayList<HeatmapPoint> points, float track_radial, Color track_color, String output_path);
    public static native HeatmapGenerator createHeatmapGenerator(Resolution resolution, HeatmapGeneratorListener listener);

    static final class CppProxy extends HeatmapGenerator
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
            // getAndSet makes destroy idempotent: only the first caller, whether explicit or via
            // finalize, sees false and frees the native object.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public void generateHeatmap(ArrayList<HeatmapPoint> points, float track_radial, Color track_color, String output_path)
        {
            // Checked only when the JVM runs with assertions enabled; otherwise the call goes
            // ahead with the stored handle.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_generateHeatmap(this.nativeRef, points, track_radial, track_color, output_path);
        }
        private native void native_generateHeatmap(long _nativeRef, ArrayList<HeatmapPoint> points, float track_radial, Color track_color, String output_path);

        private native void nativeDestroy(long nativeRef);
    }
}
