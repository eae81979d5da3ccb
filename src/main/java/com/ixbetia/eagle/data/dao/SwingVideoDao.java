/*
 * Maps SwingVideo entities to and from the SQLite table "swing_videos" for the greenDAO
 * AbstractDao base class, keyed by a Long primary key. createTable and dropTable are static and
 * run raw SQL, while bindValues, readKey, both readEntity forms, updateKeyAfterInsert and getKey
 * are callbacks the base class calls during inserts, updates, queries and refreshes. Every method
 * relies on one shared column order, the ordinal given in Properties. That ordinal is the column
 * position in CREATE TABLE, the statement parameter index minus one, and the cursor index minus
 * the offset. Adding, removing or reordering a column means changing all of these places together.
 */
package com.ixbetia.eagle.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "swing_videos".
*/
public class SwingVideoDao extends AbstractDao<SwingVideo, Long> {

    /**
     * Also appears double-quoted inside the SQL strings in createTable and dropTable, so a rename
     * has to change those literals as well.
     */
    public static final String TABLENAME = "swing_videos";

    /**
     * Properties of entity SwingVideo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property carries an ordinal, a Java type, a property name, a primary-key flag and a
         * column name. Only _id is marked as the key. Query conditions built from these constants
         * use the column name, so the names must match the DDL in createTable exactly.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property Sport_type = new Property(1, Integer.class, "sport_type", false, "SPORT_TYPE");
        public final static Property Swing_id = new Property(2, Long.class, "swing_id", false, "SWING_ID");
        public final static Property Marks = new Property(3, String.class, "marks", false, "MARKS");
        public final static Property Video_url = new Property(4, String.class, "video_url", false, "VIDEO_URL");
        public final static Property Video_full_path = new Property(5, String.class, "video_full_path", false, "VIDEO_FULL_PATH");
        public final static Property Video_file_name = new Property(6, String.class, "video_file_name", false, "VIDEO_FILE_NAME");
        public final static Property Video_content_type = new Property(7, String.class, "video_content_type", false, "VIDEO_CONTENT_TYPE");
        public final static Property Video_file_size = new Property(8, Integer.class, "video_file_size", false, "VIDEO_FILE_SIZE");
        public final static Property Duration = new Property(9, Integer.class, "duration", false, "DURATION");
        public final static Property Frame_rate = new Property(10, Integer.class, "frame_rate", false, "FRAME_RATE");
        public final static Property Width = new Property(11, Integer.class, "width", false, "WIDTH");
        public final static Property Height = new Property(12, Integer.class, "height", false, "HEIGHT");
        public final static Property Bit_rate = new Property(13, Integer.class, "bit_rate", false, "BIT_RATE");
        public final static Property Client_created = new Property(14, Long.class, "client_created", false, "CLIENT_CREATED");
        public final static Property Created_at = new Property(15, Long.class, "created_at", false, "CREATED_AT");
        public final static Property Updated_at = new Property(16, Long.class, "updated_at", false, "UPDATED_AT");
        public final static Property Video_type = new Property(17, Integer.class, "video_type", false, "VIDEO_TYPE");
        public final static Property Download_state = new Property(18, Integer.class, "download_state", false, "DOWNLOAD_STATE");
        public final static Property Orientation = new Property(19, Integer.class, "orientation", false, "ORIENTATION");
        public final static Property Is_front_camera = new Property(20, Integer.class, "is_front_camera", false, "IS_FRONT_CAMERA");
        public final static Property Screenshot_url = new Property(21, String.class, "screenshot_url", false, "SCREENSHOT_URL");
    }


    /**
     * Builds the DAO without a session and hands the config, which carries the table and column
     * metadata, to the base class.
     */
    public SwingVideoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument form, but also passes the owning DaoSession to the base class.
     */
    public SwingVideoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // For example, createTable(db, true) produces CREATE TABLE IF NOT EXISTS "swing_videos"
        // (...), which does nothing if the table already exists. With false, a second call fails
        // with an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here has to match the Property ordinals, because bindValues and readEntity
        // address columns by position, not by name. _ID is INTEGER PRIMARY KEY AUTOINCREMENT, so
        // SQLite supplies the value when the inserted key is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"swing_videos\" (" + //
                "\"_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"SPORT_TYPE\" INTEGER," + // 1: sport_type
                "\"SWING_ID\" INTEGER," + // 2: swing_id
                "\"MARKS\" TEXT," + // 3: marks
                "\"VIDEO_URL\" TEXT," + // 4: video_url
                "\"VIDEO_FULL_PATH\" TEXT," + // 5: video_full_path
                "\"VIDEO_FILE_NAME\" TEXT," + // 6: video_file_name
                "\"VIDEO_CONTENT_TYPE\" TEXT," + // 7: video_content_type
                "\"VIDEO_FILE_SIZE\" INTEGER," + // 8: video_file_size
                "\"DURATION\" INTEGER," + // 9: duration
                "\"FRAME_RATE\" INTEGER," + // 10: frame_rate
                "\"WIDTH\" INTEGER," + // 11: width
                "\"HEIGHT\" INTEGER," + // 12: height
                "\"BIT_RATE\" INTEGER," + // 13: bit_rate
                "\"CLIENT_CREATED\" INTEGER," + // 14: client_created
                "\"CREATED_AT\" INTEGER," + // 15: created_at
                "\"UPDATED_AT\" INTEGER," + // 16: updated_at
                "\"VIDEO_TYPE\" INTEGER," + // 17: video_type
                "\"DOWNLOAD_STATE\" INTEGER," + // 18: download_state
                "\"ORIENTATION\" INTEGER," + // 19: orientation
                "\"IS_FRONT_CAMERA\" INTEGER," + // 20: is_front_camera
                "\"SCREENSHOT_URL\" TEXT);"); // 21: screenshot_url
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // For example, dropTable(db, true) runs DROP TABLE IF EXISTS "swing_videos". With false,
        // dropping a missing table throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"swing_videos\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SwingVideo entity) {
        // The compiled statement can be reused across entities. Clearing first makes every
        // parameter skipped below bind as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // Parameter indexes are one-based: ordinal 0 binds at 1. A null _id leaves the key NULL,
        // so on insert SQLite allocates a new row id, which updateKeyAfterInsert then copies back.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        // Integer fields are bound through bindLong by widening. For example, a sport_type of 3
        // binds as 3L at index 2 and is stored in the INTEGER column.
        Integer sport_type = entity.getSport_type();
        if (sport_type != null) {
            stmt.bindLong(2, sport_type);
        }
 
        Long swing_id = entity.getSwing_id();
        if (swing_id != null) {
            stmt.bindLong(3, swing_id);
        }
 
        // String fields use bindString. A null string is skipped and so stored as NULL, not as an
        // empty string.
        String marks = entity.getMarks();
        if (marks != null) {
            stmt.bindString(4, marks);
        }
 
        String video_url = entity.getVideo_url();
        if (video_url != null) {
            stmt.bindString(5, video_url);
        }
 
        String video_full_path = entity.getVideo_full_path();
        if (video_full_path != null) {
            stmt.bindString(6, video_full_path);
        }
 
        String video_file_name = entity.getVideo_file_name();
        if (video_file_name != null) {
            stmt.bindString(7, video_file_name);
        }
 
        String video_content_type = entity.getVideo_content_type();
        if (video_content_type != null) {
            stmt.bindString(8, video_content_type);
        }
 
        Integer video_file_size = entity.getVideo_file_size();
        if (video_file_size != null) {
            stmt.bindLong(9, video_file_size);
        }
 
        Integer duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(10, duration);
        }
 
        Integer frame_rate = entity.getFrame_rate();
        if (frame_rate != null) {
            stmt.bindLong(11, frame_rate);
        }
 
        Integer width = entity.getWidth();
        if (width != null) {
            stmt.bindLong(12, width);
        }
 
        Integer height = entity.getHeight();
        if (height != null) {
            stmt.bindLong(13, height);
        }
 
        Integer bit_rate = entity.getBit_rate();
        if (bit_rate != null) {
            stmt.bindLong(14, bit_rate);
        }
 
        Long client_created = entity.getClient_created();
        if (client_created != null) {
            stmt.bindLong(15, client_created);
        }
 
        Long created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindLong(16, created_at);
        }
 
        Long updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindLong(17, updated_at);
        }
 
        Integer video_type = entity.getVideo_type();
        if (video_type != null) {
            stmt.bindLong(18, video_type);
        }
 
        Integer download_state = entity.getDownload_state();
        if (download_state != null) {
            stmt.bindLong(19, download_state);
        }
 
        Integer orientation = entity.getOrientation();
        if (orientation != null) {
            stmt.bindLong(20, orientation);
        }
 
        Integer is_front_camera = entity.getIs_front_camera();
        if (is_front_camera != null) {
            stmt.bindLong(21, is_front_camera);
        }
 
        // Parameter 22 is the last one, matching ordinal 21, the final column in createTable.
        String screenshot_url = entity.getScreenshot_url();
        if (screenshot_url != null) {
            stmt.bindString(22, screenshot_url);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column within the cursor row, so offset + 0
        // is the _ID column. A NULL key is returned as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SwingVideo readEntity(Cursor cursor, int offset) {
        // Each argument reads column offset + ordinal with the getter that matches the declared
        // Java type, and a SQL NULL becomes null. The argument order must follow the constructor's
        // parameter order as well as the column order.
        SwingVideo entity = new SwingVideo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // sport_type
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // swing_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // marks
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // video_url
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // video_full_path
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // video_file_name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // video_content_type
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // video_file_size
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // duration
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // frame_rate
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // width
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // height
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // bit_rate
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // client_created
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // created_at
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // updated_at
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // video_type
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // download_state
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // orientation
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // is_front_camera
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // screenshot_url
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SwingVideo entity, int offset) {
        // Overwrites every field of an existing instance in place instead of creating a new one.
        // Each field is reset, including to null when the column is NULL, using the same offsets
        // as the constructing readEntity.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSport_type(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setSwing_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setMarks(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVideo_url(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVideo_full_path(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVideo_file_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVideo_content_type(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVideo_file_size(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setDuration(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setFrame_rate(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setWidth(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setHeight(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setBit_rate(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setClient_created(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setCreated_at(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setUpdated_at(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setVideo_type(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setDownload_state(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setOrientation(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setIs_front_camera(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setScreenshot_url(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SwingVideo entity, long rowId) {
        // Stores the row id returned by the insert as the entity's key, so later updates and
        // deletes find the row. For example, an insert that yields row id 42 leaves get_id()
        // returning 42.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SwingVideo entity) {
        // A null entity yields a null key instead of throwing. A non-null entity that was never
        // inserted also returns null here.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class perform updates and refreshes on this table, which
        // use bindValues and the in-place readEntity.
        return true;
    }
    
}
