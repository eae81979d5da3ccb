/*
 * Exposes plan generation through an abstract class whose factory, createPlanGenerator(), is
 * native. CppProxy keeps a native handle, forwards each generateRecommendedPlanInEvalReport call
 * with it, and frees it once through destroy(), whether called directly or from finalize().
 */
package com.ixbetia.platform;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GolfPlanGenerator {
    public abstract GolfPlan generateRecommendedPlanInEvalReport(GolfEvalReportMetrics points);
    public static native GolfPlanGenerator createPlanGenerator();

    static final class CppProxy extends GolfPlanGenerator
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused at once, so every CppProxy that exists carries a nonzero
            // nativeRef.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // getAndSet returns the old flag, so only the first destroy() call, explicit or from
            // finalize(), sees false and reaches nativeDestroy; later calls do nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public GolfPlan generateRecommendedPlanInEvalReport(GolfEvalReportMetrics points)
        {
            // The assert runs only when assertions are enabled, so callers must not use the object
            // after destroy().
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_generateRecommendedPlanInEvalReport(this.nativeRef, points);
        }
        private native GolfPlan native_generateRecommendedPlanInEvalReport(long _nativeRef, GolfEvalReportMetrics points);

        private native void nativeDestroy(long _nativeRef);
    }
}
