package unnamed;

public final class Logger2 {

    /**
     * setLogLevel stores this value, but no method here reads it.
     */
    private static int logLevel = android.util.Log.VERBOSE;
    private static String logTagPrefix = "zepptest--";

    /**
     * All log methods here have empty bodies. Their arguments are still evaluated, but nothing is
     * written.
     */
    public static void logVerbose(String debugTag, String format, Object... params) {
    }

    public static void logDebug(String debugTag, String format, Object... params) {
    }

    public static void logInfo(String debugTag, String format, Object... params) {
    }

    public static void logWarn(String debugTag, String format, Object... params) {
    }

    public static void logError(String debugTag, String format, Object... params) {
    }

    public static void setLogLevel(int logLevel) {
        // Clamps the level into VERBOSE..ERROR, so Log.ASSERT (7) is stored as ERROR (6) and 1 is
        // stored as VERBOSE (2).
        if (logLevel < android.util.Log.VERBOSE) {
            Logger2.logLevel = android.util.Log.VERBOSE;
        } else if (logLevel > android.util.Log.ERROR) {
            Logger2.logLevel = android.util.Log.ERROR;
        } else {
            Logger2.logLevel = logLevel;
        }
    }

    public static void logMessage(String debugTag, String message) {
    }

    public static void logObject(Object obj, String debugTag, String prefix) {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void logException(String debugTag, Exception debugException, String message) {
        logError(debugTag, "debugException:" + (debugException == null ? "null" : debugException.getStackTrace()) + "; message:" + (message == null ? "null" : message));
    }
}
