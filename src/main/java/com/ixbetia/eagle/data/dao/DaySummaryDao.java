/*
 * Maps DaySummary objects to the DAY_SUMMARY table for greenDAO. createTable and dropTable manage
 * the schema, and bindValues writes an entity's fifteen fields into a statement. The two
 * readEntity methods read those fields back from a cursor row starting at a given column offset:
 * one builds a new object and the other refreshes an existing one. updateKeyAfterInsert and getKey
 * tie the entity's _id to SQLite's row id. All of these rely on one column order, from ordinal 0
 * for _id through ordinal 14 for bat_speed_impact.
 */
package com.ixbetia.eagle.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/** 
 * DAO for table "DAY_SUMMARY".
*/
public class DaySummaryDao extends AbstractDao<DaySummary, Long> {

    public static final String TABLENAME = "DAY_SUMMARY";

    /**
     * Properties of entity DaySummary.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the CREATE statement and the cursor offset used
         * when reading, while the bind index is the ordinal plus one. For example, User_id at
         * ordinal 1 is read at offset+1 and bound at parameter 2.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property User_id = new Property(1, long.class, "user_id", false, "USER_ID");
        public final static Property Avg_speed = new Property(2, float.class, "avg_speed", false, "AVG_SPEED");
        public final static Property Swing_count = new Property(3, long.class, "swing_count", false, "SWING_COUNT");
        public final static Property Swing_date = new Property(4, long.class, "swing_date", false, "SWING_DATE");
        public final static Property Thumbnail = new Property(5, String.class, "thumbnail", false, "THUMBNAIL");
        public final static Property Year = new Property(6, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(7, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(8, int.class, "day", false, "DAY");
        public final static Property Bats = new Property(9, String.class, "bats", false, "BATS");
        public final static Property Is_3d_swing = new Property(10, boolean.class, "is_3d_swing", false, "IS_3D_SWING");
        public final static Property Swing_client_created = new Property(11, long.class, "swing_client_created", false, "SWING_CLIENT_CREATED");
        public final static Property Max_swing_id = new Property(12, long.class, "max_swing_id", false, "MAX_SWING_ID");
        public final static Property Swing_count_of_3d = new Property(13, long.class, "swing_count_of_3d", false, "SWING_COUNT_OF_3D");
        public final static Property Bat_speed_impact = new Property(14, float.class, "bat_speed_impact", false, "BAT_SPEED_IMPACT");
    };


    public DaySummaryDao(DaoConfig config) {
        super(config);
    }
    
    public DaySummaryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists, so it
        // can be run again without failing. An existing table keeps its old columns, even if they
        // differ from the list below.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DAY_SUMMARY\" (" + //
                "\"_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: user_id
                "\"AVG_SPEED\" REAL NOT NULL ," + // 2: avg_speed
                "\"SWING_COUNT\" INTEGER NOT NULL ," + // 3: swing_count
                "\"SWING_DATE\" INTEGER NOT NULL ," + // 4: swing_date
                "\"THUMBNAIL\" TEXT," + // 5: thumbnail
                "\"YEAR\" INTEGER NOT NULL ," + // 6: year
                "\"MONTH\" INTEGER NOT NULL ," + // 7: month
                "\"DAY\" INTEGER NOT NULL ," + // 8: day
                "\"BATS\" TEXT NOT NULL ," + // 9: bats
                "\"IS_3D_SWING\" INTEGER NOT NULL ," + // 10: is_3d_swing
                "\"SWING_CLIENT_CREATED\" INTEGER NOT NULL ," + // 11: swing_client_created
                "\"MAX_SWING_ID\" INTEGER NOT NULL ," + // 12: max_swing_id
                "\"SWING_COUNT_OF_3D\" INTEGER NOT NULL ," + // 13: swing_count_of_3d
                "\"BAT_SPEED_IMPACT\" REAL NOT NULL );"); // 14: bat_speed_impact
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAY_SUMMARY\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DaySummary entity) {
        // The statement is reused, and only _id and thumbnail can be skipped below. Clearing first
        // makes a skipped parameter NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null _id leaves parameter 1 NULL, so SQLite picks the next AUTOINCREMENT key, which
        // updateKeyAfterInsert then stores in the entity.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getUser_id());
        // The float is bound as a double into a REAL column. Widening is exact and readEntity
        // narrows it back with getFloat, so 1.5f comes back as 1.5f; bat_speed_impact at parameter
        // 15 follows the same path.
        stmt.bindDouble(3, entity.getAvg_speed());
        stmt.bindLong(4, entity.getSwing_count());
        stmt.bindLong(5, entity.getSwing_date());
 
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(6, thumbnail);
        }
        stmt.bindLong(7, entity.getYear());
        stmt.bindLong(8, entity.getMonth());
        stmt.bindLong(9, entity.getDay());
        // bats is bound without a null check, matching its NOT NULL column. A null value makes
        // bindString throw IllegalArgumentException before the statement runs.
        stmt.bindString(10, entity.getBats());
        // SQLite has no boolean type, so the flag is stored as 1 or 0, and readEntity treats any
        // nonzero value as true.
        stmt.bindLong(11, entity.getIs_3d_swing() ? 1L: 0L);
        stmt.bindLong(12, entity.getSwing_client_created());
        stmt.bindLong(13, entity.getMax_swing_id());
        stmt.bindLong(14, entity.getSwing_count_of_3d());
        stmt.bindDouble(15, entity.getBat_speed_impact());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so the same code also
        // reads rows whose columns start after other data. A NULL key column yields null rather
        // than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DaySummary readEntity(Cursor cursor, int offset) {
        // Columns go to the constructor in table order, offset+0 through offset+14. With offset 3,
        // for example, bats is read from column 12 and is_3d_swing from column 13. Only _id and
        // thumbnail are checked for NULL; the other columns are NOT NULL.
        DaySummary entity = new DaySummary( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getLong(offset + 1), // user_id
            cursor.getFloat(offset + 2), // avg_speed
            cursor.getLong(offset + 3), // swing_count
            cursor.getLong(offset + 4), // swing_date
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // thumbnail
            cursor.getInt(offset + 6), // year
            cursor.getInt(offset + 7), // month
            cursor.getInt(offset + 8), // day
            cursor.getString(offset + 9), // bats
            cursor.getShort(offset + 10) != 0, // is_3d_swing
            cursor.getLong(offset + 11), // swing_client_created
            cursor.getLong(offset + 12), // max_swing_id
            cursor.getLong(offset + 13), // swing_count_of_3d
            cursor.getFloat(offset + 14) // bat_speed_impact
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DaySummary entity, int offset) {
        // Overwrites every field of an existing instance from the row, so an object already held
        // in the identity scope can be refreshed without creating a new one.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.getLong(offset + 1));
        entity.setAvg_speed(cursor.getFloat(offset + 2));
        entity.setSwing_count(cursor.getLong(offset + 3));
        entity.setSwing_date(cursor.getLong(offset + 4));
        entity.setThumbnail(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setYear(cursor.getInt(offset + 6));
        entity.setMonth(cursor.getInt(offset + 7));
        entity.setDay(cursor.getInt(offset + 8));
        // getString returns null only for a NULL column, which the NOT NULL constraint on BATS
        // rules out.
        entity.setBats(cursor.getString(offset + 9));
        entity.setIs_3d_swing(cursor.getShort(offset + 10) != 0);
        entity.setSwing_client_created(cursor.getLong(offset + 11));
        entity.setMax_swing_id(cursor.getLong(offset + 12));
        entity.setSwing_count_of_3d(cursor.getLong(offset + 13));
        entity.setBat_speed_impact(cursor.getFloat(offset + 14));
     }
    
    @Override
    protected Long updateKeyAfterInsert(DaySummary entity, long rowId) {
        // Because _id is the INTEGER PRIMARY KEY, SQLite's row id and the key are the same value,
        // so rowId 42 becomes _id 42 both in the entity and in the returned key.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DaySummary entity) {
        // Returns null both for a null entity and for one not yet inserted, so the result alone
        // does not tell those two cases apart.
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
