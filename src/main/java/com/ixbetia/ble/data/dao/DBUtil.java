/*
 * Opens the "zeppble" SQLite database lazily and hands out one shared greenDAO session for the
 * whole app.
 */
package com.ixbetia.ble.data.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ixbetia.z3a.common.ZPApplication;

public class DBUtil {
    private static DaoSession sDaoSession ;

    /**
     * Fills the static session; getDaoSession runs it on its first call.
     */
    private static void initDatabase(Context context){
        DaoMaster.DevOpenHelper openHelper = new DaoMaster
                .DevOpenHelper(context, "zeppble", null);
        SQLiteDatabase db = openHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        sDaoSession = daoMaster.newSession();
    }

    public static DaoSession getDaoSession(){
        // The first call opens the database with the application context; later calls return the
        // cached session.
        if (sDaoSession == null) {
            initDatabase(ZPApplication.getContext());
        }
        return sDaoSession;
    }
}
