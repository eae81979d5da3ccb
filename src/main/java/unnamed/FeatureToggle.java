/*
 * Reads and writes app flags and small settings in the default shared preferences through one
 * lazily created instance that holds the app context, the preferences and a single shared editor.
 * Boolean and int writes use commit, which writes synchronously before returning.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ixbetia.z3a.common.R;
import com.ixbetia.z3a.common.ZPApplication;

public class FeatureToggle {
    private final String tag = FeatureToggle.class.getSimpleName();
    private static FeatureToggle instance;
    private Context context;
    private final String voiceConfigKey = "pref_setting_voice_config";
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private SharedPreferences mixpanelPrefs;


    FeatureToggle() {
        context = ZPApplication.getAppContext();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        editor = prefs.edit();
        mixpanelPrefs = context.getSharedPreferences("MIXPANEL_PREF", Context.MODE_PRIVATE);
    }

    /**
     * Created on the first call; later calls reuse it.
     */
    public static FeatureToggle getInstance() {
        if (instance == null) {
            instance = new FeatureToggle();
        }
        return instance;
    }


    public void markFirstInstallDone() {

        // Stored as false; isFirstInstall reads true until this runs.
        editor.putBoolean(context.getString(R.string.pref_first_install), false).commit();

    }

    public boolean isFirstInstall() {
        return prefs.getBoolean(context.getString(R.string.pref_first_install), true);
    }

    public boolean isVersionChanged() {

        // With no saved code the default 0 is compared, so this is true until saveVersionCode
        // stores the code AppVersionInfo reports.
        boolean versionChecked = (AppVersionInfo.getVersionCode(context)
                != prefs.getInt(context.getString(R.string.pref_version_code), 0));
        return versionChecked;

    }

    public void saveVersionCode() {

        editor.putInt(context.getString(R.string.pref_version_code),
                AppVersionInfo.getVersionCode(context)).commit();

    }


    public void setVoiceConfig(boolean value) {

        editor.putBoolean(voiceConfigKey, value).commit();

    }

    public boolean isVoiceConfig() {

        // Voice prompts are on by default.
        return prefs.getBoolean(voiceConfigKey, true);
    }

    public void setDashboardGraphicIndex(int index) {
        editor.putInt(context.getString(R.string.dashBoardChildGraphicIndex), index).commit();
    }

    public int getDashboardGraphicIndex() {

        // Defaults to index 1 when never set.
        return prefs.getInt(context.getString(R.string.dashBoardChildGraphicIndex), 1);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }
    public void putString(String key, String value) {
        // apply writes in the background, unlike the commit calls above.
        editor.putString(key, value).apply();
    }


    // The dashboard screen calls the graphic index its chart mode.
    public int getChartMode() {
        return getDashboardGraphicIndex();
    }

    public void setChartMode(int mode) {
        setDashboardGraphicIndex(mode);
    }
}
