package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import com.ixbetia.BthManager;

/**
 * Checks for the sensor screens: whether a sensor name can be written to the sensor (1 to 12
 * printable ASCII characters, the room a rename command has), and whether the connected sensor
 * needs no calibration prompt.
 */
public class NameValidator {
    private static final String KEY_CALIBRATION_IGNORED = "sensor_calibration_ignored";

    public static boolean isValid(String name) {
        // Null, empty and longer-than-12 names fail; exactly 12 characters pass.
        if (name == null || name.length() == 0 || name.length() > 12) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // Only printable ASCII from space to tilde passes; tabs, newlines and any non-ASCII
            // character fail.
            if (c < 0x20 || c > 0x7e) {
                return false;
            }
        }
        return true;
    }

    /** The connected sensor was calibrated today. */
    public static boolean isCalibrated(Context context, int mode) {
        String address = BthManager.getInstance().getAddress();
        // With no connected address, the sensor counts as not calibrated.
        return address != null && !ConnHistoryManager.getInstance().needsCalibration(address);
    }

    public static boolean isCalibrationIgnored(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_CALIBRATION_IGNORED, false);
    }

    /** Ends a sensor session: a calibration prompt that was put off may be shown again. */
    public static void validate(Context context) {
        // Removing the key returns isCalibrationIgnored to its default of false.
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(KEY_CALIBRATION_IGNORED).apply();
    }
}
