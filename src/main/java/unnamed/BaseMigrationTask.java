/*
 * Removes data left behind by a migration. Public static lists and a map collect ids to delete and
 * folders to rename. cleanUpMigration works through them in a fixed order: users with their
 * swings, then videos, origins, feeds, folder deletion and finally renames. It clears each
 * collection after use, so a second call does nothing until they are refilled.
 * deleteLegacyDatabase separately removes the baseball.db file from the app's database directory.
 */
package unnamed;

import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseMigrationTask {

    private static final String TAG = BaseMigrationTask.class.getSimpleName();

    /**
     * Maps a target id to the current path of a folder; cleanUpMigration moves that folder to
     * files/<id>.
     */
    public static Map<Long, String> renamedFolders = new HashMap<>();

    public static List<Long> userIdsToDelete = new ArrayList<>();

    public static List<Long> originSwingIds = new ArrayList<>();

    public static List<Long> videoIds = new ArrayList<>();

    public static List<Long> legacyIds = new ArrayList<>();

    public static List<Long> feedIds = new ArrayList<>();

    public static List<Long> folderIds = new ArrayList<>();

    public static void deleteLegacyDatabase() {

        Logger2.logInfo(TAG, "clean legacy");

        FileHelper.deleteFile(ZeppApplication.getContext().getDatabasePath("baseball.db").getAbsolutePath());
    }

    public static void cleanUpMigration() {

        Logger2.logInfo(TAG, "clean Migration");

        for (long id : userIdsToDelete) {

            Logger2.logInfo(TAG, "delete user id = %d", id);

            DBManager.getInstance().deleteUserById(id);

            // A user's swings are removed in the same pass, so none outlive the user row.
            DBManager.getInstance().deleteSwingsByUser(id);
        }

        userIdsToDelete.clear();


        for (long id : videoIds) {

            Logger2.logInfo(TAG, "delete video id = %d", id);

            DBManager.getInstance().deleteSwingVideoById(id);
        }

        videoIds.clear();


        for (long id : originSwingIds) {

            Logger2.logInfo(TAG, "delete origin  swingid = %d", id);

            DBManager.getInstance().deleteOriginsBySwingId(id);
        }

        originSwingIds.clear();


        for (long id : feedIds) {

            Logger2.logInfo(TAG, "delete feed id = %d", id);

            DBManager.getInstance().deleteActionFeedById(id);
        }

        feedIds.clear();

        // Folder deletion runs before renaming. When an id is in both folderIds and
        // renamedFolders, the old folder is cleared and the renamed one takes its place.
        for (long id : folderIds) {

            FileHelper.deletePath(ZeppApplication.getContext().getFilesDir().getAbsolutePath() + "/" + id);

            Logger2.logInfo(TAG, "cleanUpMigration clean pro folder %s", ZeppApplication.getContext().getFilesDir().getAbsolutePath() + "/" + id);
        }

        folderIds.clear();


        for (long id : renamedFolders.keySet()) {

            // The rename result is only logged. The map is cleared afterwards either way, so a
            // failed rename is not tried again.
            boolean result = FileHelper.renameFile(renamedFolders.get(id), ZeppApplication.getContext().getFilesDir().getAbsolutePath() + "/" + id);

            Logger2.logInfo(TAG, "cleanUpMigration rename change folder %s to %s, result = %b", renamedFolders.get(id), ZeppApplication.getContext().getFilesDir().getAbsolutePath() + "/" + id, result);
        }

        renamedFolders.clear();
    }
}
