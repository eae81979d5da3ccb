package com.ixbetia.ble.data.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Holds the single process-wide DaoSession.
 */
public class DBUtil {
    private static DaoSession sDaoSession ;

    /**
     * Instance method but fills a static field; until it runs getDaoSession returns null.
     */
    private void initDatabase(Context context){
        DaoMaster.DevOpenHelper openHelper = new DaoMaster
                .DevOpenHelper(context, "zeppble", null);
        SQLiteDatabase db = openHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        sDaoSession = daoMaster.newSession();
    }

    public static DaoSession getDaoSession(){
        return sDaoSession;
    }
}
