/*
 * Exposes a native report generator to Java. createReportGenerator is a native factory, and
 * CppProxy forwards generateReport and generateDailySummary, together with its native handle, to
 * native methods. generateReport takes the swings and the previous average report.
 * generateDailySummary takes the existing summaries and the new swings and returns a list of
 * summaries. destroy frees the native object at most once, whether it is called directly or from
 * finalize.
 */
package com.ixbetia.platform;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseballReportGenerator {
    public abstract BaseballReport generateReport(ArrayList<BaseballSwing> swings, BaseballAvgReport lastAvgReport);
    public abstract ArrayList<BaseballDsDailySummary> generateDailySummary(ArrayList<BaseballDsDailySummary> summaries, ArrayList<BaseballDsSwing> newSwings);
    public static native BaseballReportGenerator createReportGenerator();

    static final class CppProxy extends BaseballReportGenerator
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Refusing a zero handle means every forwarded call passes a non-zero nativeRef.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // Only the first call to see false frees the native object, so repeated destroy calls
            // and the finalizer's call do nothing more.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public BaseballReport generateReport(ArrayList<BaseballSwing> swings, BaseballAvgReport lastAvgReport)
        {
            // This check runs only when Java assertions are enabled.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_generateReport(this.nativeRef, swings, lastAvgReport);
        }
        private native BaseballReport native_generateReport(long _nativeRef, ArrayList<BaseballSwing> swings, BaseballAvgReport lastAvgReport);

        @Override
        public ArrayList<BaseballDsDailySummary> generateDailySummary(ArrayList<BaseballDsDailySummary> summaries, ArrayList<BaseballDsSwing> newSwings)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_generateDailySummary(this.nativeRef, summaries, newSwings);
        }
        private native ArrayList<BaseballDsDailySummary> native_generateDailySummary(long _nativeRef, ArrayList<BaseballDsDailySummary> summaries, ArrayList<BaseballDsSwing> newSwings);

        private native void nativeDestroy(long _nativeRef);
    }
}
