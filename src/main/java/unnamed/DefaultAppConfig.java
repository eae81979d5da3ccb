package unnamed;

import android.util.Log;

/**
 * The app's build settings: log level, whether crashes are reported and usage is tracked (both
 * kept on the device), and the name of the database file.
 */
public class DefaultAppConfig implements MediaItem {

    /** Usage tracking is on. */
    @Override
    public boolean isVisible() {
        return true;
    }

    /** Name of the app's database file. */
    @Override
    public String getSubtitle() {
        return "zepp_baseball.db";
    }

    @Override
    public String getTitle() {
        return "Baseball";
    }

    /** Log level. */
    @Override
    public int getPriority() {
        // Log.INFO is 4; messages at VERBOSE or DEBUG are below this level.
        return Log.INFO;
    }

    @Override
    public String getKey() {
        return "baseball";
    }

    /** Crash reporting is on. */
    @Override
    public boolean isEnabled() {
        return true;
    }
}
