/*
 * Maps Club objects to the SQLite "clubs" table through greenDAO's AbstractDao, keyed by the Long
 * id column. createTable and dropTable manage the schema, and bindValues copies a club's 21 fields
 * into a prepared statement. readKey and both readEntity forms rebuild values from a cursor. Each
 * column shares one position across the Properties ordinal, the CREATE TABLE list, the bind index
 * (ordinal + 1) and the cursor offset. Adding or moving a column therefore means changing all of
 * them together with Club's full constructor. Inserting a club whose id is null lets SQLite assign
 * the key, and updateKeyAfterInsert writes it back.
 */
package com.ixbetia.eagle.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/** 
 * DAO for table "clubs".
*/
public class ClubDao extends AbstractDao<Club, Long> {

    /**
     * Table name, matching the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "clubs";

    /**
     * Properties of entity Club.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; only
         * Id is flagged as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property S_id = new Property(1, Long.class, "s_id", false, "S_ID");
        public final static Property User_id = new Property(2, Long.class, "user_id", false, "USER_ID");
        public final static Property Type1 = new Property(3, Integer.class, "type1", false, "TYPE1");
        public final static Property Type2 = new Property(4, Integer.class, "type2", false, "TYPE2");
        public final static Property Shaft1 = new Property(5, Integer.class,"shaft1",false,"SHAFT1");
        public final static Property Shaft2 = new Property(6, Integer.class, "shaft2", false, "SHAFT2");
        public final static Property Length = new Property(7, Double.class, "length", false, "LENGTH");
        public final static Property Create_time = new Property(8, Double.class, "create_time", false, "CREATE_TIME");
        public final static Property Update_time = new Property(9, Double.class, "update_time", false, "UPDATE_TIME");
        public final static Property Face_angle = new Property(10, Integer.class, "face_angle", false, "FACE_ANGLE");
        public final static Property Grip_position = new Property(11, Integer.class, "grip_position", false, "GRIP_POSITION");
        public final static Property Grip_posture = new Property(12, Integer.class, "grip_posture", false, "GRIP_POSTURE");
        public final static Property Maker_id = new Property(13, Integer.class, "maker_id", false,"MAKER_ID");
        public final static Property Model_id = new Property(14, Integer.class, "model_id", false, "MODEL_ID");
        public final static Property Set_id = new Property(15, Integer.class, "set_id", false, "SET_ID");
        public final static Property Type1_name = new Property(16, String.class, "type1_name", false, "TYPE1_NAME");
        public final static Property Maker_name = new Property(17, String.class, "maker_name", false, "MAKER_NAME");
        public final static Property Model_name = new Property(18, String.class, "model_name", false, "MODEL_NAME");
        public final static Property Thumbnail_url = new Property(19, String.class, "thumbnail_url", false, "THUMBNAIL_URL");
        /**
         * Declared with the primitive double.class, matching Club's primitive weight field and the
         * NOT NULL column.
         */
        public final static Property Weight = new Property(20, double.class,"weight",false,"WEIGHT");
    };


    public ClubDao(DaoConfig config) {
        super(config);
    }
    
    public ClubDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so repeated calls on an existing table do nothing
        // instead of throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // LENGTH, CREATE_TIME and UPDATE_TIME are REAL because Club holds them as Double. WEIGHT
        // is the only NOT NULL column, so every insert must bind it.
        db.execSQL("CREATE TABLE " + constraint + "\"clubs\" (" + //
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"S_ID\" INTEGER," + // 1: s_id
                "\"USER_ID\" INTEGER," + // 2: user_id
                "\"TYPE1\" INTEGER," + // 3: type1
                "\"TYPE2\" INTEGER," + // 4: type2
                "\"SHAFT1\" INTEGER," + // 5: shaft1
                "\"SHAFT2\" INTEGER," + // 6: shaft2
                "\"LENGTH\" REAL," + // 7: length
                "\"CREATE_TIME\" REAL," + // 8: create_time
                "\"UPDATE_TIME\" REAL," + // 9: update_time
                "\"FACE_ANGLE\" INTEGER," + // 10: face_angle
                "\"GRIP_POSITION\" INTEGER," + // 11: grip_position
                "\"GRIP_POSTURE\" INTEGER," + // 12: grip_posture
                "\"MAKER_ID\" INTEGER," + // 13: maker_id
                "\"MODEL_ID\" INTEGER," + // 14: model_id
                "\"SET_ID\" INTEGER," + // 15: set_id
                "\"TYPE1_NAME\" TEXT," + // 16: type1_name
                "\"MAKER_NAME\" TEXT," + // 17: maker_name
                "\"MODEL_NAME\" TEXT," + // 18: model_name
                "\"THUMBNAIL_URL\" TEXT," + // 19: thumbnail_url
                "\"WEIGHT\" REAL NOT NULL );"); // 20: weight
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw an
        // SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"clubs\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Club entity) {
        // Null fields are skipped instead of bound to NULL, so clearing first makes every skipped
        // position NULL. Without it, a reused statement would carry a value left from the
        // previously bound club.
        stmt.clearBindings();
 
        // Positions are 1-based: ordinal n binds at n + 1, so id binds at 1 and weight at 21. When
        // id is null on insert, SQLite's AUTOINCREMENT chooses the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long s_id = entity.getS_id();
        if (s_id != null) {
            stmt.bindLong(2, s_id);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(3, user_id);
        }
 
        Integer type1 = entity.getType1();
        if (type1 != null) {
            // bindLong widens the Integer to long, and SQLite stores it in the INTEGER column.
            stmt.bindLong(4, type1);
        }
 
        Integer type2 = entity.getType2();
        if (type2 != null) {
            stmt.bindLong(5, type2);
        }
 
        Integer shaft1 = entity.getShaft1();
        if (shaft1 != null) {
            stmt.bindLong(6, shaft1);
        }
 
        Integer shaft2 = entity.getShaft2();
        if (shaft2 != null) {
            stmt.bindLong(7, shaft2);
        }
 
        Double length = entity.getLength();
        if (length != null) {
            // Double fields go through bindDouble into the REAL columns.
            stmt.bindDouble(8, length);
        }
 
        Double create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindDouble(9, create_time);
        }
 
        Double update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindDouble(10, update_time);
        }
 
        Integer face_angle = entity.getFace_angle();
        if (face_angle != null) {
            stmt.bindLong(11, face_angle);
        }
 
        Integer grip_position = entity.getGrip_position();
        if (grip_position != null) {
            stmt.bindLong(12, grip_position);
        }
 
        Integer grip_posture = entity.getGrip_posture();
        if (grip_posture != null) {
            stmt.bindLong(13, grip_posture);
        }
 
        // These four columns feed Club.equals and hashCode, so a row read back with NULL in them
        // compares equal to any club whose same fields are null.
        Integer maker_id = entity.getMaker_id();
        if (maker_id != null) {
            // maker_id, model_id, type1 and type2 can be stored as NULL here.
            stmt.bindLong(14, maker_id);
        }
 
        Integer model_id = entity.getModel_id();
        if (model_id != null) {
            stmt.bindLong(15, model_id);
        }
 
        Integer set_id = entity.getSet_id();
        if (set_id != null) {
            stmt.bindLong(16, set_id);
        }
 
        String type1_name = entity.getType1_name();
        if (type1_name != null) {
            stmt.bindString(17, type1_name);
        }
 
        String maker_name = entity.getMaker_name();
        if (maker_name != null) {
            stmt.bindString(18, maker_name);
        }
 
        String model_name = entity.getModel_name();
        if (model_name != null) {
            stmt.bindString(19, model_name);
        }
 
        String thumbnail_url = entity.getThumbnail_url();
        if (thumbnail_url != null) {
            stmt.bindString(20, thumbnail_url);
        }
        // weight is bound without a null check because it is primitive; an unset weight is written
        // as 0.0, which satisfies the NOT NULL column.
        stmt.bindDouble(21, entity.getWeight());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; the key sits at offset +
        // 0 and may come back null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Club readEntity(Cursor cursor, int offset) {
        // Arguments follow the order of Club's full constructor. Each nullable column maps SQL
        // NULL to Java null, so a missing maker_id stays null rather than becoming 0.
        Club entity = new Club( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // s_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // user_id
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // type1
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // type2
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // shaft1
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // shaft2
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // length
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // create_time
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // update_time
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // face_angle
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // grip_position
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // grip_posture
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // maker_id
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // model_id
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // set_id
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // type1_name
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // maker_name
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // model_name
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // thumbnail_url
            cursor.getDouble(offset + 20) // weight
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Club entity, int offset) {
        // Overwrites every field of an existing Club in place, resetting a field to null where its
        // column is NULL. Unlike the two-argument readEntity, it keeps the caller's object rather
        // than creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setS_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUser_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setType1(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setType2(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setShaft1(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setShaft2(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setLength(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setCreate_time(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setUpdate_time(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setFace_angle(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setGrip_position(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setGrip_posture(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setMaker_id(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setModel_id(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setSet_id(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setType1_name(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMaker_name(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setModel_name(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setThumbnail_url(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // weight is read with getDouble and no isNull check, which relies on the column being NOT
        // NULL.
        entity.setWeight(cursor.getDouble(offset + 20));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Club entity, long rowId) {
        // Copies SQLite's new row id into the club so later updates and deletes address that row.
        // For example, a club inserted with a null id that lands in row 12 comes back with getId()
        // equal to 12.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Club entity) {
        // A null club gives a null key rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows from Club objects.
        return true;
    }
    
}
