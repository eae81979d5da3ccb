/*
 * Offers leveled logging under many alias names, which forward to five level methods or to
 * logMessage. Each alias passes its tag, format and arguments on unchanged. The message-only forms
 * route to logMessage, and log(String) uses the fixed tag prefix. setLogLevel keeps the shared
 * level between Log.VERBOSE and Log.ERROR. check and logException build an error entry from a
 * failed condition or an exception.
 */
package unnamed;

public final class Logger2 {

    /**
     * Kept within Log.VERBOSE (2) to Log.ERROR (6) by setLogLevel.
     */
    private static int logLevel = android.util.Log.VERBOSE;
    private static String logTagPrefix = "zepptest--";

    /**
     * Each level method receives a tag, a format string and its arguments, and the aliases below
     * pass these through as they are.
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

    // The call sites use these shorter names for the same levels.
    public static void v(String debugTag, String format, Object... params) { logVerbose(debugTag, format, params); }
    public static void verbose(String debugTag, String format, Object... params) { logVerbose(debugTag, format, params); }
    public static void d(String debugTag, String format, Object... params) { logDebug(debugTag, format, params); }
    public static void debug(String debugTag, String format, Object... params) { logDebug(debugTag, format, params); }
    public static void debugFormat(String debugTag, String format, Object... params) { logDebug(debugTag, format, params); }
    public static void log(String debugTag, String format, Object... params) { logDebug(debugTag, format, params); }
    public static void logf(String debugTag, String format, Object... params) { logDebug(debugTag, format, params); }
    public static void logFormat(String debugTag, String format, Object... params) { logDebug(debugTag, format, params); }
    public static void i(String debugTag, String format, Object... params) { logInfo(debugTag, format, params); }
    public static void info(String debugTag, String format, Object... params) { logInfo(debugTag, format, params); }
    public static void infoFormat(String debugTag, String format, Object... params) { logInfo(debugTag, format, params); }
    public static void warn(String debugTag, String format, Object... params) { logWarn(debugTag, format, params); }
    /**
     * Formats the message before the throwable, giving text of the form message: throwable.
     */
    public static void warn(String debugTag, Throwable t, String message) { logWarn(debugTag, "%s: %s", message, t); }
    public static void e(String debugTag, String format, Object... params) { logError(debugTag, format, params); }
    public static void error(String debugTag, String format, Object... params) { logError(debugTag, format, params); }
    public static void error(String debugTag, Throwable t, String message) { logError(debugTag, "%s: %s", message, t); }
    /**
     * Uses the shared prefix as the tag, for callers that have no tag of their own.
     */
    public static void log(String message) { logMessage(logTagPrefix, message); }
    public static void print(String debugTag, String message) { logMessage(debugTag, message); }
    /**
     * owner is not used. Only the tag and message are passed on.
     */
    public static void trace(Object owner, String debugTag, String message) { logMessage(debugTag, message); }

    /** Logs an error when a condition the code relies on does not hold. */
    public static void check(boolean condition) {
        // A true condition logs nothing, and a false one logs under the tag prefix.
        if (!condition) {
            logError(logTagPrefix, "check failed");
        }
    }

    public static void setLogLevel(int logLevel) {
        // Clamps levels that are out of range: 1 becomes VERBOSE (2), 9 becomes ERROR (6), and 4
        // (INFO) is kept as is.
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
        // A null exception or null message is written as the text null instead of causing a
        // failure.
        logError(debugTag, "debugException:" + (debugException == null ? "null" : debugException.getStackTrace()) + "; message:" + (message == null ? "null" : message));
    }
}
