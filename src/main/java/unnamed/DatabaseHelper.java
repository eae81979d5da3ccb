/*
 * Opens baseball.db at schema version 14 and migrates older copies one step at a time. onUpgrade
 * walks every version from the stored one up to the target and runs the matching migration. Each
 * migration runs in its own transaction. A failing step is logged, and its transaction ends
 * without being marked successful. The loop then carries on with the later steps. onCreate only
 * logs and builds no tables.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String LOG_TAG = DatabaseHelper.class.getSimpleName();
    static final String DATABASE_FILE_NAME = "baseball.db";
    /**
     * SQLiteOpenHelper compares this number with the version stored in the file. It calls
     * onUpgrade when the stored version is lower, or onCreate for a new file.
     */
    static final int DATABASE_VERSION = 14;
    private static DatabaseHelper instance = null;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_FILE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        Logger2.log(LOG_TAG, "Create database from version 13");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Logger2.log(LOG_TAG, "Upgrading database from version " + oldVersion + " to " + newVersion);

        // Each case keys on the version being left, so only the ascending loop fixes the order.
        // For oldVersion 10 and newVersion 14 the loop visits i = 10, 11, 12 and 13. The first
        // three run migrations, and 13 matches no case, so the 13 to 14 step changes nothing.
        for (int i = oldVersion; i < newVersion; i++) {
            switch (i) {
                // Stored versions below 10 match no case and pass through the loop without
                // changes.
                case 10:
                    upgradeV10ToV11(database);
                    break;

                case 11:
                    upgradeV11ToV12(database);
                    break;

                case 12:
                    upgradeV12ToV13(database);
                    break;
            }
        }
    }

    /**
     * Adds primary_sport to the swings table, and existing rows take the default 0.
     */
    private void upgradeV12ToV13(SQLiteDatabase database) {
        database.beginTransaction();
        try {
            database.execSQL("ALTER TABLE swings ADD COLUMN primary_sport int DEFAULT 0 ");
            Logger2.log(LOG_TAG, "database 12 to 13 success");
            // Only reaching this line marks the transaction for commit. If execSQL throws, the
            // endTransaction in finally rolls the ALTER back.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.log(LOG_TAG, "database 12 to 13 error: " + e.getMessage());
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Adds primary_sport and user_role to users, both defaulting to 0. The two ALTERs share one
     * transaction, so a failure in the second also undoes the first.
     */
    private void upgradeV11ToV12(SQLiteDatabase database) {
        database.beginTransaction();
        try {
            database.execSQL("ALTER TABLE users ADD COLUMN primary_sport int DEFAULT 0 ");
            database.execSQL("ALTER TABLE users ADD COLUMN user_role int DEFAULT 0 ");
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.log(LOG_TAG, "database 11 to 12 error" + e.getMessage());
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Adds recommended_focus_description to insights, then rebuilds users with the new columns
     * connection_confirmed, synced and pinyin. It renames the old table, creates the new one,
     * copies the rows and drops the old copy. All five statements share one transaction, so any
     * failure leaves both tables as they were.
     */
    private void upgradeV10ToV11(SQLiteDatabase database) {
        database.beginTransaction();
        try {
            database.execSQL("ALTER TABLE insights ADD COLUMN \trecommended_focus_description TEXT DEFAULT '' ");
            // The rename must come first, because CREATE TABLE users would fail while the old
            // table still holds that name.
            database.execSQL("ALTER TABLE users RENAME TO oldusers");
            database.execSQL("CREATE TABLE users (" +
                             "         _id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL   ," +
                             "         s_id int(11) DEFAULT 0 ," +
                             "         email TEXT DEFAULT ''," +
                             "         authtoken TEXT DEFAULT ''," +
                             "         role int(2) DEFAULT 2," +
                             "         fname TEXT DEFAULT ''," +
                             "         lname TEXT DEFAULT ''," +
                             "         handstyle int(2) DEFAULT 0," +
                             "         handindex1 int(2) DEFAULT 0," +
                             "         handindex2 int(2) DEFAULT 0," +
                             "         age int(4) DEFAULT 1987," +
                             "         gender int(1) DEFAULT 0," +
                             "         is_left_handed INTEGER DEFAULT 0," +
                             "         create_time REAL DEFAULT 0," +
                             "         update_time REAL DEFAULT 0," +
                             "         height decimal(7,3) DEFAULT 183.0," +
                             "         grip_posture decimal(4,2) DEFAULT 3," +
                             "         grip_position decimal(4,2) DEFAULT 7 ," +
                             "        \tgrip_position_y decimal(4,2) DEFAULT 1 ," +
                             "    last_sync_time int(11) DEFAULT 0 ," +
                             "         impact_detect int(1) DEFAULT 1," +
                             "         video_record int(1) DEFAULT 1," +
                             "         is_autosave int(1) DEFAULT 1," +
                             "         is_autocomment int(1) DEFAULT 1," +
                             "         sound_direct_promot int(1) DEFAULT 1," +
                             "         tips_promot int(1) DEFAULT 1," +
                             "         is_phone_timer int(1) DEFAULT 1," +
                             "         power_save int(2) DEFAULT 0," +
                             "         unit int(2) DEFAULT 0," +
                             "         auth_status int(2) DEFAULT 0 ," +
                             "         goals TEXT DEFAULT '' ," +
                             "         need_settings int(1) DEFAULT 0 ," +
                             "         generated_id int DEFAULT 0 ," +
                             "         master_user_id int DEFAULT 0," +
                             "         avatar TEXT DEFAULT ''," +
                             "         connected int DEFAULT 0 , " +
                             "ready_to_swing tinyint(2) DEFAULT 0, " +
                             "facebook_id TEXT DEFAULT '', " +
                             "connection_confirmed int DEFAULT 0 , " +
                             "synced int DEFAULT 0, " +
                             "pinyin TEXT DEFAULT '#'" +
                             ");");
            // The column list leaves out connection_confirmed, synced and pinyin, so copied rows
            // get their defaults of 0, 0 and '#'. _id is copied explicitly, which keeps the
            // existing row ids.
            database.execSQL("INSERT INTO users " +
                             "(_id,s_id,email,authtoken,role,fname,lname,handstyle,handindex1,handindex2,age,gender,is_left_handed,create_time,update_time,height,grip_posture,grip_position,grip_position_y,last_sync_time,impact_detect,video_record," +
                             "is_autosave,is_autocomment,sound_direct_promot,tips_promot,is_phone_timer,power_save,unit,auth_status,goals,need_settings,generated_id,master_user_id,avatar,connected,ready_to_swing,facebook_id ) " +
                             "select _id,s_id,email,authtoken,role,fname,lname,handstyle,handindex1,handindex2,age,gender,is_left_handed,create_time,update_time,height,grip_posture,grip_position,grip_position_y,last_sync_time,impact_detect,video_record," +
                             "is_autosave,is_autocomment,sound_direct_promot,tips_promot,is_phone_timer,power_save,unit,auth_status,goals,need_settings,generated_id,master_user_id,avatar,connected,ready_to_swing,facebook_id " +
                             "FROM oldusers;");
            // Dropped only after the INSERT has read every row from it.
            database.execSQL("DROP TABLE oldusers");

            database.setTransactionSuccessful();
        } catch (Exception e) {
            Logger2.log(LOG_TAG, "!!!!!!onUpgrade 10to11 error!!!!!! " + e.getMessage());
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }
}
