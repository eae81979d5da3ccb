/*
 * Maps the Swing entity to the SQLite table "swings" for the greenDAO framework. The table has
 * fifty columns, and each column has one fixed index that four places must agree on: the ordinal
 * in Properties, the column order in createTable, the 1-based bind position in bindValues (index
 * plus one), and the cursor offset in both readEntity overloads (offset plus index). The _id
 * column at index 20 is the only nullable, auto-incremented key. When an insert leaves _id
 * unbound, SQLite assigns a row id, and updateKeyAfterInsert writes it back into the entity.
 * readKey and getKey give the framework that same key for lookups.
 */
package com.ixbetia.eagle.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table swings.
 */
public class SwingDao extends AbstractDao<Swing, Long> {

    /**
     * createTable and dropTable write the table name as a literal instead of using this constant,
     * so a rename has to change all three places.
     */
    public static final String TABLENAME = "swings";

    /**
     * Properties of entity Swing.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {

        /**
         * Each Property takes its ordinal, Java type, property name, primary-key flag and column
         * name. The ordinal must equal the column's position in createTable, because readEntity
         * reads column n at cursor offset + n and bindValues binds it at position n + 1.
         */
        public final static Property Pre_impact_bat_vel = new Property(0, double.class, "pre_impact_bat_vel", false, "PRE_IMPACT_BAT_VEL");
        public final static Property Pre_impact_hand_vel = new Property(1, double.class, "pre_impact_hand_vel", false, "PRE_IMPACT_HAND_VEL");
        public final static Property Post_impact_bat_vel = new Property(2, double.class, "post_impact_bat_vel", false, "POST_IMPACT_BAT_VEL");
        public final static Property Post_impact_hand_vel = new Property(3, double.class, "post_impact_hand_vel", false, "POST_IMPACT_HAND_VEL");
        public final static Property Max_bat_vel = new Property(4, double.class, "max_bat_vel", false, "MAX_BAT_VEL");
        public final static Property Max_hand_vel = new Property(5, double.class, "max_hand_vel", false, "MAX_HAND_VEL");
        public final static Property Impact_vel = new Property(6, double.class, "impact_vel", false, "IMPACT_VEL");
        public final static Property Impact_azimuth = new Property(7, double.class, "impact_azimuth", false, "IMPACT_AZIMUTH");
        public final static Property Time_to_impact = new Property(8, int.class, "time_to_impact", false, "TIME_TO_IMPACT");
        public final static Property Time_in_zone = new Property(9, int.class, "time_in_zone", false, "TIME_IN_ZONE");
        public final static Property Time_to_max_bat = new Property(10, int.class, "time_to_max_bat", false, "TIME_TO_MAX_BAT");
        public final static Property Time_to_max_hand = new Property(11, int.class, "time_to_max_hand", false, "TIME_TO_MAX_HAND");
        public final static Property Impact_detected = new Property(12, int.class, "impact_detected", false, "IMPACT_DETECTED");
        public final static Property Device_created = new Property(13, long.class, "device_created", false, "DEVICE_CREATED");
        public final static Property Club_position_y = new Property(14, double.class, "club_position_y", false, "CLUB_POSITION_Y");
        public final static Property Hit_type = new Property(15, int.class, "hit_type", false, "HIT_TYPE");
        public final static Property Hit_direction = new Property(16, int.class, "hit_direction", false, "HIT_DIRECTION");
        public final static Property Ball_exit_speed = new Property(17, double.class, "ball_exit_speed", false, "BALL_EXIT_SPEED");
        public final static Property Attack_angle = new Property(18, double.class, "attack_angle", false, "ATTACK_ANGLE");
        public final static Property Primary_sport = new Property(19, int.class, "primary_sport", false, "PRIMARY_SPORT");
        /**
         * This is the only property flagged as primary key and the only boxed type (Long). A null
         * value means the row has not been inserted yet; no other column may be null.
         */
        public final static Property _id = new Property(20, Long.class, "_id", true, "_ID");
        public final static Property L_id = new Property(21, long.class, "l_id", false, "L_ID");
        public final static Property S_id = new Property(22, long.class, "s_id", false, "S_ID");
        public final static Property S_user_id = new Property(23, long.class, "s_user_id", false, "S_USER_ID");
        public final static Property User_id = new Property(24, long.class, "user_id", false, "USER_ID");
        public final static Property Client_created = new Property(25, long.class, "client_created", false, "CLIENT_CREATED");
        public final static Property Swing_type = new Property(26, int.class, "swing_type", false, "SWING_TYPE");
        public final static Property Club_type_1 = new Property(27, int.class, "club_type_1", false, "CLUB_TYPE_1");
        public final static Property Club_type_2 = new Property(28, int.class, "club_type_2", false, "CLUB_TYPE_2");
        public final static Property Club_shaft_1 = new Property(29, int.class, "club_shaft_1", false, "CLUB_SHAFT_1");
        public final static Property Club_shaft_2 = new Property(30, int.class, "club_shaft_2", false, "CLUB_SHAFT_2");
        public final static Property Club_length = new Property(31, double.class, "club_length", false, "CLUB_LENGTH");
        public final static Property Club_posture = new Property(32, double.class, "club_posture", false, "CLUB_POSTURE");
        public final static Property Club_position = new Property(33, double.class, "club_position", false, "CLUB_POSITION");
        public final static Property Hand = new Property(34, int.class, "hand", false, "HAND");
        /**
         * user_height is the only float property. It is stored in a REAL column, widened to double
         * when bound, and read back with getFloat, so it keeps float precision only.
         */
        public final static Property User_height = new Property(35, float.class, "user_height", false, "USER_HEIGHT");
        public final static Property Geo_lon = new Property(36, double.class, "geo_lon", false, "GEO_LON");
        public final static Property Geo_lat = new Property(37, double.class, "geo_lat", false, "GEO_LAT");
        public final static Property Year = new Property(38, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(39, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(40, int.class, "day", false, "DAY");
        public final static Property Face_angle = new Property(41, double.class, "face_angle", false, "FACE_ANGLE");
        public final static Property Is_hip_open = new Property(42, int.class, "is_hip_open", false, "IS_HIP_OPEN");
        public final static Property Is_favorite = new Property(43, int.class, "is_favorite", false, "IS_FAVORITE");
        public final static Property Is_save = new Property(44, int.class, "is_save", false, "IS_SAVE");
        public final static Property Score = new Property(45, double.class, "score", false, "SCORE");
        /**
         * has_video is the only boolean property. It is stored as INTEGER 1 or 0, because SQLite
         * has no boolean column type.
         */
        public final static Property Has_video = new Property(46, boolean.class, "has_video", false, "HAS_VIDEO");
        public final static Property Maker_id = new Property(47, int.class, "maker_id", false, "MAKER_ID");
        public final static Property Model_id = new Property(48, int.class, "model_id", false, "MODEL_ID");
        public final static Property Client_hour = new Property(49, long.class, "client_hour", false, "CLIENT_HOUR");
    }
    

    /**
     * Builds the DAO from the table configuration only, with no session passed to the superclass.
     */
    public SwingDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the other constructor, but also hands the DaoSession to AbstractDao.
     */
    public SwingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "swings" (...),
        // so calling it again on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column except _ID is NOT NULL, so each primitive getter's value is always bound.
        // _ID is INTEGER PRIMARY KEY AUTOINCREMENT, so leaving it NULL on insert makes SQLite pick
        // a new id that is higher than any id used before.
        db.execSQL("CREATE TABLE " + constraint + "\"swings\" (" + //
                "\"PRE_IMPACT_BAT_VEL\" REAL NOT NULL ," + // 0: pre_impact_bat_vel
                "\"PRE_IMPACT_HAND_VEL\" REAL NOT NULL ," + // 1: pre_impact_hand_vel
                "\"POST_IMPACT_BAT_VEL\" REAL NOT NULL ," + // 2: post_impact_bat_vel
                "\"POST_IMPACT_HAND_VEL\" REAL NOT NULL ," + // 3: post_impact_hand_vel
                "\"MAX_BAT_VEL\" REAL NOT NULL ," + // 4: max_bat_vel
                "\"MAX_HAND_VEL\" REAL NOT NULL ," + // 5: max_hand_vel
                "\"IMPACT_VEL\" REAL NOT NULL ," + // 6: impact_vel
                "\"IMPACT_AZIMUTH\" REAL NOT NULL ," + // 7: impact_azimuth
                "\"TIME_TO_IMPACT\" INTEGER NOT NULL ," + // 8: time_to_impact
                "\"TIME_IN_ZONE\" INTEGER NOT NULL ," + // 9: time_in_zone
                "\"TIME_TO_MAX_BAT\" INTEGER NOT NULL ," + // 10: time_to_max_bat
                "\"TIME_TO_MAX_HAND\" INTEGER NOT NULL ," + // 11: time_to_max_hand
                "\"IMPACT_DETECTED\" INTEGER NOT NULL ," + // 12: impact_detected
                "\"DEVICE_CREATED\" INTEGER NOT NULL ," + // 13: device_created
                "\"CLUB_POSITION_Y\" REAL NOT NULL ," + // 14: club_position_y
                "\"HIT_TYPE\" INTEGER NOT NULL ," + // 15: hit_type
                "\"HIT_DIRECTION\" INTEGER NOT NULL ," + // 16: hit_direction
                "\"BALL_EXIT_SPEED\" REAL NOT NULL ," + // 17: ball_exit_speed
                "\"ATTACK_ANGLE\" REAL NOT NULL ," + // 18: attack_angle
                "\"PRIMARY_SPORT\" INTEGER NOT NULL ," + // 19: primary_sport
                "\"_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 20: _id
                "\"L_ID\" INTEGER NOT NULL ," + // 21: l_id
                "\"S_ID\" INTEGER NOT NULL ," + // 22: s_id
                "\"S_USER_ID\" INTEGER NOT NULL ," + // 23: s_user_id
                "\"USER_ID\" INTEGER NOT NULL ," + // 24: user_id
                "\"CLIENT_CREATED\" INTEGER NOT NULL ," + // 25: client_created
                "\"SWING_TYPE\" INTEGER NOT NULL ," + // 26: swing_type
                "\"CLUB_TYPE_1\" INTEGER NOT NULL ," + // 27: club_type_1
                "\"CLUB_TYPE_2\" INTEGER NOT NULL ," + // 28: club_type_2
                "\"CLUB_SHAFT_1\" INTEGER NOT NULL ," + // 29: club_shaft_1
                "\"CLUB_SHAFT_2\" INTEGER NOT NULL ," + // 30: club_shaft_2
                "\"CLUB_LENGTH\" REAL NOT NULL ," + // 31: club_length
                "\"CLUB_POSTURE\" REAL NOT NULL ," + // 32: club_posture
                "\"CLUB_POSITION\" REAL NOT NULL ," + // 33: club_position
                "\"HAND\" INTEGER NOT NULL ," + // 34: hand
                "\"USER_HEIGHT\" REAL NOT NULL ," + // 35: user_height
                "\"GEO_LON\" REAL NOT NULL ," + // 36: geo_lon
                "\"GEO_LAT\" REAL NOT NULL ," + // 37: geo_lat
                "\"YEAR\" INTEGER NOT NULL ," + // 38: year
                "\"MONTH\" INTEGER NOT NULL ," + // 39: month
                "\"DAY\" INTEGER NOT NULL ," + // 40: day
                "\"FACE_ANGLE\" REAL NOT NULL ," + // 41: face_angle
                "\"IS_HIP_OPEN\" INTEGER NOT NULL ," + // 42: is_hip_open
                "\"IS_FAVORITE\" INTEGER NOT NULL ," + // 43: is_favorite
                "\"IS_SAVE\" INTEGER NOT NULL ," + // 44: is_save
                "\"SCORE\" REAL NOT NULL ," + // 45: score
                "\"HAS_VIDEO\" INTEGER NOT NULL ," + // 46: has_video
                "\"MAKER_ID\" INTEGER NOT NULL ," + // 47: maker_id
                "\"MODEL_ID\" INTEGER NOT NULL ," + // 48: model_id
                "\"CLIENT_HOUR\" INTEGER NOT NULL );"); // 49: client_hour
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"swings\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Swing entity) {
        // greenDAO reuses the same compiled statement across entities, and a binding stays in
        // place until it is cleared. Without this call, a previous entity's _id would still be
        // bound at position 21 when the current _id is null.
        stmt.clearBindings();
        // SQLite bind positions start at 1, so the property with ordinal n is bound at n + 1. Here
        // pre_impact_bat_vel (ordinal 0) goes to position 1.
        stmt.bindDouble(1, entity.getPre_impact_bat_vel());
        stmt.bindDouble(2, entity.getPre_impact_hand_vel());
        stmt.bindDouble(3, entity.getPost_impact_bat_vel());
        stmt.bindDouble(4, entity.getPost_impact_hand_vel());
        stmt.bindDouble(5, entity.getMax_bat_vel());
        stmt.bindDouble(6, entity.getMax_hand_vel());
        stmt.bindDouble(7, entity.getImpact_vel());
        stmt.bindDouble(8, entity.getImpact_azimuth());
        // The int getters widen to long for bindLong, and SQLite stores all of them as INTEGER.
        stmt.bindLong(9, entity.getTime_to_impact());
        stmt.bindLong(10, entity.getTime_in_zone());
        stmt.bindLong(11, entity.getTime_to_max_bat());
        stmt.bindLong(12, entity.getTime_to_max_hand());
        stmt.bindLong(13, entity.getImpact_detected());
        stmt.bindLong(14, entity.getDevice_created());
        stmt.bindDouble(15, entity.getClub_position_y());
        stmt.bindLong(16, entity.getHit_type());
        stmt.bindLong(17, entity.getHit_direction());
        stmt.bindDouble(18, entity.getBall_exit_speed());
        stmt.bindDouble(19, entity.getAttack_angle());
        stmt.bindLong(20, entity.getPrimary_sport());
 
        // The key is the only value read as a nullable object, so it needs a null check before
        // binding.
        Long _id = entity.get_id();
        if (_id != null) {
            // Binding happens only when an id exists. For a new entity, position 21 stays NULL
            // after clearBindings, which makes SQLite generate the key on insert.
            stmt.bindLong(21, _id);
        }
        stmt.bindLong(22, entity.getL_id());
        stmt.bindLong(23, entity.getS_id());
        stmt.bindLong(24, entity.getS_user_id());
        stmt.bindLong(25, entity.getUser_id());
        stmt.bindLong(26, entity.getClient_created());
        stmt.bindLong(27, entity.getSwing_type());
        stmt.bindLong(28, entity.getClub_type_1());
        stmt.bindLong(29, entity.getClub_type_2());
        stmt.bindLong(30, entity.getClub_shaft_1());
        stmt.bindLong(31, entity.getClub_shaft_2());
        stmt.bindDouble(32, entity.getClub_length());
        stmt.bindDouble(33, entity.getClub_posture());
        stmt.bindDouble(34, entity.getClub_position());
        stmt.bindLong(35, entity.getHand());
        // The float user_height widens to double for bindDouble, and readEntity narrows it back
        // with getFloat.
        stmt.bindDouble(36, entity.getUser_height());
        stmt.bindDouble(37, entity.getGeo_lon());
        stmt.bindDouble(38, entity.getGeo_lat());
        stmt.bindLong(39, entity.getYear());
        stmt.bindLong(40, entity.getMonth());
        stmt.bindLong(41, entity.getDay());
        stmt.bindDouble(42, entity.getFace_angle());
        stmt.bindLong(43, entity.getIs_hip_open());
        stmt.bindLong(44, entity.getIs_favorite());
        stmt.bindLong(45, entity.getIs_save());
        stmt.bindDouble(46, entity.getScore());
        // Converts the boolean to the 1/0 integer form. For example, true binds 1L, and readEntity
        // turns any non-zero value back into true.
        stmt.bindLong(47, entity.getHas_video() ? 1L: 0L);
        stmt.bindLong(48, entity.getMaker_id());
        stmt.bindLong(49, entity.getModel_id());
        stmt.bindLong(50, entity.getClient_hour());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, 20 past the start of this table's columns. For example, with
        // offset 0 it reads column 20, and with offset 5 it reads column 25. A NULL column gives
        // null instead of the 0 that getLong would return.
        return cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20);
    }    

    /** @inheritdoc */
    @Override
    public Swing readEntity(Cursor cursor, int offset) {
        // The arguments are positional and must follow Swing's constructor order, which matches
        // the column order. Many neighbours share a type, such as eight doubles in a row, so a
        // swap would still compile but load the wrong values.
        Swing entity = new Swing( //
            cursor.getDouble(offset + 0), // pre_impact_bat_vel
            cursor.getDouble(offset + 1), // pre_impact_hand_vel
            cursor.getDouble(offset + 2), // post_impact_bat_vel
            cursor.getDouble(offset + 3), // post_impact_hand_vel
            cursor.getDouble(offset + 4), // max_bat_vel
            cursor.getDouble(offset + 5), // max_hand_vel
            cursor.getDouble(offset + 6), // impact_vel
            cursor.getDouble(offset + 7), // impact_azimuth
            cursor.getInt(offset + 8), // time_to_impact
            cursor.getInt(offset + 9), // time_in_zone
            cursor.getInt(offset + 10), // time_to_max_bat
            cursor.getInt(offset + 11), // time_to_max_hand
            cursor.getInt(offset + 12), // impact_detected
            cursor.getLong(offset + 13), // device_created
            cursor.getDouble(offset + 14), // club_position_y
            cursor.getInt(offset + 15), // hit_type
            cursor.getInt(offset + 16), // hit_direction
            cursor.getDouble(offset + 17), // ball_exit_speed
            cursor.getDouble(offset + 18), // attack_angle
            cursor.getInt(offset + 19), // primary_sport
            cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20), // _id
            cursor.getLong(offset + 21), // l_id
            cursor.getLong(offset + 22), // s_id
            cursor.getLong(offset + 23), // s_user_id
            cursor.getLong(offset + 24), // user_id
            cursor.getLong(offset + 25), // client_created
            cursor.getInt(offset + 26), // swing_type
            cursor.getInt(offset + 27), // club_type_1
            cursor.getInt(offset + 28), // club_type_2
            cursor.getInt(offset + 29), // club_shaft_1
            cursor.getInt(offset + 30), // club_shaft_2
            cursor.getDouble(offset + 31), // club_length
            cursor.getDouble(offset + 32), // club_posture
            cursor.getDouble(offset + 33), // club_position
            cursor.getInt(offset + 34), // hand
            cursor.getFloat(offset + 35), // user_height
            cursor.getDouble(offset + 36), // geo_lon
            cursor.getDouble(offset + 37), // geo_lat
            cursor.getInt(offset + 38), // year
            cursor.getInt(offset + 39), // month
            cursor.getInt(offset + 40), // day
            cursor.getDouble(offset + 41), // face_angle
            cursor.getInt(offset + 42), // is_hip_open
            cursor.getInt(offset + 43), // is_favorite
            cursor.getInt(offset + 44), // is_save
            cursor.getDouble(offset + 45), // score
            cursor.getShort(offset + 46) != 0, // has_video
            cursor.getInt(offset + 47), // maker_id
            cursor.getInt(offset + 48), // model_id
            cursor.getLong(offset + 49) // client_hour
        );
        // Returns a new entity that is filled in completely, including the key when the _id column
        // is not NULL.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Swing entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same offsets as the
        // constructing overload. The framework uses this to refresh an instance it already holds
        // rather than creating a new one.
        entity.setPre_impact_bat_vel(cursor.getDouble(offset + 0));
        entity.setPre_impact_hand_vel(cursor.getDouble(offset + 1));
        entity.setPost_impact_bat_vel(cursor.getDouble(offset + 2));
        entity.setPost_impact_hand_vel(cursor.getDouble(offset + 3));
        entity.setMax_bat_vel(cursor.getDouble(offset + 4));
        entity.setMax_hand_vel(cursor.getDouble(offset + 5));
        entity.setImpact_vel(cursor.getDouble(offset + 6));
        entity.setImpact_azimuth(cursor.getDouble(offset + 7));
        entity.setTime_to_impact(cursor.getInt(offset + 8));
        entity.setTime_in_zone(cursor.getInt(offset + 9));
        entity.setTime_to_max_bat(cursor.getInt(offset + 10));
        entity.setTime_to_max_hand(cursor.getInt(offset + 11));
        entity.setImpact_detected(cursor.getInt(offset + 12));
        entity.setDevice_created(cursor.getLong(offset + 13));
        entity.setClub_position_y(cursor.getDouble(offset + 14));
        entity.setHit_type(cursor.getInt(offset + 15));
        entity.setHit_direction(cursor.getInt(offset + 16));
        entity.setBall_exit_speed(cursor.getDouble(offset + 17));
        entity.setAttack_angle(cursor.getDouble(offset + 18));
        entity.setPrimary_sport(cursor.getInt(offset + 19));
        // The same null check as readKey, so an entity can hold a null key here too.
        entity.set_id(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
        entity.setL_id(cursor.getLong(offset + 21));
        entity.setS_id(cursor.getLong(offset + 22));
        entity.setS_user_id(cursor.getLong(offset + 23));
        entity.setUser_id(cursor.getLong(offset + 24));
        entity.setClient_created(cursor.getLong(offset + 25));
        entity.setSwing_type(cursor.getInt(offset + 26));
        entity.setClub_type_1(cursor.getInt(offset + 27));
        entity.setClub_type_2(cursor.getInt(offset + 28));
        entity.setClub_shaft_1(cursor.getInt(offset + 29));
        entity.setClub_shaft_2(cursor.getInt(offset + 30));
        entity.setClub_length(cursor.getDouble(offset + 31));
        entity.setClub_posture(cursor.getDouble(offset + 32));
        entity.setClub_position(cursor.getDouble(offset + 33));
        entity.setHand(cursor.getInt(offset + 34));
        entity.setUser_height(cursor.getFloat(offset + 35));
        entity.setGeo_lon(cursor.getDouble(offset + 36));
        entity.setGeo_lat(cursor.getDouble(offset + 37));
        entity.setYear(cursor.getInt(offset + 38));
        entity.setMonth(cursor.getInt(offset + 39));
        entity.setDay(cursor.getInt(offset + 40));
        entity.setFace_angle(cursor.getDouble(offset + 41));
        entity.setIs_hip_open(cursor.getInt(offset + 42));
        entity.setIs_favorite(cursor.getInt(offset + 43));
        entity.setIs_save(cursor.getInt(offset + 44));
        entity.setScore(cursor.getDouble(offset + 45));
        // Any non-zero stored value gives true. getShort is enough because bindValues only ever
        // writes 0 or 1.
        entity.setHas_video(cursor.getShort(offset + 46) != 0);
        entity.setMaker_id(cursor.getInt(offset + 47));
        entity.setModel_id(cursor.getInt(offset + 48));
        entity.setClient_hour(cursor.getLong(offset + 49));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Swing entity, long rowId) {
        // Called after an insert with the row id SQLite assigned. Storing it in the entity lets
        // later updates and deletes that go through getKey find the row.
        entity.set_id(rowId);
        // The same row id is returned as the key that the framework records for this entity.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Swing entity) {
        // A null entity gives a null key instead of throwing. A new, not yet inserted entity also
        // gives null, because its _id is still null.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true allows greenDAO to run UPDATE statements for this entity type.
        return true;
    }

}
