/*
 * Maps the SQLite table "user" to User objects for greenDAO's AbstractDao, whose insert, update,
 * load and key logic calls the overrides below. All 63 columns share one fixed order: the Property
 * ordinals, the CREATE TABLE column list, the cursor positions in readKey and both readEntity
 * methods (offset plus ordinal), and the statement slots in bindValues (ordinal plus one). Writes
 * go from entity to statement through bindValues, reads go from cursor to entity through
 * readEntity, and after an insert the new row id flows back into the entity through
 * updateKeyAfterInsert. Object fields map to nullable columns, primitive fields to NOT NULL
 * columns, and booleans are stored as 1 or 0, so adding or moving a column means editing all of
 * these places in the same order.
 */
package com.ixbetia.eagle.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "user".
*/
public class UserDao extends AbstractDao<User, Long> {

    /**
     * Unquoted table name. createTable and dropTable build their SQL from a quoted literal of the
     * same name rather than from this constant, so a rename must touch both.
     */
    public static final String TABLENAME = "user";

    /**
     * Properties of entity User, one per table column.
     */
    public static class Properties {
        /**
         * Each Property takes, in order: ordinal, Java type, entity property name, primary-key
         * flag and column name. The ordinal must equal the column's position in createTable,
         * because readEntity reads column offset + ordinal and bindValues writes slot ordinal + 1.
         * These constants are what query builders compare against, for example a condition on
         * Email filters on the EMAIL column.
         */
        public final static Property Grip_position_y = new Property(0, float.class, "grip_position_y", false, "GRIP_POSITION_Y");
        public final static Property Primary_sport = new Property(1, int.class, "primary_sport", false, "PRIMARY_SPORT");
        public final static Property Baseball_team_id = new Property(2, int.class, "baseball_team_id", false, "BASEBALL_TEAM_ID");
        /**
         * The only property flagged as primary key. Its boxed Long type lets a new entity carry
         * null so that SQLite assigns the id on insert.
         */
        public final static Property Id = new Property(3, Long.class, "id", true, "ID");
        public final static Property Uuid = new Property(4, String.class, "uuid", false, "UUID");
        public final static Property Email = new Property(5, String.class, "email", false, "EMAIL");
        public final static Property S_id = new Property(6, long.class, "s_id", false, "S_ID");
        public final static Property Handstyle = new Property(7, int.class, "handstyle", false, "HANDSTYLE");
        public final static Property Handindex1 = new Property(8, int.class, "handindex1", false, "HANDINDEX1");
        public final static Property Handindex2 = new Property(9, int.class, "handindex2", false, "HANDINDEX2");
        public final static Property Grip_posture = new Property(10, float.class, "grip_posture", false, "GRIP_POSTURE");
        public final static Property Grip_position = new Property(11, float.class, "grip_position", false, "GRIP_POSITION");
        public final static Property Last_sync_time = new Property(12, long.class, "last_sync_time", false, "LAST_SYNC_TIME");
        public final static Property Video_record = new Property(13, int.class, "video_record", false, "VIDEO_RECORD");
        public final static Property Is_autosave = new Property(14, int.class, "is_autosave", false, "IS_AUTOSAVE");
        public final static Property Is_autocomment = new Property(15, int.class, "is_autocomment", false, "IS_AUTOCOMMENT");
        public final static Property Sound_direct_promot = new Property(16, int.class, "sound_direct_promot", false, "SOUND_DIRECT_PROMOT");
        public final static Property Tips_promot = new Property(17, int.class, "tips_promot", false, "TIPS_PROMOT");
        public final static Property Is_phone_timer = new Property(18, int.class, "is_phone_timer", false, "IS_PHONE_TIMER");
        public final static Property Power_save = new Property(19, int.class, "power_save", false, "POWER_SAVE");
        public final static Property Auth_status = new Property(20, int.class, "auth_status", false, "AUTH_STATUS");
        public final static Property Goals = new Property(21, String.class, "goals", false, "GOALS");
        public final static Property Need_settings = new Property(22, int.class, "need_settings", false, "NEED_SETTINGS");
        public final static Property Generated_id = new Property(23, long.class, "generated_id", false, "GENERATED_ID");
        public final static Property Master_user_id = new Property(24, long.class, "master_user_id", false, "MASTER_USER_ID");
        public final static Property Connected = new Property(25, int.class, "connected", false, "CONNECTED");
        public final static Property Ready_to_swing = new Property(26, int.class, "ready_to_swing", false, "READY_TO_SWING");
        public final static Property Connection_confirmed = new Property(27, int.class, "connection_confirmed", false, "CONNECTION_CONFIRMED");
        public final static Property Synced = new Property(28, int.class, "synced", false, "SYNCED");
        public final static Property Pinyin = new Property(29, String.class, "pinyin", false, "PINYIN");
        public final static Property User_role = new Property(30, int.class, "user_role", false, "USER_ROLE");
        public final static Property Created_at = new Property(31, String.class, "created_at", false, "CREATED_AT");
        public final static Property Updated_at = new Property(32, String.class, "updated_at", false, "UPDATED_AT");
        public final static Property First_name = new Property(33, String.class, "first_name", false, "FIRST_NAME");
        public final static Property Last_name = new Property(34, String.class, "last_name", false, "LAST_NAME");
        public final static Property Height = new Property(35, float.class, "height", false, "HEIGHT");
        public final static Property Birth_year = new Property(36, int.class, "birth_year", false, "BIRTH_YEAR");
        public final static Property Gender = new Property(37, int.class, "gender", false, "GENDER");
        public final static Property Handed = new Property(38, int.class, "handed", false, "HANDED");
        public final static Property Impact_detect = new Property(39, String.class, "impact_detect", false, "IMPACT_DETECT");
        public final static Property User_image_file_name = new Property(40, String.class, "user_image_file_name", false, "USER_IMAGE_FILE_NAME");
        public final static Property Versions = new Property(41, String.class, "versions", false, "VERSIONS");
        public final static Property Language = new Property(42, String.class, "language", false, "LANGUAGE");
        public final static Property Timezone = new Property(43, String.class, "timezone", false, "TIMEZONE");
        public final static Property Flags = new Property(44, String.class, "flags", false, "FLAGS");
        public final static Property Authentication_token = new Property(45, String.class, "authentication_token", false, "AUTHENTICATION_TOKEN");
        public final static Property Profile = new Property(46, String.class, "profile", false, "PROFILE");
        public final static Property Avatar_url = new Property(47, String.class, "avatar_url", false, "AVATAR_URL");
        public final static Property Large_avatar_url = new Property(48, String.class, "large_avatar_url", false, "LARGE_AVATAR_URL");
        /**
         * Primitive boolean, so the column is NOT NULL and always holds 1 or 0. Compare
         * Test_account below, which is a boxed Boolean and may be NULL.
         */
        public final static Property Facebook_connected = new Property(49, boolean.class, "facebook_connected", false, "FACEBOOK_CONNECTED");
        public final static Property Wechat_connected = new Property(50, boolean.class, "wechat_connected", false, "WECHAT_CONNECTED");
        public final static Property Handicap_style = new Property(51, int.class, "handicap_style", false, "HANDICAP_STYLE");
        public final static Property Handicap_style_1 = new Property(52, int.class, "handicap_style_1", false, "HANDICAP_STYLE_1");
        public final static Property Handicap_style_2 = new Property(53, int.class, "handicap_style_2", false, "HANDICAP_STYLE_2");
        public final static Property Auto_save = new Property(54, int.class, "auto_save", false, "AUTO_SAVE");
        public final static Property Auto_comment = new Property(55, int.class, "auto_comment", false, "AUTO_COMMENT");
        public final static Property Sound_effect = new Property(56, int.class, "sound_effect", false, "SOUND_EFFECT");
        public final static Property Text_hint = new Property(57, int.class, "text_hint", false, "TEXT_HINT");
        public final static Property Unit = new Property(58, int.class, "unit", false, "UNIT");
        public final static Property User_image_content_type = new Property(59, String.class, "user_image_content_type", false, "USER_IMAGE_CONTENT_TYPE");
        public final static Property User_image_file_size = new Property(60, int.class, "user_image_file_size", false, "USER_IMAGE_FILE_SIZE");
        public final static Property User_image_fingerprint = new Property(61, String.class, "user_image_fingerprint", false, "USER_IMAGE_FINGERPRINT");
        /**
         * Boxed Boolean, the last ordinal, 62, so its statement slot is 63. Null, true and false
         * are all distinct states here, and they round-trip as NULL, 1 and 0.
         */
        public final static Property Test_account = new Property(62, Boolean.class, "test_account", false, "TEST_ACCOUNT");
    };


