/*
 * Stores the offline-sync flag in the default shared preferences and reads it back with a default
 * that depends on the sport type that BthManager reports.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ixbetia.BthManager;
import com.ixbetia.ble.R;
import com.ixbetia.z3a.common.util.SportType;

public class OfflineSyncSettings {
    private final String TAG = OfflineSyncSettings.class.getSimpleName();

    private static Context appContext;
    private static OfflineSyncSettings instance;

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    OfflineSyncSettings() {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
        this.editor = prefs.edit();
    }

    public static OfflineSyncSettings getInstance(Context context) {
        // Overwritten on every call, while prefs stays bound to the Context that was passed the
        // first time, when the constructor ran.
        appContext = context;
        if (instance == null) {
            instance = new OfflineSyncSettings();
        }
        return instance;
    }

    public void setOfflineSync(boolean enabled) {
        // commit writes synchronously; the same editor is reused for every write.
        editor.putBoolean(appContext.getString(R.string.pref_setting_sync_offline_state), enabled).commit();
    }

    public boolean isOfflineSync() {
        boolean isOfflineSync = false;
        // When nothing is stored, GOLF defaults to false and BASEBALL defaults to true. Any other
        // sport type returns false without reading the preference.
        if (BthManager.getInstance().getSportType() == SportType.GOLF) {
            isOfflineSync = prefs.getBoolean(appContext.getString(R.string.pref_setting_sync_offline_state), false);
        } else if (BthManager.getInstance().getSportType() == SportType.BASEBALL) {
            isOfflineSync = prefs.getBoolean(appContext.getString(R.string.pref_setting_sync_offline_state), true);
        }

        return isOfflineSync;
    }
}
