/*
 * Opens the greenDAO database and creates every generated table that does not yet exist, on first
 * creation and again on any schema version change.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ixbetia.eagle.data.dao.DaoMaster;

public class ZeppOpenHelper extends DaoMaster.OpenHelper {

    public ZeppOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        super.onCreate(db);
        DaoMaster.createAllTables(db, true); //初次打开db文件，创建表
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Passing true creates only tables that are missing; existing tables and their rows stay
        // as they are, so column changes are not applied.
        DaoMaster.createAllTables(db, true); //判断表是否存在，如果不存在，创建表
    }
}
