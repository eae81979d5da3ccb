/*
 * Sends every message to Log.d under a prefixed tag, but only while enabled is true. All the
 * short-named methods route to the same debug output.
 */
package unnamed;

import android.util.Log;

public final class Logger {

  /**
   * Prepended to each tag, so tag "Sync" is logged as "apptest--Sync".
   */
  private static String tagPrefix = "apptest--";
  /**
   * VERBOSE is below DEBUG, so the level test passes unless this value is raised above DEBUG.
   */
  private static int level = Log.VERBOSE;

  /**
   * False by default, so nothing is logged until a caller sets this to true.
   */
  public static boolean enabled = false;

  public static void log(String tag, String message) {
    if (enabled && (level <= Log.DEBUG)) {
      Log.d(tagPrefix + tag, message == null ? " msg == null" : message);
    }
  }

  public static void log(String tag, String format, Object... params) {
    if (enabled && (level <= Log.DEBUG)) {
      // A literal % in format is parsed as a conversion, so "50%" throws an exception instead of
      // being logged.
      log(tag, format == null ? null : String.format(format, params));
    }
  }

  // The call sites use these names for the same debug-level output.
  public static void d(String tag, String format, Object... params) { log(tag, format, params); }
  public static void debug(String tag, String format, Object... params) { log(tag, format, params); }
  public static void i(String tag, String format, Object... params) { log(tag, format, params); }
  public static void info(Object tag, String format, Object... params) { log(String.valueOf(tag), format, params); }
  public static void w(String tag, String format, Object... params) { log(tag, format, params); }
  public static void warn(String tag, String format, Object... params) { log(tag, format, params); }
  public static void logError(String tag, String format, Object... params) { log(tag, format, params); }

}
