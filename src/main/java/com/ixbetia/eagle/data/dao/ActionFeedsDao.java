/*
 * Maps ActionFeeds objects to and from the ACTION_FEEDS SQLite table through the hooks greenDAO's
 * AbstractDao calls. Writes go through bindValues, which fills a prepared statement by 1-based
 * parameter, and reads go through readKey and the two readEntity methods, which take cursor
 * columns starting at an offset. The column order in createTable, the Properties ordinals, the
 * binding indices and the cursor offsets must stay in step, since each hook addresses columns only
 * by position.
 */
package com.ixbetia.eagle.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table ACTION_FEEDS.
*/
public class ActionFeedsDao extends AbstractDao<ActionFeeds, Long> {

    public static final String TABLENAME = "ACTION_FEEDS";

    /**
     * Properties of entity ActionFeeds.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark ID as the primary key; each ordinal is the column's
         * position used by the cursor offsets below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property User_id = new Property(1, Long.class, "user_id", false, "USER_ID");
        public final static Property Feed_object_type = new Property(2, Integer.class, "feed_object_type", false, "FEED_OBJECT_TYPE");
        public final static Property Feed_object_id = new Property(3, Long.class, "feed_object_id", false, "FEED_OBJECT_ID");
        public final static Property Create_time = new Property(4, Long.class, "create_time", false, "CREATE_TIME");
    }


    public ActionFeedsDao(DaoConfig config) {
        super(config);
    }
    
    public ActionFeedsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ACTION_FEEDS\" (" + //
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: user_id
                "\"FEED_OBJECT_TYPE\" INTEGER," + // 2: feed_object_type
                "\"FEED_OBJECT_ID\" INTEGER," + // 3: feed_object_id
                "\"CREATE_TIME\" INTEGER);"); // 4: create_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTION_FEEDS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ActionFeeds entity) {
        // The statement may be reused and null fields below are skipped rather than bound, so
        // without clearing, a null field would keep the value bound for the previous entity
        // instead of being NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite picks a new key for the AUTOINCREMENT
        // column; if the highest key ever used is 4, the new row gets 5.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(2, user_id);
        }
 
        Integer feed_object_type = entity.getFeed_object_type();
        if (feed_object_type != null) {
            stmt.bindLong(3, feed_object_type);
        }
 
        Long feed_object_id = entity.getFeed_object_id();
        if (feed_object_id != null) {
            stmt.bindLong(4, feed_object_id);
        }
 
        Long create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindLong(5, create_time);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0, without building the entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ActionFeeds readEntity(Cursor cursor, int offset) {
        // offset lets these columns start partway into a wider row; with offset 3, id comes from
        // column 3 and create_time from column 7.
        ActionFeeds entity = new ActionFeeds( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // feed_object_type
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // feed_object_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // create_time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ActionFeeds entity, int offset) {
        // Fills an existing instance in place, overwriting every field, and sets a field to null
        // where its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFeed_object_type(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setFeed_object_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setCreate_time(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ActionFeeds entity, long rowId) {
        // Copies the new row id back into the entity, so getKey afterwards returns it rather than
        // null.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ActionFeeds entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
