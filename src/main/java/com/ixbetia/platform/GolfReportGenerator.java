/*
 * Wraps a native report generator behind an abstract class with a native factory,
 * createReportGenerator(). CppProxy keeps a native handle and passes it, with the caller's lists,
 * to native_generateReport and native_generateDailySummary. The handle is released once, through
 * destroy() or finalize().
 */
package com.ixbetia.platform;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GolfReportGenerator {
    public abstract GolfReport generateReport(ArrayList<GolfSwing> swings, GolfAvgReport lastAvgReport);
    public abstract ArrayList<GolfDsDailySummary> generateDailySummary(ArrayList<GolfDsDailySummary> summaries, ArrayList<GolfDsSwing> newSwings);
    public static native GolfReportGenerator createReportGenerator();

    static final class CppProxy extends GolfReportGenerator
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
            // The local boolean shadows the field, hence this.destroyed; the atomic getAndSet lets
            // only one caller, even across threads, reach nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws java.lang.Throwable
        {
            // destroy() runs before super.finalize(), so a proxy that was never destroyed
            // explicitly still has its handle released when it is finalized.
            destroy();
            super.finalize();
        }

        @Override
        public GolfReport generateReport(ArrayList<GolfSwing> swings, GolfAvgReport lastAvgReport)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_generateReport(this.nativeRef, swings, lastAvgReport);
        }
        private native GolfReport native_generateReport(long _nativeRef, ArrayList<GolfSwing> swings, GolfAvgReport lastAvgReport);

        @Override
        public ArrayList<GolfDsDailySummary> generateDailySummary(ArrayList<GolfDsDailySummary> summaries, ArrayList<GolfDsSwing> newSwings)
        {
            // As in generateReport, the assert only checks with assertions enabled; callers must
            // not call this after destroy().
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_generateDailySummary(this.nativeRef, summaries, newSwings);
        }
        private native ArrayList<GolfDsDailySummary> native_generateDailySummary(long _nativeRef, ArrayList<GolfDsDailySummary> summaries, ArrayList<GolfDsSwing> newSwings);

        private native void nativeDestroy(long _nativeRef);
    }
}
