/*
 * Maps BatSummary objects to and from the BAT_SUMMARY SQLite table through the hooks greenDAO's
 * AbstractDao calls when inserting, loading and updating. bindValues writes the fifteen fields
 * into a prepared statement by 1-based parameter, and readKey and the two readEntity methods read
 * them back from cursor columns starting at an offset. The primary key _ID is the sixth column, so
 * it sits at parameter 6 and at cursor offset + 5. The createTable order, Properties ordinals,
 * binding indices and cursor offsets must stay in step, since each hook addresses columns only by
 * position.
 */
package com.ixbetia.eagle.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table BAT_SUMMARY.
*/
public class BatSummaryDao extends AbstractDao<BatSummary, Long> {

    public static final String TABLENAME = "BAT_SUMMARY";

    /**
     * Properties of entity BatSummary.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the table and in a cursor row; only _id passes
         * true, marking it as the primary key.
         */
        public final static Property Primary_type = new Property(0, Integer.class, "primary_type", false, "PRIMARY_TYPE");
        public final static Property Secondary_type = new Property(1, Integer.class, "secondary_type", false, "SECONDARY_TYPE");
        public final static Property Weight = new Property(2, Double.class, "weight", false, "WEIGHT");
        public final static Property Type_1 = new Property(3, Integer.class, "type_1", false, "TYPE_1");
        public final static Property Type_2 = new Property(4, Integer.class, "type_2", false, "TYPE_2");
        /**
         * Ordinal 5, so readKey reads offset + 5 and bindValues binds parameter 6.
         */
        public final static Property _id = new Property(5, Long.class, "_id", true, "_ID");
        public final static Property User_id = new Property(6, Long.class, "user_id", false, "USER_ID");
        public final static Property Swing_count = new Property(7, Long.class, "swing_count", false, "SWING_COUNT");
        public final static Property Model_id = new Property(8, Integer.class, "model_id", false, "MODEL_ID");
        public final static Property Maker_id = new Property(9, Integer.class, "maker_id", false, "MAKER_ID");
        public final static Property Maker_name = new Property(10, String.class, "maker_name", false, "MAKER_NAME");
        public final static Property Model_name = new Property(11, String.class, "model_name", false, "MODEL_NAME");
        public final static Property Thumbnail_url = new Property(12, String.class, "thumbnail_url", false, "THUMBNAIL_URL");
        public final static Property Large_thumbnail = new Property(13, String.class, "large_thumbnail", false, "LARGE_THUMBNAIL");
        public final static Property Length = new Property(14, Float.class, "length", false, "LENGTH");
    }


    public BatSummaryDao(DaoConfig config) {
        super(config);
    }
    
    public BatSummaryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in entity-field order, so _ID falls in the middle; SQLite still
        // makes it the rowid alias because it is declared INTEGER PRIMARY KEY.
        db.execSQL("CREATE TABLE " + constraint + "\"BAT_SUMMARY\" (" + //
                "\"PRIMARY_TYPE\" INTEGER," + // 0: primary_type
                "\"SECONDARY_TYPE\" INTEGER," + // 1: secondary_type
                "\"WEIGHT\" REAL," + // 2: weight
                "\"TYPE_1\" INTEGER," + // 3: type_1
                "\"TYPE_2\" INTEGER," + // 4: type_2
                "\"_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 5: _id
                "\"USER_ID\" INTEGER," + // 6: user_id
                "\"SWING_COUNT\" INTEGER," + // 7: swing_count
                "\"MODEL_ID\" INTEGER," + // 8: model_id
                "\"MAKER_ID\" INTEGER," + // 9: maker_id
                "\"MAKER_NAME\" TEXT," + // 10: maker_name
                "\"MODEL_NAME\" TEXT," + // 11: model_name
                "\"THUMBNAIL_URL\" TEXT," + // 12: thumbnail_url
                "\"LARGE_THUMBNAIL\" TEXT," + // 13: large_thumbnail
                "\"LENGTH\" REAL);"); // 14: length
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BAT_SUMMARY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, BatSummary entity) {
        // The statement may be reused and null fields below are skipped rather than bound, so
        // without clearing, a null field would keep the previous entity's value instead of being
        // NULL.
        stmt.clearBindings();
 
        Integer primary_type = entity.getPrimary_type();
        if (primary_type != null) {
            // Integer fields are widened to long for binding and read back with getInt.
            stmt.bindLong(1, primary_type);
        }
 
        Integer secondary_type = entity.getSecondary_type();
        if (secondary_type != null) {
            stmt.bindLong(2, secondary_type);
        }
 
        Double weight = entity.getWeight();
        if (weight != null) {
            stmt.bindDouble(3, weight);
        }
 
        Integer type_1 = entity.getType_1();
        if (type_1 != null) {
            stmt.bindLong(4, type_1);
        }
 
        Integer type_2 = entity.getType_2();
        if (type_2 != null) {
            stmt.bindLong(5, type_2);
        }
 
        Long _id = entity.get_id();
        // A null _id leaves parameter 6 NULL, so SQLite assigns the next key for the AUTOINCREMENT
        // column; if the highest key ever used is 9, the new row gets 10.
        if (_id != null) {
            stmt.bindLong(6, _id);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(7, user_id);
        }
 
        Long swing_count = entity.getSwing_count();
        if (swing_count != null) {
            stmt.bindLong(8, swing_count);
        }
 
        Integer model_id = entity.getModel_id();
        if (model_id != null) {
            stmt.bindLong(9, model_id);
        }
 
        Integer maker_id = entity.getMaker_id();
        if (maker_id != null) {
            stmt.bindLong(10, maker_id);
        }
 
        String maker_name = entity.getMaker_name();
        if (maker_name != null) {
            // Strings are bound as text; a null string is skipped and so stored as NULL.
            stmt.bindString(11, maker_name);
        }
 
        String model_name = entity.getModel_name();
        if (model_name != null) {
            stmt.bindString(12, model_name);
        }
 
        String thumbnail_url = entity.getThumbnail_url();
        if (thumbnail_url != null) {
            stmt.bindString(13, thumbnail_url);
        }
 
        String large_thumbnail = entity.getLarge_thumbnail();
        if (large_thumbnail != null) {
            stmt.bindString(14, large_thumbnail);
        }
 
        Float length = entity.getLength();
        if (length != null) {
            // The Float is widened to double to fit bindDouble; readEntity narrows it back with
            // getFloat.
            stmt.bindDouble(15, length);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads offset + 5, not offset + 0, because _ID is the sixth column; with offset 0 this is
        // cursor column 5.
        return cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5);
    }    

    /** @inheritdoc */
    @Override
    public BatSummary readEntity(Cursor cursor, int offset) {
        // offset lets the fifteen columns start partway into a wider cursor row; with offset 2,
        // primary_type comes from column 2, _id from column 7 and length from column 16.
        BatSummary entity = new BatSummary( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // primary_type
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // secondary_type
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // weight
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // type_1
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // type_2
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // _id
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // user_id
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // swing_count
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // model_id
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // maker_id
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // maker_name
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // model_name
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // thumbnail_url
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // large_thumbnail
            cursor.isNull(offset + 14) ? null : cursor.getFloat(offset + 14) // length
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BatSummary entity, int offset) {
        // Overwrites every field of the given instance in place, including _id, and sets a field
        // to null where its column is NULL.
        entity.setPrimary_type(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setSecondary_type(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setWeight(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setType_1(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setType_2(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.set_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setUser_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setSwing_count(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setModel_id(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setMaker_id(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setMaker_name(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setModel_name(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setThumbnail_url(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLarge_thumbnail(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLength(cursor.isNull(offset + 14) ? null : cursor.getFloat(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(BatSummary entity, long rowId) {
        // Copies the insert's row id into _id, so getKey afterwards returns the new key instead of
        // null.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BatSummary entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returns true, telling the AbstractDao base class that entities of this type can be
        // updated.
        return true;
    }
    
}
