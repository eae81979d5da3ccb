// Stand-in for the crash-reporting SDK's reporter kit (the outside crash service is not available).
// Reports are written to the log on this device only; nothing is sent anywhere.
package unnamed;

import android.util.Log;

public class CrashReporter {

    private static final String TAG = "CrashReporter";

    public static void report(Throwable throwable) {
        Log.e(TAG, "reported", throwable);
    }
}
