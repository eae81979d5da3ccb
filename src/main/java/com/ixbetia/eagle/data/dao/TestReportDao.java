/*
 * Maps TestReport objects to the TEST_REPORT table with greenDAO, in the same shape as the other
 * DAOs: Properties, createTable and the bind and read methods must agree on eleven column
 * positions. It differs in two types: id is a Long rather than an Integer, and bat_speed is a
 * Float held in a REAL column. Writes pass through bindValues with 1-based indexes, reads go
 * through readEntity at offset plus ordinal, and the AUTOINCREMENT _ID key is copied into the
 * entity after insert.
 */
package com.ixbetia.eagle.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "TEST_REPORT".
*/
public class TestReportDao extends AbstractDao<TestReport, Long> {

    public static final String TABLENAME = "TEST_REPORT";

    /**
     * Properties of entity TestReport, referencing the column names.
    */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_ID");
        /**
         * Unlike the other two tables, Id here is typed Long, so it is read with getLong and keeps
         * values beyond the int range.
         */
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property Version = new Property(2, String.class, "version", false, "VERSION");
        public final static Property Swing_count = new Property(3, Integer.class, "swing_count", false, "SWING_COUNT");
        public final static Property Featured_metric = new Property(4, String.class, "featured_metric", false, "FEATURED_METRIC");
        public final static Property Client_created = new Property(5, Long.class, "client_created", false, "CLIENT_CREATED");
        /**
         * client_hour is text while client_created is an integer; the DAO stores each as given and
         * derives neither from the other.
         */
        public final static Property Client_hour = new Property(6, String.class, "client_hour", false, "CLIENT_HOUR");
        /**
         * test_report_data is a single TEXT column; its contents are written and read as one
         * string without parsing.
         */
        public final static Property Test_report_data = new Property(7, String.class, "test_report_data", false, "TEST_REPORT_DATA");
        public final static Property User_id = new Property(8, Long.class, "user_id", false, "USER_ID");
        public final static Property Sport_type = new Property(9, Integer.class, "sport_type", false, "SPORT_TYPE");
        /**
         * Float properties map to a REAL column, which SQLite stores as an 8-byte floating-point
         * value.
         */
        public final static Property Bat_speed = new Property(10, Float.class, "bat_speed", false, "BAT_SPEED");
    }


    public TestReportDao(DaoConfig config) {
        super(config);
    }
    
    public TestReportDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Choosing true yields CREATE TABLE IF NOT EXISTS, so repeated calls leave an existing
        // table and its rows in place.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order follows the Properties ordinals; BAT_SPEED last at ordinal 10 matches bind
        // index 11 and cursor offset plus 10.
        db.execSQL("CREATE TABLE " + constraint + "\"TEST_REPORT\" (" +
                "\"_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ID\" INTEGER," + // 1: id
                "\"VERSION\" TEXT," + // 2: version
                "\"SWING_COUNT\" INTEGER," + // 3: swing_count
                "\"FEATURED_METRIC\" TEXT," + // 4: featured_metric
                "\"CLIENT_CREATED\" INTEGER," + // 5: client_created
                "\"CLIENT_HOUR\" TEXT," + // 6: client_hour
                "\"TEST_REPORT_DATA\" TEXT," + // 7: test_report_data
                "\"USER_ID\" INTEGER," + // 8: user_id
                "\"SPORT_TYPE\" INTEGER," + // 9: sport_type
                "\"BAT_SPEED\" REAL);"); // 10: bat_speed
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEST_REPORT\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TestReport entity) {
        // Clears earlier bindings so that each null field below ends up NULL rather than the
        // previous report's value.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            // An unbound _id is NULL, so an insert gets the next autoincrement key.
            stmt.bindLong(1, _id);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(3, version);
        }
 
        Integer swing_count = entity.getSwing_count();
        if (swing_count != null) {
            // Integer values are widened to long for binding, so no range check is needed.
            stmt.bindLong(4, swing_count);
        }
 
        String featured_metric = entity.getFeatured_metric();
        if (featured_metric != null) {
            stmt.bindString(5, featured_metric);
        }
 
        Long client_created = entity.getClient_created();
        if (client_created != null) {
            stmt.bindLong(6, client_created);
        }
 
        String client_hour = entity.getClient_hour();
        if (client_hour != null) {
            stmt.bindString(7, client_hour);
        }
 
        String test_report_data = entity.getTest_report_data();
        if (test_report_data != null) {
            stmt.bindString(8, test_report_data);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(9, user_id);
        }
 
        Integer sport_type = entity.getSport_type();
        if (sport_type != null) {
            stmt.bindLong(10, sport_type);
        }
 
        Float bat_speed = entity.getBat_speed();
        if (bat_speed != null) {
            // The Float is widened to double for binding; since every float is exactly
            // representable as a double, 31.5f is stored as 31.5 and reads back unchanged through
            // getFloat.
            stmt.bindDouble(11, bat_speed);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key column, otherwise the long at the entity's first column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TestReport readEntity(Cursor cursor, int offset) {
        // getFloat narrows the stored REAL back to float; a value written by this DAO round-trips
        // exactly, while a REAL with more precision than a float is rounded.
        TestReport entity = new TestReport( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // version
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // swing_count
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // featured_metric
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // client_created
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // client_hour
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // test_report_data
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // user_id
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // sport_type
            cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10) // bat_speed
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TestReport entity, int offset) {
        // Updates an existing object in place with the same offsets and conversions as the
        // readEntity above; changing a column means editing both methods.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setVersion(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSwing_count(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setFeatured_metric(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setClient_created(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setClient_hour(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTest_report_data(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUser_id(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setSport_type(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setBat_speed(cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10));
     }
    
    @Override
    protected Long updateKeyAfterInsert(TestReport entity, long rowId) {
        // Writes the row id back so the same object can then be updated or deleted by key.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TestReport entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // true tells the base class the entity can be changed in place through its setters, as
        // updateKeyAfterInsert and the in-place readEntity do.
        return true;
    }
    
}
