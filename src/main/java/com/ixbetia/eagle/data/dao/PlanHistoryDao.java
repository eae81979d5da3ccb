/*
 * Maps PlanHistory objects to the PLAN_HISTORY table for greenDAO. createTable and dropTable
 * manage the schema, bindValues writes the nine column fields into a statement, and the two
 * readEntity methods build or refill an entity from a cursor row. The local _id is the key and
 * SQLite assigns it on insert. drill_histories is neither written nor read, so an entity built by
 * readEntity has it null.
 */
package com.ixbetia.eagle.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "PLAN_HISTORY".
*/
public class PlanHistoryDao extends AbstractDao<PlanHistory, Long> {

    /**
     * Must equal the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "PLAN_HISTORY";

    /**
     * Properties of entity PlanHistory, referencing the column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the key flag true makes _id the primary key; the ordinals give the column
         * positions used below.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property Plan_id = new Property(2, Long.class, "plan_id", false, "PLAN_ID");
        /**
         * An Integer status stored as INTEGER; its values are not checked here.
         */
        public final static Property Plan_status = new Property(3, Integer.class, "plan_status", false, "PLAN_STATUS");
        public final static Property Client_created = new Property(4, Long.class, "client_created", false, "CLIENT_CREATED");
        public final static Property Client_hour = new Property(5, Long.class, "client_hour", false, "CLIENT_HOUR");
        public final static Property Finished_at = new Property(6, Long.class, "finished_at", false, "FINISHED_AT");
        public final static Property User_id = new Property(7, Long.class, "user_id", false, "USER_ID");
        public final static Property Sport_type = new Property(8, Integer.class, "sport_type", false, "SPORT_TYPE");
    }


    public PlanHistoryDao(DaoConfig config) {
        super(config);
    }
    
    public PlanHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order matches the Property ordinals; reordering the columns would shift the bind
        // indices and cursor reads.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAN_HISTORY\" (" +
                "\"_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ID\" INTEGER," + // 1: id
                "\"PLAN_ID\" INTEGER," + // 2: plan_id
                "\"PLAN_STATUS\" INTEGER," + // 3: plan_status
                "\"CLIENT_CREATED\" INTEGER," + // 4: client_created
                "\"CLIENT_HOUR\" INTEGER," + // 5: client_hour
                "\"FINISHED_AT\" INTEGER," + // 6: finished_at
                "\"USER_ID\" INTEGER," + // 7: user_id
                "\"SPORT_TYPE\" INTEGER);"); // 8: sport_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // IF EXISTS lets the drop run on a database where the table was never created.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAN_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, PlanHistory entity) {
        // The statement is reused, so clearing first makes each null field bind as NULL instead of
        // keeping the previous entity's value.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null _id leaves parameter 1 NULL, so on insert SQLite assigns the next AUTOINCREMENT
        // value, for example 8 when the highest key ever used is 7.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        Long plan_id = entity.getPlan_id();
        if (plan_id != null) {
            stmt.bindLong(3, plan_id);
        }
 
        Integer plan_status = entity.getPlan_status();
        if (plan_status != null) {
            // The Integer plan_status is widened to long for bindLong.
            stmt.bindLong(4, plan_status);
        }
 
        Long client_created = entity.getClient_created();
        if (client_created != null) {
            stmt.bindLong(5, client_created);
        }
 
        Long client_hour = entity.getClient_hour();
        if (client_hour != null) {
            stmt.bindLong(6, client_hour);
        }
 
        Long finished_at = entity.getFinished_at();
        if (finished_at != null) {
            stmt.bindLong(7, finished_at);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(8, user_id);
        }
 
        Integer sport_type = entity.getSport_type();
        if (sport_type != null) {
            // Index 9 is the last parameter, one per column; drill_histories has no parameter.
            stmt.bindLong(9, sport_type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read at offset plus 0 because _id is the first column of this table's block
        // in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PlanHistory readEntity(Cursor cursor, int offset) {
        // Passes the columns in the full constructor's order; each isNull check keeps NULL as null
        // instead of turning it into a number.
        PlanHistory entity = new PlanHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // plan_id
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // plan_status
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // client_created
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // client_hour
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // finished_at
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // user_id
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8) // sport_type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PlanHistory entity, int offset) {
        // Refills an existing object; drill_histories is left as it was, since no column backs it.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPlan_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setPlan_status(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setClient_created(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setClient_hour(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setFinished_at(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setUser_id(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setSport_type(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
     }
    
    @Override
    protected Long updateKeyAfterInsert(PlanHistory entity, long rowId) {
        // Stores the row id from the insert so the entity can be updated or deleted by key.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PlanHistory entity) {
        // Gives null for a null entity, and also for one never inserted, since its _id is then
        // null.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // Lets greenDAO update an existing entity in place through the second readEntity.
        return true;
    }
    
}
