package unnamed;

import android.content.Context;

/**
 * Keeps the state of a classic firmware update across restarts, so an interrupted update is
 * picked up again.
 */
public class FirmwareUpdateStore {
    private static final String PREFS = "classic_firmware_update";
    private static final String KEY_STATE = "state";

    public static int getState(Context context) {
        // A state that was never saved reads as 0.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_STATE, 0);
    }

    public static void saveState(Context context, int state) {
        // apply() returns at once and writes to disk in the background; getState in this process
        // sees the new value immediately.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_STATE, state).apply();
    }
}
