/*
 * Maps ChallengeReport objects to rows of the "ChallengeReport" SQLite table through greenDAO's
 * AbstractDao, keyed by a Long _id. createTable and dropTable manage the schema, and bindValues
 * writes an entity's seven fields into a prepared statement. readKey and the two readEntity forms
 * read the fields back from a cursor. Each Property ordinal, SQL column position, bind index minus
 * one and cursor offset refer to the same column, so all four must change together. After an
 * insert, updateKeyAfterInsert copies the SQLite row id into the entity.
 */
package com.ixbetia.eagle.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

public class ChallengeReportDao extends AbstractDao<ChallengeReport, Long> {

    /**
     * Table name; it matches the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "ChallengeReport";

    /**
     * Properties of entity ChallengeReport.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, property name, primary-key flag and column
         * name; ordinal 0 is the key column that readKey reads.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property Challenge_id = new Property(1, Integer.class, "challenge_id", false, "CHALLENGE_ID");
        public final static Property Challenge_logic_id = new Property(2, Integer.class, "challenge_logic_id", false, "CHALLENGE_LOGIC_ID");
        public final static Property Score_value = new Property(3, Float.class, "score_value", false, "SCORE_VALUE");
        public final static Property Challenge_name = new Property(4, String.class, "challenge_name", false, "CHALLENGE_NAME");
        public final static Property Month_int = new Property(5, String.class, "month_int", false, "MONTH_INT");
        public final static Property Is_upload = new Property(6, Integer.class, "is_upload", false, "IS_UPLOAD");
    };


    public ChallengeReportDao(DaoConfig config) {
        super(config);
    }
    
    public ChallengeReportDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ChallengeReport\" (" + //
                "\"_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"CHALLENGE_ID\" INTEGER," + // 1: challenge_id
                "\"CHALLENGE_LOGIC_ID\" INTEGER," + // 2: challenge_logic_id
                "\"SCORE_VALUE\" REAL," + // 3: score_value
                "\"CHALLENGE_NAME\" TEXT," + // 4: challenge_name
                "\"MONTH_INT\" TEXT," + // 5: month_int
                "\"IS_UPLOAD\" INTEGER);"); // 6: is_upload
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ChallengeReport\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ChallengeReport entity) {
        // Null fields are skipped rather than bound, so clearing first resets every parameter to
        // NULL; without it a reused statement would keep a value left from the previous entity.
        stmt.clearBindings();
 
        // Bind positions are 1-based: the property with ordinal n binds at n + 1, so _id binds at
        // 1 and is_upload at 7.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        Integer challenge_id = entity.getChallenge_id();
        if (challenge_id != null) {
            stmt.bindLong(2, challenge_id);
        }
 
        Integer challenge_logic_id = entity.getChallenge_logic_id();
        if (challenge_logic_id != null) {
            stmt.bindLong(3, challenge_logic_id);
        }
 
        Float score_value = entity.getScore_value();
        if (score_value != null) {
            // The Float is widened to double for binding, and readEntity narrows the REAL back
            // with getFloat.
            stmt.bindDouble(4, score_value);
        }
 
        String challenge_name = entity.getChallenge_name();
        if (challenge_name != null) {
            stmt.bindString(5, challenge_name);
        }
 
        String month_int = entity.getMonth_int();
        if (month_int != null) {
            stmt.bindString(6, month_int);
        }
 
        Integer is_upload = entity.getIs_upload();
        if (is_upload != null) {
            stmt.bindLong(7, is_upload);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, so the key is at offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ChallengeReport readEntity(Cursor cursor, int offset) {
        // Constructor arguments must stay in column order; each SQL NULL becomes a Java null
        // rather than 0 or an empty string.
        ChallengeReport entity = new ChallengeReport( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // challenge_id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // challenge_logic_id
            cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3), // score_value
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // challenge_name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // month_int
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6) // is_upload
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChallengeReport entity, int offset) {
        // Fills an existing entity in place and overwrites every field, setting a field back to
        // null where its column is NULL.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChallenge_id(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setChallenge_logic_id(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setScore_value(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setChallenge_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMonth_int(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIs_upload(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ChallengeReport entity, long rowId) {
        // bindValues leaves _id unbound when it is null, so SQLite's AUTOINCREMENT assigns the row
        // id. For example, if the new row gets 7, the entity's _id becomes 7, and later updates
        // and deletes find that row.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ChallengeReport entity) {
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
        // Returning true lets greenDAO update existing rows from these entities.
        return true;
    }
    
}
