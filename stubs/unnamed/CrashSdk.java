// Stand-in for the crash-reporting SDK's entry point (the outside crash service is not available).
// Crashes are written to the log on this device only; nothing is sent anywhere.
package unnamed;

import android.content.Context;

public class CrashSdk {

    /** Starts crash reporting: uncaught exceptions go to the reporter, then to the previous handler. */
    public static void init(Context context, final CrashReporter reporter) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                CrashReporter.report(throwable);
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }
}