    /**
     * The DaoConfig carries the table and column metadata the base class needs. This form has no
     * session, so nothing links the DAO to a DaoSession.
     */
    public UserDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument form, but the base class also keeps the DaoSession, tying this DAO
     * to that session's other DAOs.
     */
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "user" (, which
        // makes a repeat call on an existing table do nothing instead of failing. With false,
        // calling it when the table exists throws from execSQL.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals, noted as the trailing numbers.
        // Primitive-backed columns are NOT NULL and object-backed ones are nullable. ID is INTEGER
        // PRIMARY KEY AUTOINCREMENT, so a NULL id on insert gets a fresh row id that never reuses
        // an id from a deleted row. Identifiers are double-quoted so they are taken as literal
        // names.
        db.execSQL("CREATE TABLE " + constraint + "\"user\" (" + //
                "\"GRIP_POSITION_Y\" REAL NOT NULL ," + // 0: grip_position_y
                "\"PRIMARY_SPORT\" INTEGER NOT NULL ," + // 1: primary_sport
                "\"BASEBALL_TEAM_ID\" INTEGER NOT NULL ," + // 2: baseball_team_id
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 3: id
                "\"UUID\" TEXT," + // 4: uuid
                "\"EMAIL\" TEXT," + // 5: email
                "\"S_ID\" INTEGER NOT NULL ," + // 6: s_id
                "\"HANDSTYLE\" INTEGER NOT NULL ," + // 7: handstyle
                "\"HANDINDEX1\" INTEGER NOT NULL ," + // 8: handindex1
                "\"HANDINDEX2\" INTEGER NOT NULL ," + // 9: handindex2
                "\"GRIP_POSTURE\" REAL NOT NULL ," + // 10: grip_posture
                "\"GRIP_POSITION\" REAL NOT NULL ," + // 11: grip_position
                "\"LAST_SYNC_TIME\" INTEGER NOT NULL ," + // 12: last_sync_time
                "\"VIDEO_RECORD\" INTEGER NOT NULL ," + // 13: video_record
                "\"IS_AUTOSAVE\" INTEGER NOT NULL ," + // 14: is_autosave
                "\"IS_AUTOCOMMENT\" INTEGER NOT NULL ," + // 15: is_autocomment
                "\"SOUND_DIRECT_PROMOT\" INTEGER NOT NULL ," + // 16: sound_direct_promot
                "\"TIPS_PROMOT\" INTEGER NOT NULL ," + // 17: tips_promot
                "\"IS_PHONE_TIMER\" INTEGER NOT NULL ," + // 18: is_phone_timer
                "\"POWER_SAVE\" INTEGER NOT NULL ," + // 19: power_save
                "\"AUTH_STATUS\" INTEGER NOT NULL ," + // 20: auth_status
                "\"GOALS\" TEXT," + // 21: goals
                "\"NEED_SETTINGS\" INTEGER NOT NULL ," + // 22: need_settings
                "\"GENERATED_ID\" INTEGER NOT NULL ," + // 23: generated_id
                "\"MASTER_USER_ID\" INTEGER NOT NULL ," + // 24: master_user_id
                "\"CONNECTED\" INTEGER NOT NULL ," + // 25: connected
                "\"READY_TO_SWING\" INTEGER NOT NULL ," + // 26: ready_to_swing
                "\"CONNECTION_CONFIRMED\" INTEGER NOT NULL ," + // 27: connection_confirmed
                "\"SYNCED\" INTEGER NOT NULL ," + // 28: synced
                "\"PINYIN\" TEXT," + // 29: pinyin
                "\"USER_ROLE\" INTEGER NOT NULL ," + // 30: user_role
                "\"CREATED_AT\" TEXT," + // 31: created_at
                "\"UPDATED_AT\" TEXT," + // 32: updated_at
                "\"FIRST_NAME\" TEXT," + // 33: first_name
                "\"LAST_NAME\" TEXT," + // 34: last_name
                "\"HEIGHT\" REAL NOT NULL ," + // 35: height
                "\"BIRTH_YEAR\" INTEGER NOT NULL ," + // 36: birth_year
                "\"GENDER\" INTEGER NOT NULL ," + // 37: gender
                "\"HANDED\" INTEGER NOT NULL ," + // 38: handed
                "\"IMPACT_DETECT\" TEXT," + // 39: impact_detect
                "\"USER_IMAGE_FILE_NAME\" TEXT," + // 40: user_image_file_name
                "\"VERSIONS\" TEXT," + // 41: versions
                "\"LANGUAGE\" TEXT," + // 42: language
                "\"TIMEZONE\" TEXT," + // 43: timezone
                "\"FLAGS\" TEXT," + // 44: flags
                "\"AUTHENTICATION_TOKEN\" TEXT," + // 45: authentication_token
                "\"PROFILE\" TEXT," + // 46: profile
                "\"AVATAR_URL\" TEXT," + // 47: avatar_url
                "\"LARGE_AVATAR_URL\" TEXT," + // 48: large_avatar_url
                "\"FACEBOOK_CONNECTED\" INTEGER NOT NULL ," + // 49: facebook_connected
                "\"WECHAT_CONNECTED\" INTEGER NOT NULL ," + // 50: wechat_connected
                "\"HANDICAP_STYLE\" INTEGER NOT NULL ," + // 51: handicap_style
                "\"HANDICAP_STYLE_1\" INTEGER NOT NULL ," + // 52: handicap_style_1
                "\"HANDICAP_STYLE_2\" INTEGER NOT NULL ," + // 53: handicap_style_2
                "\"AUTO_SAVE\" INTEGER NOT NULL ," + // 54: auto_save
                "\"AUTO_COMMENT\" INTEGER NOT NULL ," + // 55: auto_comment
                "\"SOUND_EFFECT\" INTEGER NOT NULL ," + // 56: sound_effect
                "\"TEXT_HINT\" INTEGER NOT NULL ," + // 57: text_hint
                "\"UNIT\" INTEGER NOT NULL ," + // 58: unit
                "\"USER_IMAGE_CONTENT_TYPE\" TEXT," + // 59: user_image_content_type
                "\"USER_IMAGE_FILE_SIZE\" INTEGER NOT NULL ," + // 60: user_image_file_size
                "\"USER_IMAGE_FINGERPRINT\" TEXT," + // 61: user_image_fingerprint
                "\"TEST_ACCOUNT\" INTEGER);"); // 62: test_account
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS "user", which is a no-op when the
        // table is absent. With false, dropping a missing table makes execSQL throw. Dropping
        // deletes every stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"user\"";
        db.execSQL(sql);
    }

