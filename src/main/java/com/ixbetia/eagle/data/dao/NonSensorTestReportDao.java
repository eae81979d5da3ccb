/*
 * Maps NonSensorTestReport objects to the NON_SENSOR_TEST_REPORT table for greenDAO. createTable
 * and dropTable manage the schema, bindValues writes the entity's eleven fields into an insert or
 * update statement, and the two readEntity methods turn a cursor row back into an entity. Every
 * column is nullable and every field is a boxed type, so a null field is stored as SQL NULL and
 * read back as null. The _id column is the key and SQLite assigns it on insert; id is a separate
 * plain column beside it.
 */
package com.ixbetia.eagle.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "NON_SENSOR_TEST_REPORT".
*/
public class NonSensorTestReportDao extends AbstractDao<NonSensorTestReport, Long> {

    /**
     * Must stay equal to the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "NON_SENSOR_TEST_REPORT";

    /**
     * Properties of entity NonSensorTestReport, referencing the column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the key flag true marks _id as the primary key; each Property's ordinal
         * is its column position, used as bind index minus one and as cursor offset.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_ID");
        /**
         * A plain column with no UNIQUE constraint, so several rows may hold the same id value.
         */
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property Training_test_id = new Property(2, Long.class, "training_test_id", false, "TRAINING_TEST_ID");
        public final static Property Test_times = new Property(3, Integer.class, "test_times", false, "TEST_TIMES");
        /**
         * Float property over a REAL column; written with bindDouble and read back with getFloat,
         * so only float precision survives.
         */
        public final static Property Highest_score = new Property(4, Float.class, "highest_score", false, "HIGHEST_SCORE");
        public final static Property Latest_score = new Property(5, Float.class, "latest_score", false, "LATEST_SCORE");
        public final static Property Total_ball_count = new Property(6, Integer.class, "total_ball_count", false, "TOTAL_BALL_COUNT");
        public final static Property Featured_ball_count = new Property(7, Integer.class, "featured_ball_count", false, "FEATURED_BALL_COUNT");
        public final static Property User_id = new Property(8, Long.class, "user_id", false, "USER_ID");
        public final static Property Latest_test_at = new Property(9, Long.class, "latest_test_at", false, "LATEST_TEST_AT");
        public final static Property Primary_sport = new Property(10, Integer.class, "primary_sport", false, "PRIMARY_SPORT");
    }


    public NonSensorTestReportDao(DaoConfig config) {
        super(config);
    }
    
    public NonSensorTestReportDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Property ordinals, since bindValues binds at ordinal plus
        // one and readEntity reads at offset plus ordinal.
        db.execSQL("CREATE TABLE " + constraint + "\"NON_SENSOR_TEST_REPORT\" (" +
                "\"_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ID\" INTEGER," + // 1: id
                "\"TRAINING_TEST_ID\" INTEGER," + // 2: training_test_id
                "\"TEST_TIMES\" INTEGER," + // 3: test_times
                "\"HIGHEST_SCORE\" REAL," + // 4: highest_score
                "\"LATEST_SCORE\" REAL," + // 5: latest_score
                "\"TOTAL_BALL_COUNT\" INTEGER," + // 6: total_ball_count
                "\"FEATURED_BALL_COUNT\" INTEGER," + // 7: featured_ball_count
                "\"USER_ID\" INTEGER," + // 8: user_id
                "\"LATEST_TEST_AT\" INTEGER," + // 9: latest_test_at
                "\"PRIMARY_SPORT\" INTEGER);"); // 10: primary_sport
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Quoted the same way as in createTable so both statements name the same table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NON_SENSOR_TEST_REPORT\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, NonSensorTestReport entity) {
        // The compiled statement is reused between entities; without clearing, a null field would
        // keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null _id leaves parameter 1 NULL, so on insert SQLite assigns a new AUTOINCREMENT key.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        Long training_test_id = entity.getTraining_test_id();
        if (training_test_id != null) {
            stmt.bindLong(3, training_test_id);
        }
 
        Integer test_times = entity.getTest_times();
        if (test_times != null) {
            // The Integer is widened to long for bindLong; SQLite INTEGER holds 64 bits, so no
            // value is lost.
            stmt.bindLong(4, test_times);
        }
 
        Float highest_score = entity.getHighest_score();
        if (highest_score != null) {
            // The Float is widened to double for binding; reading it back with getFloat narrows it
            // again, so a value such as 87.5 round-trips exactly.
            stmt.bindDouble(5, highest_score);
        }
 
        Float latest_score = entity.getLatest_score();
        if (latest_score != null) {
            stmt.bindDouble(6, latest_score);
        }
 
        Integer total_ball_count = entity.getTotal_ball_count();
        if (total_ball_count != null) {
            stmt.bindLong(7, total_ball_count);
        }
 
        Integer featured_ball_count = entity.getFeatured_ball_count();
        if (featured_ball_count != null) {
            stmt.bindLong(8, featured_ball_count);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(9, user_id);
        }
 
        Long latest_test_at = entity.getLatest_test_at();
        if (latest_test_at != null) {
            stmt.bindLong(10, latest_test_at);
        }
 
        Integer primary_sport = entity.getPrimary_sport();
        if (primary_sport != null) {
            // Index 11 is the last parameter, one per column; a new column needs a new index here
            // and a new read in both readEntity methods.
            stmt.bindLong(11, primary_sport);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the key be read where this table's columns start later in the row, as in a
        // joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public NonSensorTestReport readEntity(Cursor cursor, int offset) {
        // Reads each column at offset plus its ordinal and checks isNull first, so a NULL column
        // gives null rather than a number.
        NonSensorTestReport entity = new NonSensorTestReport( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // training_test_id
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // test_times
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // highest_score
            cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5), // latest_score
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // total_ball_count
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // featured_ball_count
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // user_id
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // latest_test_at
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10) // primary_sport
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NonSensorTestReport entity, int offset) {
        // Refills an existing object in place; greenDAO uses this form to refresh an entity it
        // already holds.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTraining_test_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTest_times(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setHighest_score(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setLatest_score(cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5));
        entity.setTotal_ball_count(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setFeatured_ball_count(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setUser_id(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setLatest_test_at(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setPrimary_sport(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
     }
    
    @Override
    protected Long updateKeyAfterInsert(NonSensorTestReport entity, long rowId) {
        // Copies SQLite's new row id into _id so the entity can later be updated or deleted by
        // key.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NonSensorTestReport entity) {
        // Gives null for a null entity, and also for one never inserted, since its _id is then
        // unset.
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
