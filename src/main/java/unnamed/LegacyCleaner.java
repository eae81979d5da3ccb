package unnamed;

import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;

import java.io.File;

/**
 * The launcher's clean-ups of what an earlier install or an earlier run left behind, written from
 * the launcher's calls: a first install or cleared data runs all four, every other start the
 * flags only.
 */
public class LegacyCleaner {

    /** The pro users that an earlier pro-package import queued; the import that follows queues its own. */
    public static void clearLegacyFlags() {
        ProDataCleaner.proIdsToClean.clear();
    }

    /** User folders (named by a user id) whose user has no local row. */
    public static void clearLegacyData() {
        File[] folders = ZeppApplication.getContext().getFilesDir().listFiles();
        // listFiles gives null when the directory can't be listed.
        if (folders == null) {
            return;
        }
        for (File folder : folders) {
            // Only names made wholly of digits are taken as user ids, so the app's other folders
            // are kept.
            if (folder.isDirectory() && folder.getName().matches("[0-9]+")
                    && DBManager.getInstance().getUserById(Long.parseLong(folder.getName())) == null) {
                AlgoTrace.deleteDirectory(folder);
            }
        }
    }

    /** The files in the app's cache directory. */
    public static void clearTempFiles() {
        File[] files = ZeppApplication.getContext().getCacheDir().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // When deleteDirectory reports false, a plain delete is also tried, as for a single
            // file.
            if (!AlgoTrace.deleteDirectory(file)) {
                file.delete();
            }
        }
    }

    /** The session settings of an earlier sign-in: the stored cookie and the club preferences. */
    public static void clearSettings() {
        AppPreferences.getInstance().clearRetrofitCookie(null);
        AppPreferences.getInstance().clearHitClubPrefs();
    }
}
