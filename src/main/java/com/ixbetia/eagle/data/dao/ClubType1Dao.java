/*
 * Maps ClubType1 objects to the club_type1 table for greenDAO. createTable and dropTable manage
 * the schema, and bindValues turns an entity into statement parameters. The readEntity and readKey
 * methods turn cursor rows back into entities, while updateKeyAfterInsert and getKey keep the
 * entity's _id in step with the SQLite row id. The column order in the CREATE statement, the
 * Property ordinals, the bind indexes and the cursor offsets must all agree.
 */
package com.ixbetia.eagle.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/** 
 * DAO for table "club_type1".
*/
public class ClubType1Dao extends AbstractDao<ClubType1, Long> {

    public static final String TABLENAME = "club_type1";

    /**
     * Properties of entity ClubType1.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key. A Property's ordinal is the column's position, so it
         * equals the cursor offset used in readEntity and is one less than the bind index:
         * Club_type1_name at ordinal 1 binds at parameter 2.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property Club_type1_name = new Property(1, Integer.class, "club_type1_name", false, "CLUB_TYPE1_NAME");
    }


    public ClubType1Dao(DaoConfig config) {
        super(config);
    }
    
    public ClubType1Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"club_type1\" (" + //
                "\"_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"CLUB_TYPE1_NAME\" INTEGER);"); // 1: club_type1_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"club_type1\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ClubType1 entity) {
        // The compiled statement is reused, and a null field is skipped below, so clearing first
        // makes a skipped field NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null _id leaves parameter 1 NULL, so SQLite assigns a new row id for the AUTOINCREMENT
        // key, which updateKeyAfterInsert then writes back into the entity.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        Integer club_type1_name = entity.getClub_type1_name();
        if (club_type1_name != null) {
            stmt.bindLong(2, club_type1_name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is the index of this entity's first column in the cursor, so the same code
        // reads rows whose columns start after other data; a NULL key column yields null rather
        // than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ClubType1 readEntity(Cursor cursor, int offset) {
        ClubType1 entity = new ClubType1( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1) // club_type1_name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ClubType1 entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClub_type1_name(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
     }
    
    @Override
    protected Long updateKeyAfterInsert(ClubType1 entity, long rowId) {
        // Because _id is the INTEGER PRIMARY KEY, SQLite's row id and the key are the same value,
        // so rowId 7 becomes _id 7.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ClubType1 entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
