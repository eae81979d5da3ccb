/*
 * Maps Proplayer objects to rows of the PRO_PLAYER SQLite table for greenDAO's AbstractDao.
 * AbstractDao calls bindValues when writing an entity, readKey and readEntity when turning cursor
 * rows back into objects, and updateKeyAfterInsert once SQLite assigns a row id. The ordinals 0–17
 * in Properties line up with the column order in createTable, the parameter order in bindValues
 * and the cursor positions in both readEntity methods, so a column can only be added or moved by
 * changing all of them together. Every column except the key is nullable and every field is a
 * boxed type, so null round-trips as SQL NULL.
 */
package com.ixbetia.eagle.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "PRO_PLAYER".
 */
public class ProplayerDao extends AbstractDao<Proplayer, Long> {

    /**
     * Table name without the quotes that createTable and dropTable put around it; those statements
     * spell the name out themselves, so changing this constant alone does not rename the table.
     */
    public static final String TABLENAME = "PRO_PLAYER";

    /**
     * Properties of entity Proplayer.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, whether it is the primary key,
         * and the column name. The ordinal is the column's position in a row read by readEntity,
         * and ordinal plus one is its parameter index in bindValues; for example, Fname has
         * ordinal 1, is read from offset + 1 and is bound at index 2.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property Fname = new Property(1, String.class, "fname", false, "FNAME");
        /**
         * Height and Weight are Double fields stored as REAL columns, written with bindDouble and
         * read with getDouble.
         */
        public final static Property Height = new Property(2, Double.class, "height", false, "HEIGHT");
        public final static Property Weight = new Property(3, Double.class, "weight", false, "WEIGHT");
        public final static Property Birthday = new Property(4, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Fell_year = new Property(5, String.class, "fell_year", false, "FELL_YEAR");
        /**
         * Turned_year is an Integer column while Fell_year just above is a String stored as TEXT;
         * changing either type means changing createTable, bindValues and both readEntity methods
         * to match.
         */
        public final static Property Turned_year = new Property(6, Integer.class, "turned_year", false, "TURNED_YEAR");
        public final static Property Brithplace = new Property(7, String.class, "brithplace", false, "BRITHPLACE");
        public final static Property College = new Property(8, String.class, "college", false, "COLLEGE");
        public final static Property Introduction = new Property(9, String.class, "introduction", false, "INTRODUCTION");
        public final static Property Purchase_state = new Property(10, Integer.class, "purchase_state", false, "PURCHASE_STATE");
        public final static Property Left_hand = new Property(11, Integer.class, "left_hand", false, "LEFT_HAND");
        public final static Property Avatar_path = new Property(12, String.class, "avatar_path", false, "AVATAR_PATH");
        public final static Property Club_brand = new Property(13, String.class, "club_brand", false, "CLUB_BRAND");
        public final static Property Achievement = new Property(14, String.class, "achievement", false, "ACHIEVEMENT");
        public final static Property Position = new Property(15, String.class, "position", false, "POSITION");
        public final static Property Backgroud_path = new Property(16, String.class, "backgroud_path", false, "BACKGROUD_PATH");
        public final static Property Backgroud_rect_path = new Property(17, String.class, "backgroud_rect_path", false, "BACKGROUD_RECT_PATH");
    }


    /**
     * Both constructors pass the configuration to AbstractDao; the second also passes a DaoSession
     * so AbstractDao can associate this DAO with that session.
     */
    public ProplayerDao(DaoConfig config) {
        super(config);
    }

