/*
 * Maps Eval objects to and from rows of the evals SQLite table through greenDAO's AbstractDao,
 * following the same pattern as DrillHistoryDao. Here CLIENT_CREATED, EVAL_ID and GENERATED_ID are
 * declared NOT NULL and back primitive longs. Those three are bound and read without null checks,
 * while the other columns keep them. The Properties ordinals, the CREATE column order, the bind
 * positions and the cursor offsets must stay in step.
 */
package com.ixbetia.eagle.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table evals.
*/
public class EvalDao extends AbstractDao<Eval, Long> {

    public static final String TABLENAME = "evals";

    /**
     * Column properties of entity Eval.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_ID");
        /**
         * long.class marks a primitive field backed by a NOT NULL column, unlike the Long.class
         * key and user_id, which may be null.
         */
        public final static Property Client_created = new Property(1, long.class, "client_created", false, "CLIENT_CREATED");
        public final static Property Eval_id = new Property(2, long.class, "eval_id", false, "EVAL_ID");
        public final static Property Eval_reports_data = new Property(3, String.class, "eval_reports_data", false, "EVAL_REPORTS_DATA");
        public final static Property User_id = new Property(4, Long.class, "user_id", false, "USER_ID");
        public final static Property Generated_id = new Property(5, long.class, "generated_id", false, "GENERATED_ID");
        public final static Property Version = new Property(6, String.class, "version", false, "VERSION");
    }


    public EvalDao(DaoConfig config) {
        super(config);
    }
    
    public EvalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The lower-case table name is quoted, so it is kept exactly as "evals". The NOT NULL
        // columns reject a row that leaves any of them NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"evals\" (" +
                "\"_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"CLIENT_CREATED\" INTEGER NOT NULL ," + // 1: client_created
                "\"EVAL_ID\" INTEGER NOT NULL ," + // 2: eval_id
                "\"EVAL_REPORTS_DATA\" TEXT," + // 3: eval_reports_data
                "\"USER_ID\" INTEGER," + // 4: user_id
                "\"GENERATED_ID\" INTEGER NOT NULL ," + // 5: generated_id
                "\"VERSION\" TEXT);"); // 6: version
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"evals\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Eval entity) {
        // Cleared first so that, on a reused statement, a null key or string does not inherit the
        // value bound for the previous entity.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // Primitive fields are always bound, so 0 is written as 0 and never as NULL. Positions are
        // ordinal plus one; for example, client_created has ordinal 1 and position 2.
        stmt.bindLong(2, entity.getClient_created());
        stmt.bindLong(3, entity.getEval_id());
 
        String eval_reports_data = entity.getEval_reports_data();
        if (eval_reports_data != null) {
            // Strings are bound as TEXT; a null one stays unbound and is stored as NULL.
            stmt.bindString(4, eval_reports_data);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(5, user_id);
        }
        stmt.bindLong(6, entity.getGenerated_id());
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(7, version);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Eval readEntity(Cursor cursor, int offset) {
        // offset points at the key column. The primitive columns are read directly with getLong,
        // while the nullable ones are checked with isNull so that a NULL column gives null.
        Eval entity = new Eval(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getLong(offset + 1), // client_created
            cursor.getLong(offset + 2), // eval_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // eval_reports_data
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // user_id
            cursor.getLong(offset + 5), // generated_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // version
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Eval entity, int offset) {
        // Overwrites every field of the given entity in place, using the same column mapping as
        // the constructor form.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClient_created(cursor.getLong(offset + 1));
        entity.setEval_id(cursor.getLong(offset + 2));
        entity.setEval_reports_data(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUser_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setGenerated_id(cursor.getLong(offset + 5));
        entity.setVersion(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected Long updateKeyAfterInsert(Eval entity, long rowId) {
        // Stores the SQLite-assigned row id as the key so the entity matches its new row.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Eval entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // True lets the base class write into entities, as updateKeyAfterInsert and the in-place
        // readEntity do.
        return true;
    }
    
}
