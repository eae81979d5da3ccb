/*
 * Maps SharingMessage objects to the SHARING_MESSAGE table with the same greenDAO pattern as
 * SharingDao: schema statements, binding nine fields into a statement, and reading them back from
 * a cursor. Indexes belong to each table, so CREATED_AT is ordinal 4 here and bind position 5, not
 * the numbers used for the sharing table. The _ID key is autoincremented and written back into the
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
 * DAO for table "SHARING_MESSAGE".
*/
public class SharingMessageDao extends AbstractDao<SharingMessage, Long> {

    public static final String TABLENAME = "SHARING_MESSAGE";

    /**
     * Properties of entity SharingMessage, referencing the column names.
    */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property Id = new Property(1, Integer.class, "id", false, "ID");
        /**
         * message_type is stored as a bare INTEGER; neither this DAO nor the schema restricts its
         * values.
         */
        public final static Property Message_type = new Property(2, Integer.class, "message_type", false, "MESSAGE_TYPE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Created_at = new Property(4, Long.class, "created_at", false, "CREATED_AT");
        public final static Property S_user_id = new Property(5, Integer.class, "s_user_id", false, "S_USER_ID");
        public final static Property Full_name = new Property(6, String.class, "full_name", false, "FULL_NAME");
        public final static Property Avatar_url = new Property(7, String.class, "avatar_url", false, "AVATAR_URL");
        /**
         * The Java property name is sharing_Id with a capital I, while the column is SHARING_ID;
         * queries built from this Property use the column name.
         */
        public final static Property Sharing_Id = new Property(8, Integer.class, "sharing_Id", false, "SHARING_ID");
    }


    public SharingMessageDao(DaoConfig config) {
        super(config);
    }
    
    public SharingMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; without it, running this on a
        // database that already has the table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SHARING_ID is declared as plain INTEGER with no foreign key, so deleting a sharing row
        // neither removes nor checks its messages.
        db.execSQL("CREATE TABLE " + constraint + "\"SHARING_MESSAGE\" (" +
                "\"_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ID\" INTEGER," + // 1: id
                "\"MESSAGE_TYPE\" INTEGER," + // 2: message_type
                "\"CONTENT\" TEXT," + // 3: content
                "\"CREATED_AT\" INTEGER," + // 4: created_at
                "\"S_USER_ID\" INTEGER," + // 5: s_user_id
                "\"FULL_NAME\" TEXT," + // 6: full_name
                "\"AVATAR_URL\" TEXT," + // 7: avatar_url
                "\"SHARING_ID\" INTEGER);"); // 8: sharing_Id
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHARING_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SharingMessage entity) {
        // Clearing first makes every null field bind as NULL; without it a reused statement would
        // write the previous message's values into those columns.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            // A null _id is not bound, letting the AUTOINCREMENT key be chosen on insert.
            stmt.bindLong(1, _id);
        }
 
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        Integer message_type = entity.getMessage_type();
        if (message_type != null) {
            stmt.bindLong(3, message_type);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        Long created_at = entity.getCreated_at();
        if (created_at != null) {
            // created_at is bound as a 64-bit integer, so the full Long value is kept without
            // truncation.
            stmt.bindLong(5, created_at);
        }
 
        Integer s_user_id = entity.getS_user_id();
        if (s_user_id != null) {
            stmt.bindLong(6, s_user_id);
        }
 
        String full_name = entity.getFull_name();
        if (full_name != null) {
            stmt.bindString(7, full_name);
        }
 
        String avatar_url = entity.getAvatar_url();
        if (avatar_url != null) {
            stmt.bindString(8, avatar_url);
        }
 
        Integer sharing_Id = entity.getSharing_Id();
        if (sharing_Id != null) {
            // Example: an entity with sharing_Id 42 and null content binds 42 at index 9 and
            // leaves index 4 NULL.
            stmt.bindLong(9, sharing_Id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key column instead of 0, so a row without a key cannot be
        // mistaken for key 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SharingMessage readEntity(Cursor cursor, int offset) {
        // Argument order must follow the SharingMessage full constructor: key, id, message_type,
        // content, created_at, s_user_id, full_name, avatar_url, sharing_Id.
        SharingMessage entity = new SharingMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // message_type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // created_at
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // s_user_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // full_name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // avatar_url
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8) // sharing_Id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SharingMessage entity, int offset) {
        // Same offsets and NULL checks as the constructing readEntity, applied to an existing
        // object through its setters.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setMessage_type(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreated_at(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setS_user_id(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setFull_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAvatar_url(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSharing_Id(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
     }
    
    @Override
    protected Long updateKeyAfterInsert(SharingMessage entity, long rowId) {
        // Stores the row id from the insert into the entity and returns it as the key.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SharingMessage entity) {
        // A null entity gives a null key.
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
