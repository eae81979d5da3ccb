/*
 * Maps Sharing objects to rows of the SHARING SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, bindValues copies an entity's thirteen fields into
 * a statement, and the two readEntity methods and readKey read them back from a cursor. Four
 * places must agree on column positions: the Properties ordinals, the column order in createTable,
 * the 1-based bind indexes (ordinal plus one) and the cursor offsets (offset plus ordinal). The
 * _ID column is the key; it is autoincremented on insert and copied back into the entity by
 * updateKeyAfterInsert.
 */
package com.ixbetia.eagle.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "SHARING".
*/
public class SharingDao extends AbstractDao<Sharing, Long> {

    public static final String TABLENAME = "SHARING";

    /**
     * Properties of entity Sharing, referencing the column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key; its column _ID is distinct from
         * ID at ordinal 1, which is an ordinary integer column.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property Id = new Property(1, Integer.class, "id", false, "ID");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Sns = new Property(3, Integer.class, "sns", false, "SNS");
        /**
         * Boolean properties have no SQLite type of their own and are stored in INTEGER columns as
         * 1 or 0.
         */
        public final static Property Is_public = new Property(4, Boolean.class, "is_public", false, "IS_PUBLIC");
        public final static Property Image_url = new Property(5, String.class, "image_url", false, "IMAGE_URL");
        public final static Property S_user_id = new Property(6, Integer.class, "s_user_id", false, "S_USER_ID");
        public final static Property Full_name = new Property(7, String.class, "full_name", false, "FULL_NAME");
        public final static Property Avatar_url = new Property(8, String.class, "avatar_url", false, "AVATAR_URL");
        public final static Property Likes_count = new Property(9, Integer.class, "likes_count", false, "LIKES_COUNT");
        public final static Property Liked_by_me = new Property(10, Boolean.class, "liked_by_me", false, "LIKED_BY_ME");
        public final static Property Client_created = new Property(11, Long.class, "client_created", false, "CLIENT_CREATED");
        public final static Property Created_at = new Property(12, Long.class, "created_at", false, "CREATED_AT");
    }


    public SharingDao(DaoConfig config) {
        super(config);
    }
    
    public SharingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "SHARING" (...),
        // so calling it on an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order; adding a column means appending it here, in
        // Properties, and in every bind and read method with the next index.
        db.execSQL("CREATE TABLE " + constraint + "\"SHARING\" (" +
                "\"_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ID\" INTEGER," + // 1: id
                "\"CONTENT\" TEXT," + // 2: content
                "\"SNS\" INTEGER," + // 3: sns
                "\"IS_PUBLIC\" INTEGER," + // 4: is_public
                "\"IMAGE_URL\" TEXT," + // 5: image_url
                "\"S_USER_ID\" INTEGER," + // 6: s_user_id
                "\"FULL_NAME\" TEXT," + // 7: full_name
                "\"AVATAR_URL\" TEXT," + // 8: avatar_url
                "\"LIKES_COUNT\" INTEGER," + // 9: likes_count
                "\"LIKED_BY_ME\" INTEGER," + // 10: liked_by_me
                "\"CLIENT_CREATED\" INTEGER," + // 11: client_created
                "\"CREATED_AT\" INTEGER);"); // 12: created_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL throw an SQL
        // exception.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHARING\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Sharing entity) {
        // The statement can be reused across entities, so clearing first makes every parameter
        // skipped below bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            // Bind indexes are 1-based, one more than the property ordinal; a null _id is left
            // unbound, so SQLite assigns the next autoincrement key on insert.
            stmt.bindLong(1, _id);
        }
 
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        Integer sns = entity.getSns();
        if (sns != null) {
            stmt.bindLong(4, sns);
        }
 
        Boolean is_public = entity.getIs_public();
        if (is_public != null) {
            // Example: is_public false binds 0 at index 5, true binds 1, and null leaves the
            // parameter NULL, so the column can hold three distinct states.
            stmt.bindLong(5, is_public ? 1L: 0L);
        }
 
        String image_url = entity.getImage_url();
        if (image_url != null) {
            stmt.bindString(6, image_url);
        }
 
        Integer s_user_id = entity.getS_user_id();
        if (s_user_id != null) {
            stmt.bindLong(7, s_user_id);
        }
 
        String full_name = entity.getFull_name();
        if (full_name != null) {
            stmt.bindString(8, full_name);
        }
 
        String avatar_url = entity.getAvatar_url();
        if (avatar_url != null) {
            stmt.bindString(9, avatar_url);
        }
 
        Integer likes_count = entity.getLikes_count();
        if (likes_count != null) {
            stmt.bindLong(10, likes_count);
        }
 
        Boolean liked_by_me = entity.getLiked_by_me();
        if (liked_by_me != null) {
            stmt.bindLong(11, liked_by_me ? 1L: 0L);
        }
 
        Long client_created = entity.getClient_created();
        if (client_created != null) {
            stmt.bindLong(12, client_created);
        }
 
        Long created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindLong(13, created_at);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, so the key is read at
        // offset plus ordinal 0; a NULL key comes back as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Sharing readEntity(Cursor cursor, int offset) {
        // Each argument checks isNull first because getInt or getLong would turn NULL into 0;
        // boolean columns use getShort != 0, so any nonzero stored value, not only 1, reads as
        // true.
        Sharing entity = new Sharing( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // sns
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // is_public
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // image_url
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // s_user_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // full_name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // avatar_url
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // likes_count
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // liked_by_me
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // client_created
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12) // created_at
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Sharing entity, int offset) {
        // Refills an existing entity in place with the same offsets and conversions as the
        // constructing readEntity above, so the two must be edited together.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSns(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIs_public(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setImage_url(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setS_user_id(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setFull_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAvatar_url(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLikes_count(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setLiked_by_me(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setClient_created(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setCreated_at(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
     }
    
    @Override
    protected Long updateKeyAfterInsert(Sharing entity, long rowId) {
        // Writes the row id SQLite returned back into the entity, so a later update or delete of
        // the same object targets that row.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Sharing entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells the base class the entity can be changed in place through its
        // setters, as updateKeyAfterInsert and the in-place readEntity do.
        return true;
    }
    
}
