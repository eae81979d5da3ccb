/*
 * Maps SwingCountInfo to the SWING_COUNT_INFO SQLite table through greenDAO's AbstractDao with a
 * Long key. Properties, createTable, bindValues (1-based statement indexes) and both readEntity
 * methods (cursor offset plus position) all use the same column positions, so a column must be
 * changed in all of them together. After an insert, the generated row id is written back into the
 * entity.
 */
package com.ixbetia.eagle.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "SWING_COUNT_INFO".
 */
public class SwingCountInfoDao extends AbstractDao<SwingCountInfo, Long> {

    /**
     * Matches the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "SWING_COUNT_INFO";

    /**
     * Properties of entity SwingCountInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position, read at offset plus that position in
         * readEntity; true marks _id as the primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property User_id = new Property(1, long.class, "user_id", false, "USER_ID");
        public final static Property Date = new Property(2, String.class, "date", false, "DATE");
        public final static Property Swing_count = new Property(3, long.class, "swing_count", false, "SWING_COUNT");
        public final static Property Favoriate_swing_count = new Property(4, long.class, "favoriate_swing_count", false, "FAVORIATE_SWING_COUNT");
    };


    public SwingCountInfoDao(DaoConfig config) {
        super(config);
    }
    
    public SwingCountInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows; the other four columns
        // reject null.
        db.execSQL("CREATE TABLE " + constraint + "\"SWING_COUNT_INFO\" (" + //
                "\"_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: user_id
                "\"DATE\" TEXT NOT NULL ," + // 2: date
                "\"SWING_COUNT\" INTEGER NOT NULL ," + // 3: swing_count
                "\"FAVORIATE_SWING_COUNT\" INTEGER NOT NULL );"); // 4: favoriate_swing_count
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SWING_COUNT_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SwingCountInfo entity) {
        // The statement is reused, so without clearing, an entity with a null _id would keep the
        // previous entity's key at index 1 instead of binding null, which is what makes SQLite
        // assign a new row id.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getUser_id());
        // bindString rejects a null date with an IllegalArgumentException, so the date must be set
        // before insert or update.
        stmt.bindString(3, entity.getDate());
        stmt.bindLong(4, entity.getSwing_count());
        stmt.bindLong(5, entity.getFavoriate_swing_count());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column is nullable, so null is returned rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SwingCountInfo readEntity(Cursor cursor, int offset) {
        // The arguments follow column order 0 to 4, matching the constructor's parameter order.
        SwingCountInfo entity = new SwingCountInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getLong(offset + 1), // user_id
            cursor.getString(offset + 2), // date
            cursor.getLong(offset + 3), // swing_count
            cursor.getLong(offset + 4) // favoriate_swing_count
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SwingCountInfo entity, int offset) {
        // Overwrites every field of the given entity in place, setting _id to null when the key
        // column is null.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.getLong(offset + 1));
        entity.setDate(cursor.getString(offset + 2));
        entity.setSwing_count(cursor.getLong(offset + 3));
        entity.setFavoriate_swing_count(cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SwingCountInfo entity, long rowId) {
        // Stores the rowid SQLite assigned, so the same object can later be updated or deleted by
        // key.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SwingCountInfo entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
