/*
 * Maps DrillHistory objects to and from rows of the DRILL_HISTORY SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable run the schema statements. bindValues copies an entity
 * into a prepared statement for writing, the two readEntity methods copy a cursor row back, and
 * updateKeyAfterInsert stores the new row id after an insert. The ordinals in Properties, the
 * CREATE column order, the bind positions and the cursor offsets all line up, so any column change
 * must be made in every one of them.
 */
package com.ixbetia.eagle.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table DRILL_HISTORY.
*/
public class DrillHistoryDao extends AbstractDao<DrillHistory, Long> {

    public static final String TABLENAME = "DRILL_HISTORY";

    /**
     * Column properties of entity DrillHistory.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and quoted column name.
         * The ordinal is the column's position in the CREATE statement and, added to offset, its
         * position in the cursor.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property Drill_id = new Property(1, Long.class, "drill_id", false, "DRILL_ID");
        public final static Property Drill_status = new Property(2, Integer.class, "drill_status", false, "DRILL_STATUS");
        public final static Property Updated_at = new Property(3, Long.class, "updated_at", false, "UPDATED_AT");
        public final static Property Planhistory_local_id = new Property(4, Long.class, "planhistory_local_id", false, "PLANHISTORY_LOCAL_ID");
        public final static Property User_id = new Property(5, Long.class, "user_id", false, "USER_ID");
        public final static Property Sport_type = new Property(6, Integer.class, "sport_type", false, "SPORT_TYPE");
    }


    public DrillHistoryDao(DaoConfig config) {
        super(config);
    }
    
    public DrillHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement begins CREATE TABLE IF NOT EXISTS "DRILL_HISTORY",
        // so running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DRILL_HISTORY\" (" +
                "\"_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"DRILL_ID\" INTEGER," + // 1: drill_id
                "\"DRILL_STATUS\" INTEGER," + // 2: drill_status
                "\"UPDATED_AT\" INTEGER," + // 3: updated_at
                "\"PLANHISTORY_LOCAL_ID\" INTEGER," + // 4: planhistory_local_id
                "\"USER_ID\" INTEGER," + // 5: user_id
                "\"SPORT_TYPE\" INTEGER);"); // 6: sport_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRILL_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DrillHistory entity) {
        // The statement can be reused for several entities, so old bindings are cleared first.
        // Otherwise a null field here would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null key is left unbound, so it is NULL and SQLite's AUTOINCREMENT chooses the row id.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        Long drill_id = entity.getDrill_id();
        if (drill_id != null) {
            stmt.bindLong(2, drill_id);
        }
 
        // Integer fields are widened to long for binding. Bind positions are one-based, so each is
        // the property ordinal plus one; for example, drill_status has ordinal 2 and position 3.
        Integer drill_status = entity.getDrill_status();
        if (drill_status != null) {
            stmt.bindLong(3, drill_status);
        }
 
        Long updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindLong(4, updated_at);
        }
 
        Long planhistory_local_id = entity.getPlanhistory_local_id();
        if (planhistory_local_id != null) {
            stmt.bindLong(5, planhistory_local_id);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(6, user_id);
        }
 
        Integer sport_type = entity.getSport_type();
        if (sport_type != null) {
            stmt.bindLong(7, sport_type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checked with isNull because getLong returns a primitive and cannot report a missing key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DrillHistory readEntity(Cursor cursor, int offset) {
        // Every column is null-checked before reading so absent values stay null. With offset 7,
        // as when seven columns of another table come first, sport_type is read from column 13.
        DrillHistory entity = new DrillHistory(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // drill_id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // drill_status
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // updated_at
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // planhistory_local_id
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // user_id
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6) // sport_type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DrillHistory entity, int offset) {
        // Fills an existing entity in place with the same column mapping, overwriting every field
        // including the key.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDrill_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDrill_status(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setUpdated_at(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setPlanhistory_local_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setUser_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setSport_type(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
     }
    
    @Override
    protected Long updateKeyAfterInsert(DrillHistory entity, long rowId) {
        // Stores the SQLite-assigned row id as the key so the entity matches its new row.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DrillHistory entity) {
        // A null entity yields a null key rather than throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells the base class the entity's fields may be written, as
        // updateKeyAfterInsert and the in-place readEntity do.
        return true;
    }
    
}
