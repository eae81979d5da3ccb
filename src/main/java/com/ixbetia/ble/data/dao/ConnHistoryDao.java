/*
 * Maps ConnHistory entities to the CONN_HISTORY SQLite table for greenDAO, with the device address
 * as the string primary key. Properties gives column ordinals and names, and createTable and
 * dropTable manage the schema. bindValues writes an entity into a prepared statement, and the
 * readEntity methods rebuild one from a cursor. Column order must agree across Properties, the
 * CREATE statement, the bind indexes and the cursor offsets.
 */
package com.ixbetia.ble.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/** 
 * DAO for table "CONN_HISTORY".
*/
public class ConnHistoryDao extends AbstractDao<ConnHistory, String> {

    public static final String TABLENAME = "CONN_HISTORY";

    /**
     * Properties of entity ConnHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the key column; the true flag marks address as the primary key.
         */
        public final static Property Address = new Property(0, String.class, "address", true, "ADDRESS");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
        public final static Property Calibration_time = new Property(3, long.class, "calibration_time", false, "CALIBRATION_TIME");
        public final static Property Calib_info = new Property(4, String.class, "calib_info", false, "CALIB_INFO");
    };


    public ConnHistoryDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used by DaoSession so that this DAO belongs to that session.
     */
    public ConnHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement begins CREATE TABLE IF NOT EXISTS "CONN_HISTORY",
        // so running it on an existing database does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONN_HISTORY\" (" + //
                "\"ADDRESS\" TEXT PRIMARY KEY NOT NULL ," + // 0: address
                "\"NAME\" TEXT NOT NULL ," + // 1: name
                "\"TIME\" INTEGER NOT NULL ," + // 2: time
                "\"CALIBRATION_TIME\" INTEGER NOT NULL ," + // 3: calibration_time
                "\"CALIB_INFO\" TEXT NOT NULL );"); // 4: calib_info
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONN_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ConnHistory entity) {
        // Bindings are cleared first so a null address leaves slot 1 unbound instead of keeping
        // the previous entity's key. Statement slots are 1-based, one above each property ordinal.
        stmt.clearBindings();
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(1, address);
        }
        stmt.bindString(2, entity.getName());
        stmt.bindLong(3, entity.getTime());
        stmt.bindLong(4, entity.getCalibration_time());
        stmt.bindString(5, entity.getCalib_info());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ConnHistory entity) {
        // Same binding as the overload above, for the raw Android statement type; the two bodies
        // must change together.
        stmt.clearBindings();
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(1, address);
        }
        stmt.bindString(2, entity.getName());
        stmt.bindLong(3, entity.getTime());
        stmt.bindLong(4, entity.getCalibration_time());
        stmt.bindString(5, entity.getCalib_info());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, so the entity can be read
        // from a wider result row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ConnHistory readEntity(Cursor cursor, int offset) {
        ConnHistory entity = new ConnHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // address
            cursor.getString(offset + 1), // name
            cursor.getLong(offset + 2), // time
            cursor.getLong(offset + 3), // calibration_time
            cursor.getString(offset + 4) // calib_info
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ConnHistory entity, int offset) {
        // Fills an existing instance in place instead of creating a new one, for reloading an
        // entity that is already held.
        entity.setAddress(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.getString(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
        entity.setCalibration_time(cursor.getLong(offset + 3));
        entity.setCalib_info(cursor.getString(offset + 4));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ConnHistory entity, long rowId) {
        // The key is the address, not the SQLite row id, so rowId is ignored.
        return entity.getAddress();
    }
    
    @Override
    public String getKey(ConnHistory entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getAddress();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(ConnHistory entity) {
        // An entity without an address counts as having no key.
        return entity.getAddress() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks entities of this type as open to greenDAO update operations.
        return true;
    }
}