    /**
     * Called by the base class before running its insert or update statement for one entity.
     * Statement slots are 1-based, so the value at ordinal n goes to slot n + 1. For example, the
     * email at ordinal 5 goes to slot 6, and test_account at ordinal 62 goes to slot 63.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, User entity) {
        // Statements are reused across entities, and null fields below are skipped rather than
        // bound. Clearing first makes every skipped slot NULL; without it, a null email would
        // silently keep the previous entity's email.
        stmt.clearBindings();
        // Float getters are widened to double for bindDouble and read back with getFloat, so the
        // stored value returns unchanged as a float.
        stmt.bindDouble(1, entity.getGrip_position_y());
        stmt.bindLong(2, entity.getPrimary_sport());
        stmt.bindLong(3, entity.getBaseball_team_id());
 
        // A null id leaves slot 4 as NULL, which makes SQLite assign a new row id on insert. A set
        // id is written as is and must not collide with an existing row on a plain insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(4, id);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(5, uuid);
        }
 
        // Same pattern for each String field: null leaves the slot NULL, non-null is bound as
        // text. An empty string is stored as empty text, not NULL, and reads back as empty.
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(6, email);
        }
        // Primitive fields always bind, with no null check, which satisfies the NOT NULL
        // constraint on their columns. int values are widened to long for bindLong.
        stmt.bindLong(7, entity.getS_id());
        stmt.bindLong(8, entity.getHandstyle());
        stmt.bindLong(9, entity.getHandindex1());
        stmt.bindLong(10, entity.getHandindex2());
        stmt.bindDouble(11, entity.getGrip_posture());
        stmt.bindDouble(12, entity.getGrip_position());
        stmt.bindLong(13, entity.getLast_sync_time());
        stmt.bindLong(14, entity.getVideo_record());
        stmt.bindLong(15, entity.getIs_autosave());
        stmt.bindLong(16, entity.getIs_autocomment());
        stmt.bindLong(17, entity.getSound_direct_promot());
        stmt.bindLong(18, entity.getTips_promot());
        stmt.bindLong(19, entity.getIs_phone_timer());
        stmt.bindLong(20, entity.getPower_save());
        stmt.bindLong(21, entity.getAuth_status());
 
        String goals = entity.getGoals();
        if (goals != null) {
            stmt.bindString(22, goals);
        }
        stmt.bindLong(23, entity.getNeed_settings());
        stmt.bindLong(24, entity.getGenerated_id());
        stmt.bindLong(25, entity.getMaster_user_id());
        stmt.bindLong(26, entity.getConnected());
        stmt.bindLong(27, entity.getReady_to_swing());
        stmt.bindLong(28, entity.getConnection_confirmed());
        stmt.bindLong(29, entity.getSynced());
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(30, pinyin);
        }
        stmt.bindLong(31, entity.getUser_role());
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(32, created_at);
        }
 
        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(33, updated_at);
        }
 
        String first_name = entity.getFirst_name();
        if (first_name != null) {
            stmt.bindString(34, first_name);
        }
 
        String last_name = entity.getLast_name();
        if (last_name != null) {
            stmt.bindString(35, last_name);
        }
        stmt.bindDouble(36, entity.getHeight());
        stmt.bindLong(37, entity.getBirth_year());
        stmt.bindLong(38, entity.getGender());
        stmt.bindLong(39, entity.getHanded());
 
        String impact_detect = entity.getImpact_detect();
        if (impact_detect != null) {
            stmt.bindString(40, impact_detect);
        }
 
        String user_image_file_name = entity.getUser_image_file_name();
        if (user_image_file_name != null) {
            stmt.bindString(41, user_image_file_name);
        }
 
        String versions = entity.getVersions();
        if (versions != null) {
            stmt.bindString(42, versions);
        }
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(43, language);
        }
 
        String timezone = entity.getTimezone();
        if (timezone != null) {
            stmt.bindString(44, timezone);
        }
 
        String flags = entity.getFlags();
        if (flags != null) {
            stmt.bindString(45, flags);
        }
 
        String authentication_token = entity.getAuthentication_token();
        if (authentication_token != null) {
            stmt.bindString(46, authentication_token);
        }
 
        String profile = entity.getProfile();
        if (profile != null) {
            stmt.bindString(47, profile);
        }
 
        String avatar_url = entity.getAvatar_url();
        if (avatar_url != null) {
            stmt.bindString(48, avatar_url);
        }
 
        String large_avatar_url = entity.getLarge_avatar_url();
        if (large_avatar_url != null) {
            stmt.bindString(49, large_avatar_url);
        }
        // Booleans become 1L or 0L. readEntity turns any nonzero value back into true, so a stored
        // 1 round-trips as true and 0 as false.
        stmt.bindLong(50, entity.getFacebook_connected() ? 1L: 0L);
        stmt.bindLong(51, entity.getWechat_connected() ? 1L: 0L);
        stmt.bindLong(52, entity.getHandicap_style());
        stmt.bindLong(53, entity.getHandicap_style_1());
        stmt.bindLong(54, entity.getHandicap_style_2());
        stmt.bindLong(55, entity.getAuto_save());
        stmt.bindLong(56, entity.getAuto_comment());
        stmt.bindLong(57, entity.getSound_effect());
        stmt.bindLong(58, entity.getText_hint());
        stmt.bindLong(59, entity.getUnit());
 
        String user_image_content_type = entity.getUser_image_content_type();
        if (user_image_content_type != null) {
            stmt.bindString(60, user_image_content_type);
        }
        stmt.bindLong(61, entity.getUser_image_file_size());
 
        String user_image_fingerprint = entity.getUser_image_fingerprint();
        if (user_image_fingerprint != null) {
            stmt.bindString(62, user_image_fingerprint);
        }
 
        // The nullable Boolean gets three outcomes: null skips the bind so the column is NULL,
        // true binds 1 and false binds 0. For example, an entity with test_account false stores 0,
        // not NULL.
        Boolean test_account = entity.getTest_account();
        if (test_account != null) {
            stmt.bindLong(63, test_account ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at ordinal 3, so with offset 0 the id is read from column 3, and with
        // offset 5, when other columns come first in the row, from column 8. A NULL id yields null
        // rather than the 0 that getLong would give.
        return cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3);
    }    

    /**
     * Builds a new User from the row whose columns start at offset. The constructor arguments
     * follow the same ordinal order as the Properties, so a mismatch would shift every later value
     * into the wrong field.
     */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull first so that a NULL becomes a Java null.
        // Primitive columns are read directly because their NOT NULL constraint rules out NULL
        // there. Boolean columns use getShort != 0, and the last argument maps NULL to a null
        // Boolean and otherwise to a nonzero check.
        User entity = new User( //
            cursor.getFloat(offset + 0), // grip_position_y
            cursor.getInt(offset + 1), // primary_sport
            cursor.getInt(offset + 2), // baseball_team_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // uuid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // email
            cursor.getLong(offset + 6), // s_id
            cursor.getInt(offset + 7), // handstyle
            cursor.getInt(offset + 8), // handindex1
            cursor.getInt(offset + 9), // handindex2
            cursor.getFloat(offset + 10), // grip_posture
            cursor.getFloat(offset + 11), // grip_position
            cursor.getLong(offset + 12), // last_sync_time
            cursor.getInt(offset + 13), // video_record
            cursor.getInt(offset + 14), // is_autosave
            cursor.getInt(offset + 15), // is_autocomment
            cursor.getInt(offset + 16), // sound_direct_promot
            cursor.getInt(offset + 17), // tips_promot
            cursor.getInt(offset + 18), // is_phone_timer
            cursor.getInt(offset + 19), // power_save
            cursor.getInt(offset + 20), // auth_status
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // goals
            cursor.getInt(offset + 22), // need_settings
            cursor.getLong(offset + 23), // generated_id
            cursor.getLong(offset + 24), // master_user_id
            cursor.getInt(offset + 25), // connected
            cursor.getInt(offset + 26), // ready_to_swing
            cursor.getInt(offset + 27), // connection_confirmed
            cursor.getInt(offset + 28), // synced
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // pinyin
            cursor.getInt(offset + 30), // user_role
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // created_at
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // updated_at
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // first_name
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // last_name
            cursor.getFloat(offset + 35), // height
            cursor.getInt(offset + 36), // birth_year
            cursor.getInt(offset + 37), // gender
            cursor.getInt(offset + 38), // handed
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // impact_detect
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // user_image_file_name
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // versions
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // language
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // timezone
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // flags
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // authentication_token
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // profile
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // avatar_url
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // large_avatar_url
            cursor.getShort(offset + 49) != 0, // facebook_connected
            cursor.getShort(offset + 50) != 0, // wechat_connected
            cursor.getInt(offset + 51), // handicap_style
            cursor.getInt(offset + 52), // handicap_style_1
            cursor.getInt(offset + 53), // handicap_style_2
            cursor.getInt(offset + 54), // auto_save
            cursor.getInt(offset + 55), // auto_comment
            cursor.getInt(offset + 56), // sound_effect
            cursor.getInt(offset + 57), // text_hint
            cursor.getInt(offset + 58), // unit
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // user_image_content_type
            cursor.getInt(offset + 60), // user_image_file_size
            cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61), // user_image_fingerprint
            cursor.isNull(offset + 62) ? null : cursor.getShort(offset + 62) != 0 // test_account
        );
        // A fresh instance on each call; nothing here caches it. The base class decides whether to
        // reuse or attach entities.
        return entity;
    }
     
    /**
     * Refreshes an existing User in place from the row at offset, using the same column mapping as
     * the constructor form. Every field is overwritten, including nullable ones that become null
     * when their column is NULL, so no stale value from the old state survives.
     */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        entity.setGrip_position_y(cursor.getFloat(offset + 0));
        entity.setPrimary_sport(cursor.getInt(offset + 1));
        entity.setBaseball_team_id(cursor.getInt(offset + 2));
        // The id is reset from the row too, so reloading an entity from another row's cursor
        // changes its identity.
        entity.setId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setUuid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEmail(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setS_id(cursor.getLong(offset + 6));
        entity.setHandstyle(cursor.getInt(offset + 7));
        entity.setHandindex1(cursor.getInt(offset + 8));
        entity.setHandindex2(cursor.getInt(offset + 9));
        entity.setGrip_posture(cursor.getFloat(offset + 10));
        entity.setGrip_position(cursor.getFloat(offset + 11));
        entity.setLast_sync_time(cursor.getLong(offset + 12));
        entity.setVideo_record(cursor.getInt(offset + 13));
        entity.setIs_autosave(cursor.getInt(offset + 14));
        entity.setIs_autocomment(cursor.getInt(offset + 15));
        entity.setSound_direct_promot(cursor.getInt(offset + 16));
        entity.setTips_promot(cursor.getInt(offset + 17));
        entity.setIs_phone_timer(cursor.getInt(offset + 18));
        entity.setPower_save(cursor.getInt(offset + 19));
        entity.setAuth_status(cursor.getInt(offset + 20));
        entity.setGoals(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setNeed_settings(cursor.getInt(offset + 22));
        entity.setGenerated_id(cursor.getLong(offset + 23));
        entity.setMaster_user_id(cursor.getLong(offset + 24));
        entity.setConnected(cursor.getInt(offset + 25));
        entity.setReady_to_swing(cursor.getInt(offset + 26));
        entity.setConnection_confirmed(cursor.getInt(offset + 27));
        entity.setSynced(cursor.getInt(offset + 28));
        entity.setPinyin(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setUser_role(cursor.getInt(offset + 30));
        entity.setCreated_at(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setUpdated_at(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setFirst_name(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setLast_name(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setHeight(cursor.getFloat(offset + 35));
        entity.setBirth_year(cursor.getInt(offset + 36));
        entity.setGender(cursor.getInt(offset + 37));
        entity.setHanded(cursor.getInt(offset + 38));
        entity.setImpact_detect(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setUser_image_file_name(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setVersions(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setLanguage(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setTimezone(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setFlags(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setAuthentication_token(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setProfile(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setAvatar_url(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setLarge_avatar_url(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        // Any nonzero stored value reads as true, so 1 becomes true and 0 becomes false.
        entity.setFacebook_connected(cursor.getShort(offset + 49) != 0);
        entity.setWechat_connected(cursor.getShort(offset + 50) != 0);
        entity.setHandicap_style(cursor.getInt(offset + 51));
        entity.setHandicap_style_1(cursor.getInt(offset + 52));
        entity.setHandicap_style_2(cursor.getInt(offset + 53));
        entity.setAuto_save(cursor.getInt(offset + 54));
        entity.setAuto_comment(cursor.getInt(offset + 55));
        entity.setSound_effect(cursor.getInt(offset + 56));
        entity.setText_hint(cursor.getInt(offset + 57));
        entity.setUnit(cursor.getInt(offset + 58));
        entity.setUser_image_content_type(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setUser_image_file_size(cursor.getInt(offset + 60));
        entity.setUser_image_fingerprint(cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61));
        // Keeps the NULL / 0 / nonzero distinction: NULL gives a null Boolean, 0 gives false, and
        // any other value gives true.
        entity.setTest_account(cursor.isNull(offset + 62) ? null : cursor.getShort(offset + 62) != 0);
     }
    
    /**
     * Called by the base class after a successful insert with the row id SQLite returned. Storing
     * it on the entity makes a later update or delete of the same object address the row just
     * inserted. For example, inserting a User with a null id that SQLite assigns 42 leaves getId()
     * returning 42.
     */
    @Override
    protected Long updateKeyAfterInsert(User entity, long rowId) {
        // Overwrites any id the entity already had. When an id was bound explicitly, SQLite
        // returns that same value as the row id, so the two agree.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns the id that update and delete use to find the row. A null entity gives null instead
     * of throwing, and an entity not yet inserted also gives null because its id is unset.
     */
    @Override
    public Long getKey(User entity) {
        // The null guard covers a missing entity; a present entity with an unset id still returns
        // null from getId().
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * The base class reads this flag to decide whether User objects may be changed after loading
     * or inserting. Returning true permits changes such as the id write-back in
     * updateKeyAfterInsert.
     */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
