/*
 * Writes an old-schema database by hand with raw SQLite, one user row included, and closes it. It
 * then opens the file through DatabaseHelper so the upgrade runs, and reads back the version, the
 * kept row and the added columns.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A legacy baseball.db at version 11 is stepped up to 14 (the version the application class
 * migrates) with the columns of each step added and its rows kept.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void legacyVersion11IsUpgradedStepByStepTo14() {
        Context context = RuntimeEnvironment.getApplication();
        // The file must be the one DatabaseHelper opens; otherwise the helper would create a new
        // database and run onCreate instead of the upgrade.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("baseball.db"), null);
        old.execSQL("CREATE TABLE users (_id INTEGER PRIMARY KEY AUTOINCREMENT, fname TEXT)");
        old.execSQL("CREATE TABLE swings (_id INTEGER PRIMARY KEY AUTOINCREMENT, score REAL)");
        old.execSQL("INSERT INTO users (fname) VALUES (?)", new Object[]{"Ann"});
        // setVersion stores the version in the file, and closing before the helper opens it means
        // the helper sees 11 and upgrades from there.
        old.setVersion(11);
        old.close();

        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();

        assertEquals(14, db.getVersion());
        Cursor users = db.rawQuery("SELECT fname, primary_sport, user_role FROM users", null);
        assertTrue(users.moveToFirst());
        assertEquals("Ann", users.getString(0));
        // Cursor.getInt gives 0 for NULL too, so these two asserts do not tell a default of 0 from
        // a missing value.
        assertEquals(0, users.getInt(1));
        assertEquals(0, users.getInt(2));
        users.close();
        Cursor swings = db.rawQuery("SELECT primary_sport FROM swings", null);
        // The query itself would throw if the swings table lacked primary_sport.
        assertEquals(1, swings.getColumnCount());
        swings.close();
    }
}
