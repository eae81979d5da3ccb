package unnamed;

import android.util.Log;

/**
 * All output is suppressed until enabled is set to true. Only debug-level logs are written.
 */
public final class Logger {

  private static String tagPrefix = "apptest--";
  private static int level = Log.VERBOSE;

  public static boolean enabled = false;

  public static void log(String tag, String message) {
    if (enabled && (level <= Log.DEBUG)) {
      // Log.d rejects a null message, so a placeholder is logged in its place.
      Log.d(tagPrefix + tag, message == null ? " msg == null" : message);
    }
  }

}
