/*
 * Exposes a native plan generator to Java. createPlanGenerator is a native factory, and CppProxy
 * holds a handle to a native object and forwards both plan requests to native methods together
 * with that handle. destroy frees the native object at most once, whether it is called directly or
 * from finalize.
 */
package com.ixbetia.platform;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseballPlanGenerator {
    public abstract BaseballPlan generateRecommendedPlanInEvalReport(BaseballEvalReportMetrics points);
    public abstract BaseballPlan generateSeasonPlan(BaseballSeasonEvaluation evaluation);

    public static native BaseballPlanGenerator createPlanGenerator();

    static final class CppProxy extends BaseballPlanGenerator
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused here, so every forwarded call carries a non-zero nativeRef.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // getAndSet lets only the first caller, direct or from the finalizer, see false and
            // free the native object. Every later call does nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public BaseballPlan generateRecommendedPlanInEvalReport(BaseballEvalReportMetrics points)
        {
            // This check runs only when Java assertions are enabled.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_generateRecommendedPlanInEvalReport(this.nativeRef, points);
        }
        private native BaseballPlan native_generateRecommendedPlanInEvalReport(long _nativeRef, BaseballEvalReportMetrics points);

        @Override
        public BaseballPlan generateSeasonPlan(BaseballSeasonEvaluation evaluation)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_generateSeasonPlan(this.nativeRef, evaluation);
        }
        private native BaseballPlan native_generateSeasonPlan(long _nativeRef, BaseballSeasonEvaluation evaluation);

        private native void nativeDestroy(long _nativeRef);
    }
}
