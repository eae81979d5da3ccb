/*
 * Reads and writes debug flags kept in the private SharedPreferences file debugSharePre, so every
 * flag here shares one file. Each setter writes with commit, which is synchronous, so the value is
 * on disk before the call returns. Each getter supplies its own default when the key is absent.
 * getDebugTool is the exception: it reads from AlgoTrace, not from this file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class DebugSettings {
    /**
     * Comes from AlgoTrace under debugTool, not from the debugSharePre preferences that the other
     * methods here use.
     */
    public static String getDebugTool() {
        return AlgoTrace.getValue("debugTool");
    }

    public static boolean isLeakOpen(Context context) {
        SharedPreferences sharedPreferences = getSharePre(context);
        // Defaults to true, unlike the other flags here, so leak checking counts as on until it is
        // explicitly set to false.
        return sharedPreferences.getBoolean("leakOpenStatus", true);
    }

    public static void setLeakOpen(Context context, boolean isOpen) {
        SharedPreferences sharePre = getSharePre(context);
        SharedPreferences.Editor editor = sharePre.edit();
        editor.putBoolean("leakOpenStatus", isOpen);
        // The boolean result of commit is ignored, so a failed write goes unreported.
        editor.commit();
    }

    public static boolean isSwingLogOn(Context context) {
        SharedPreferences sharedPreferences = getSharePre(context);
        return sharedPreferences.getBoolean("swingLogStatus", false);
    }

    public static void setSwingLogOn(Context context, boolean isOn) {
        SharedPreferences sharePre = getSharePre(context);
        SharedPreferences.Editor editor = sharePre.edit();
        editor.putBoolean("swingLogStatus", isOn);
        editor.commit();
    }

    public static boolean isFirmwareEntryOn(Context context) {
        SharedPreferences sharedPreferences = getSharePre(context);
        return sharedPreferences.getBoolean("firmwareEntryStatus", false);
    }

    public static void setFirmwareEntryOn(Context context, boolean isOn) {
        SharedPreferences sharePre = getSharePre(context);
        SharedPreferences.Editor editor = sharePre.edit();
        editor.putBoolean("firmwareEntryStatus", isOn);
        editor.commit();
    }

    /**
     * Every getter and setter resolves the same file name in MODE_PRIVATE, which is why each flag
     * persists across calls made with any Context of the app.
     */
    private static SharedPreferences getSharePre(Context context) {
        return context.getSharedPreferences("debugSharePre", Context.MODE_PRIVATE);
    }

    public static void setLocationChangeToast(Context context, boolean isOn) {
        SharedPreferences sharePre = getSharePre(context);
        SharedPreferences.Editor editor = sharePre.edit();
        editor.putBoolean("locationChangeToast", isOn);
        editor.commit();
    }

    public static boolean isLocationChangeToast(Context context) {
        SharedPreferences sharedPreferences = getSharePre(context);
        return sharedPreferences.getBoolean("locationChangeToast", false);
    }
}
