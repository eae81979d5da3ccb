/*
 * Maps Origins objects to the origins table. createTable and dropTable manage the schema,
 * bindValues writes id, swing_id and origin into a statement, and the two readEntity methods build
 * or refill an entity from a cursor row. Unlike NonSensorTestReportDao and PlanHistoryDao, the key
 * column here is ID itself; SQLite fills it on insert when id is null.
 */
package com.ixbetia.eagle.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "origins".
*/
public class OriginsDao extends AbstractDao<Origins, Long> {

    /**
     * Lowercase, unlike the other tables; the quoted name in createTable and dropTable must match
     * it.
     */
    public static final String TABLENAME = "origins";

    /**
     * Properties of entity Origins, referencing the column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the key flag true makes id the primary key and the first column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Swing_id = new Property(1, Long.class, "swing_id", false, "SWING_ID");
        public final static Property Origin = new Property(2, String.class, "origin", false, "ORIGIN");
    }


    public OriginsDao(DaoConfig config) {
        super(config);
    }
    
    public OriginsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order matches the Property ordinals, which the bind indices (ordinal plus one)
        // and the cursor reads (offset plus ordinal) rely on.
        db.execSQL("CREATE TABLE " + constraint + "\"origins\" (" +
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SWING_ID\" INTEGER," + // 1: swing_id
                "\"ORIGIN\" TEXT);"); // 2: origin
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"origins\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Origins entity) {
        // Clears earlier bindings so a null swing_id or origin is stored as NULL and not carried
        // over from the previous row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long swing_id = entity.getSwing_id();
        if (swing_id != null) {
            stmt.bindLong(2, swing_id);
        }
 
        String origin = entity.getOrigin();
        if (origin != null) {
            // A null origin leaves parameter 3 unbound and is stored as NULL, not as an empty
            // string.
            stmt.bindString(3, origin);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Origins readEntity(Cursor cursor, int offset) {
        // Column 2 is read with getString, matching its TEXT type.
        Origins entity = new Origins( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // swing_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // origin
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Origins entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSwing_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setOrigin(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected Long updateKeyAfterInsert(Origins entity, long rowId) {
        // Writes the generated row id back so later updates or deletes find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Origins entity) {
        // Gives null both for a null entity and for one never inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