    public ProplayerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "PRO_PLAYER" (...),
        // so running it against a database that already has the table does nothing instead of
        // making execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _ID is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert that leaves it NULL gets a new
        // row id from SQLite that is not reused after deletes; no other column carries a NOT NULL
        // constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"PRO_PLAYER\" (" +
                "\"_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"FNAME\" TEXT," + // 1: fname
                "\"HEIGHT\" REAL," + // 2: height
                "\"WEIGHT\" REAL," + // 3: weight
                "\"BIRTHDAY\" TEXT," + // 4: birthday
                "\"FELL_YEAR\" TEXT," + // 5: fell_year
                "\"TURNED_YEAR\" INTEGER," + // 6: turned_year
                "\"BRITHPLACE\" TEXT," + // 7: brithplace
                "\"COLLEGE\" TEXT," + // 8: college
                "\"INTRODUCTION\" TEXT," + // 9: introduction
                "\"PURCHASE_STATE\" INTEGER," + // 10: purchase_state
                "\"LEFT_HAND\" INTEGER," + // 11: left_hand
                "\"AVATAR_PATH\" TEXT," + // 12: avatar_path
                "\"CLUB_BRAND\" TEXT," + // 13: club_brand
                "\"ACHIEVEMENT\" TEXT," + // 14: achievement
                "\"POSITION\" TEXT," + // 15: position
                "\"BACKGROUD_PATH\" TEXT," + // 16: backgroud_path
                "\"BACKGROUD_RECT_PATH\" TEXT);"); // 17: backgroud_rect_path
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw; with true
        // that case does nothing. Either way every stored row is discarded.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRO_PLAYER\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, Proplayer entity) {
        // clearBindings resets all 18 parameters to NULL, so a field skipped below because it is
        // null is written as NULL rather than keeping a value left on the statement by an earlier
        // bind.
        stmt.clearBindings();

        // When _id is null, index 1 stays NULL and SQLite picks the row id; a non-null _id such as
        // 42 is written as the key itself.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String fname = entity.getFname();
        if (fname != null) {
            stmt.bindString(2, fname);
        }

        Double height = entity.getHeight();
        if (height != null) {
            stmt.bindDouble(3, height);
        }

        Double weight = entity.getWeight();
        if (weight != null) {
            stmt.bindDouble(4, weight);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(5, birthday);
        }

        String fell_year = entity.getFell_year();
        if (fell_year != null) {
            stmt.bindString(6, fell_year);
        }

        // Integer fields are widened to long for bindLong; readEntity narrows them back with
        // getInt.
        Integer turned_year = entity.getTurned_year();
        if (turned_year != null) {
            stmt.bindLong(7, turned_year);
        }

        String brithplace = entity.getBrithplace();
        if (brithplace != null) {
            stmt.bindString(8, brithplace);
        }

        String college = entity.getCollege();
        if (college != null) {
            stmt.bindString(9, college);
        }

        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(10, introduction);
        }

        Integer purchase_state = entity.getPurchase_state();
        if (purchase_state != null) {
            stmt.bindLong(11, purchase_state);
        }

        Integer left_hand = entity.getLeft_hand();
        if (left_hand != null) {
            stmt.bindLong(12, left_hand);
        }

        String avatar_path = entity.getAvatar_path();
        if (avatar_path != null) {
            stmt.bindString(13, avatar_path);
        }

        String club_brand = entity.getClub_brand();
        if (club_brand != null) {
            stmt.bindString(14, club_brand);
        }

        String achievement = entity.getAchievement();
        if (achievement != null) {
            stmt.bindString(15, achievement);
        }

        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(16, position);
        }

        String backgroud_path = entity.getBackgroud_path();
        if (backgroud_path != null) {
            stmt.bindString(17, backgroud_path);
        }

        // Backgroud_rect_path is the last of the 18 parameters; index 18 matches its column
        // ordinal 17.
        String backgroud_rect_path = entity.getBackgroud_rect_path();
        if (backgroud_rect_path != null) {
            stmt.bindString(18, backgroud_rect_path);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0, returning null when that column holds NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Proplayer readEntity(Cursor cursor, int offset) {
        // Builds a new Proplayer through its 18-argument constructor, reading column offset + n
        // for ordinal n, so the argument order must match that constructor. Offset lets this
        // entity's columns start partway into a wider row; with offset 3, _id comes from column 3
        // and backgroud_rect_path from column 20. Each column is checked with isNull first, so
        // NULL becomes a null field.
        Proplayer entity = new Proplayer( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fname
                cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // height
                cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // weight
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // birthday
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fell_year
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // turned_year
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // brithplace
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // college
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // introduction
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // purchase_state
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // left_hand
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // avatar_path
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // club_brand
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // achievement
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // position
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // backgroud_path
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // backgroud_rect_path
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Proplayer entity, int offset) {
        // Overwrites every field of an existing instance from the same positions the two-argument
        // readEntity uses, so an entity object can be refreshed in place. A NULL column sets its
        // field to null rather than leaving the old value.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHeight(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setWeight(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setBirthday(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFell_year(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTurned_year(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setBrithplace(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCollege(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIntroduction(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPurchase_state(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setLeft_hand(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setAvatar_path(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setClub_brand(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAchievement(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPosition(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setBackgroud_path(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setBackgroud_rect_path(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected Long updateKeyAfterInsert(Proplayer entity, long rowId) {
        // Copies the row id SQLite assigned back into the entity and returns it as the key; an
        // insert with a null _id that lands as row 12 leaves get_id() returning 12.
        entity.set_id(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(Proplayer entity) {
        // A null entity yields a null key instead of throwing, and an entity whose _id is null
        // also yields null.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true marks Proplayer as mutable, which fits updateKeyAfterInsert and the
        // three-argument readEntity, since both write into an existing instance.
        return true;
    }

}
