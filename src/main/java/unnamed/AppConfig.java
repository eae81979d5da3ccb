/*
 * Holds app-wide static values: the sensor data directory, timeouts, mode and result codes,
 * colors, and mutable shared state such as the last sync time. Loading the class creates the data
 * directory on external storage and ignores whether mkdirs succeeds.
 */
package unnamed;

import android.graphics.Color;
import android.os.Environment;

import java.io.File;

public class AppConfig {
    /**
     * Ends with a separator, so a file name can be appended directly.
     */
    public static final String DATA_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "zepp" + File.separator + "newsports" + File.separator;

    public static int DEFAULT_TIMEOUT = 1000;
    public static int LONG_TIMEOUT = 2000;
    public static long SAMPLE_INTERVAL = 100L;

    public static int MODE_ONE = 1;
    public static int RESULT_OFFLINE_SYNC_DONE = 2;

    /**
     * Computed in int arithmetic as 86,400,000, which fits in an int before it is widened to long.
     */
    public static long ONE_DAY_MILLIS = 1000 * 60 * 60 * 24;

    public static boolean enabled = false;
    public static final int COLOR_LIME = Color.argb(255, 175, 228, 68);
    public static final int COLOR_DARK_OLIVE = Color.argb(255, 65, 71, 54);

    public static final int COLOR_YELLOW = Color.argb(255, 254, 209, 49);
    public static final int COLOR_DARK_BROWN = Color.argb(255, 73, 69, 52);

    public static final int COLOR_RED = Color.argb(255, 238, 17, 29);
    public static final int COLOR_DARK_MAROON = Color.argb(255, 72, 49, 50);

    public static String practiceModeKey = "soccer_practice_mode";
    public static long lastSyncTime = -1;
    public static int pendingId = -1;
    public static long elapsedTime = 0;

    public static int counter = 0;

    static {
        //Create the datadir
        new File(DATA_DIR).mkdirs();
    }
}
