/*
 * Stores NonSensorTestHistory objects in the NON_SENSOR_TEST_HISTORY SQLite table through the
 * greenDAO AbstractDao base, keyed by the Long _ID column. The Properties ordinals, the column
 * order in createTable, the 1-based positions in bindValues and the offsets in readEntity follow
 * one sequence and must change together. Inserts leave a null _id unbound so SQLite assigns the
 * key, and updateKeyAfterInsert then writes that key into the entity.
 */
package com.ixbetia.eagle.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "NON_SENSOR_TEST_HISTORY".
*/
public class NonSensorTestHistoryDao extends AbstractDao<NonSensorTestHistory, Long> {

    /**
     * The literal SQL in createTable and dropTable repeats this name, so all three must agree.
     */
    public static final String TABLENAME = "NON_SENSOR_TEST_HISTORY";

    /**
     * Properties of entity NonSensorTestHistory, referencing the column names.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, type, field name, primary-key flag and column name;
         * total_ball_count and featured_ball_count are the only Integer properties.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property Training_test_id = new Property(1, Long.class, "training_test_id", false, "TRAINING_TEST_ID");
        public final static Property Total_ball_count = new Property(2, Integer.class, "total_ball_count", false, "TOTAL_BALL_COUNT");
        public final static Property Featured_ball_count = new Property(3, Integer.class, "featured_ball_count", false, "FEATURED_BALL_COUNT");
        public final static Property User_id = new Property(4, Long.class, "user_id", false, "USER_ID");
        public final static Property Test_at = new Property(5, Long.class, "test_at", false, "TEST_AT");
    }


    public NonSensorTestHistoryDao(DaoConfig config) {
        super(config);
    }
    
    public NonSensorTestHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The IF NOT EXISTS clause is added only when ifNotExists is true; otherwise creating an
        // existing table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NON_SENSOR_TEST_HISTORY\" (" +
                "\"_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"TRAINING_TEST_ID\" INTEGER," + // 1: training_test_id
                "\"TOTAL_BALL_COUNT\" INTEGER," + // 2: total_ball_count
                "\"FEATURED_BALL_COUNT\" INTEGER," + // 3: featured_ball_count
                "\"USER_ID\" INTEGER," + // 4: user_id
                "\"TEST_AT\" INTEGER);"); // 5: test_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Dropping removes every stored history row; IF EXISTS avoids an error when the table is
        // already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NON_SENSOR_TEST_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, NonSensorTestHistory entity) {
        // Clears the previous entity's bindings so each null field skipped below binds as NULL.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null _id stays unbound, so the AUTOINCREMENT column gets a new id from SQLite.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        Long training_test_id = entity.getTraining_test_id();
        if (training_test_id != null) {
            stmt.bindLong(2, training_test_id);
        }
 
        Integer total_ball_count = entity.getTotal_ball_count();
        if (total_ball_count != null) {
            // Integer counts widen to long for bindLong, since SQLiteStatement has no int binder;
            // the column is INTEGER either way.
            stmt.bindLong(3, total_ball_count);
        }
 
        Integer featured_ball_count = entity.getFeatured_ball_count();
        if (featured_ball_count != null) {
            stmt.bindLong(4, featured_ball_count);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(5, user_id);
        }
 
        Long test_at = entity.getTest_at();
        if (test_at != null) {
            // Position 6 is the last, one past ordinal 5, covering all six columns.
            stmt.bindLong(6, test_at);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns, at the offset itself.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public NonSensorTestHistory readEntity(Cursor cursor, int offset) {
        // isNull is checked before each read so a NULL column becomes null instead of a primitive
        // value. The two count columns are read with getInt to fit the Integer fields.
        NonSensorTestHistory entity = new NonSensorTestHistory(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // training_test_id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // total_ball_count
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // featured_ball_count
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // user_id
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // test_at
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NonSensorTestHistory entity, int offset) {
        // Overwrites all six fields of the given entity from the row; with offset 0, for example,
        // it reads columns 0 to 5.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTraining_test_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTotal_ball_count(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setFeatured_ball_count(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setUser_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setTest_at(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    @Override
    protected Long updateKeyAfterInsert(NonSensorTestHistory entity, long rowId) {
        // Stores the id SQLite assigned, so the entity can later be updated or deleted by key.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NonSensorTestHistory entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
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
