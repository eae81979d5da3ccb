/*
 * Maps Insight objects to rows of the INSIGHT SQLite table through the greenDAO AbstractDao base
 * class, keyed by a Long in column _ID. Properties fixes each field's ordinal and column name.
 * createTable lays the columns out in that same order, bindValues writes a field at statement
 * position ordinal + 1, and both readEntity methods read it at cursor column offset + ordinal.
 * These orderings must stay in step, so adding or moving a field means changing all of them
 * together. After an insert, updateKeyAfterInsert copies the new row id into the entity, and
 * getKey reads it back for later updates and deletes.
 */
package com.ixbetia.eagle.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "INSIGHT".
*/
public class InsightDao extends AbstractDao<Insight, Long> {

    /**
     * Table name as a constant; the SQL in createTable and dropTable spells the same name out
     * literally, so a rename needs edits in all three places.
     */
    public static final String TABLENAME = "INSIGHT";

    /**
     * Properties of entity Insight, referencing the column names.
    */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name;
         * only _id has the flag set. The ordinal is both the column's position in createTable and
         * the cursor offset used by readEntity.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property User_id = new Property(1, Long.class, "user_id", false, "USER_ID");
        public final static Property Monday = new Property(2, Long.class, "monday", false, "MONDAY");
        public final static Property Video_hash = new Property(3, String.class, "video_hash", false, "VIDEO_HASH");
        public final static Property Swings = new Property(4, Long.class, "swings", false, "SWINGS");
        public final static Property Views = new Property(5, Long.class, "views", false, "VIEWS");
        public final static Property Goal_score = new Property(6, Double.class, "goal_score", false, "GOAL_SCORE");
        public final static Property Consistency_score = new Property(7, Double.class, "consistency_score", false, "CONSISTENCY_SCORE");
        public final static Property Focus_score = new Property(8, Double.class, "focus_score", false, "FOCUS_SCORE");
        public final static Property Repeat_score = new Property(9, Double.class, "repeat_score", false, "REPEAT_SCORE");
        public final static Property Total_score = new Property(10, Double.class, "total_score", false, "TOTAL_SCORE");
        public final static Property Recommended_focus = new Property(11, String.class, "recommended_focus", false, "RECOMMENDED_FOCUS");
        public final static Property Recommended_focus_description = new Property(12, String.class, "recommended_focus_description", false, "RECOMMENDED_FOCUS_DESCRIPTION");
        public final static Property Top_stat = new Property(13, String.class, "top_stat", false, "TOP_STAT");
        public final static Property Top_stat_description = new Property(14, String.class, "top_stat_description", false, "TOP_STAT_DESCRIPTION");
        public final static Property Flashs = new Property(15, Long.class, "flashs", false, "FLASHS");
        /**
         * Ordinal 16 is the last one, so a full Insight row spans 17 cursor columns starting at
         * the offset passed to readEntity.
         */
        public final static Property _top_stat_metric_values = new Property(16, String.class, "_top_stat_metric_values", false, "_TOP_STAT_METRIC_VALUES");
    }


    /**
     * Builds the DAO without a session; the two-argument form below also passes the DaoSession to
     * the base class.
     */
    public InsightDao(DaoConfig config) {
        super(config);
    }
    
    public InsightDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _ID is nullable with no default, matching the boxed entity fields
        // where null maps to SQL NULL. AUTOINCREMENT makes SQLite pick a new, never-reused id
        // whenever _ID is NULL on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"INSIGHT\" (" +
                "\"_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"USER_ID\" INTEGER," + // 1: user_id
                "\"MONDAY\" INTEGER," + // 2: monday
                "\"VIDEO_HASH\" TEXT," + // 3: video_hash
                "\"SWINGS\" INTEGER," + // 4: swings
                "\"VIEWS\" INTEGER," + // 5: views
                "\"GOAL_SCORE\" REAL," + // 6: goal_score
                "\"CONSISTENCY_SCORE\" REAL," + // 7: consistency_score
                "\"FOCUS_SCORE\" REAL," + // 8: focus_score
                "\"REPEAT_SCORE\" REAL," + // 9: repeat_score
                "\"TOTAL_SCORE\" REAL," + // 10: total_score
                "\"RECOMMENDED_FOCUS\" TEXT," + // 11: recommended_focus
                "\"RECOMMENDED_FOCUS_DESCRIPTION\" TEXT," + // 12: recommended_focus_description
                "\"TOP_STAT\" TEXT," + // 13: top_stat
                "\"TOP_STAT_DESCRIPTION\" TEXT," + // 14: top_stat_description
                "\"FLASHS\" INTEGER," + // 15: flashs
                "\"_TOP_STAT_METRIC_VALUES\" TEXT);"); // 16: _top_stat_metric_values
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists, dropping a table that is absent makes SQLite raise an error; with it
        // the call is a no-op. Either way all stored insights are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INSIGHT\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Insight entity) {
        // Bindings on a reused statement persist until cleared. Clearing first makes every null
        // field skipped below bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // SQLiteStatement positions are 1-based, so ordinal n binds at position n + 1; _id,
        // ordinal 0, goes to position 1. A null _id stays unbound, so the insert writes NULL and
        // SQLite assigns the key.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(2, user_id);
        }
 
        Long monday = entity.getMonday();
        if (monday != null) {
            stmt.bindLong(3, monday);
        }
 
        String video_hash = entity.getVideo_hash();
        if (video_hash != null) {
            stmt.bindString(4, video_hash);
        }
 
        Long swings = entity.getSwings();
        if (swings != null) {
            stmt.bindLong(5, swings);
        }
 
        Long views = entity.getViews();
        if (views != null) {
            stmt.bindLong(6, views);
        }
 
        // The score fields are Double and go into REAL columns with bindDouble, while the Long
        // fields above go into INTEGER columns with bindLong.
        Double goal_score = entity.getGoal_score();
        if (goal_score != null) {
            stmt.bindDouble(7, goal_score);
        }
 
        Double consistency_score = entity.getConsistency_score();
        if (consistency_score != null) {
            stmt.bindDouble(8, consistency_score);
        }
 
        Double focus_score = entity.getFocus_score();
        if (focus_score != null) {
            stmt.bindDouble(9, focus_score);
        }
 
        Double repeat_score = entity.getRepeat_score();
        if (repeat_score != null) {
            stmt.bindDouble(10, repeat_score);
        }
 
        Double total_score = entity.getTotal_score();
        if (total_score != null) {
            stmt.bindDouble(11, total_score);
        }
 
        String recommended_focus = entity.getRecommended_focus();
        if (recommended_focus != null) {
            stmt.bindString(12, recommended_focus);
        }
 
        String recommended_focus_description = entity.getRecommended_focus_description();
        if (recommended_focus_description != null) {
            stmt.bindString(13, recommended_focus_description);
        }
 
        String top_stat = entity.getTop_stat();
        if (top_stat != null) {
            stmt.bindString(14, top_stat);
        }
 
        String top_stat_description = entity.getTop_stat_description();
        if (top_stat_description != null) {
            stmt.bindString(15, top_stat_description);
        }
 
        Long flashs = entity.getFlashs();
        if (flashs != null) {
            stmt.bindLong(16, flashs);
        }
 
        // Position 17 is one past ordinal 16 and is the last column bound.
        String _top_stat_metric_values = entity.get_top_stat_metric_values();
        if (_top_stat_metric_values != null) {
            stmt.bindString(17, _top_stat_metric_values);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, which sits at the offset itself; a NULL there gives null. For
        // example, with offset 3 the key is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Insight readEntity(Cursor cursor, int offset) {
        // Builds a fresh Insight through its full constructor, whose parameter order must follow
        // ordinals 0 to 16. Each column is tested with isNull first because getLong and getDouble
        // return primitives and cannot yield null.
        Insight entity = new Insight(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // monday
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // video_hash
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // swings
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // views
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // goal_score
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // consistency_score
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // focus_score
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // repeat_score
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // total_score
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // recommended_focus
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // recommended_focus_description
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // top_stat
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // top_stat_description
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // flashs
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // _top_stat_metric_values
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Insight entity, int offset) {
        // Refills an existing Insight in place with the same offsets as the constructor-based
        // version; every field is overwritten, and a NULL column sets the field to null.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMonday(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setVideo_hash(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSwings(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setViews(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setGoal_score(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setConsistency_score(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setFocus_score(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setRepeat_score(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setTotal_score(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setRecommended_focus(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRecommended_focus_description(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTop_stat(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTop_stat_description(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFlashs(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.set_top_stat_metric_values(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    @Override
    protected Long updateKeyAfterInsert(Insight entity, long rowId) {
        // rowId is the id SQLite reported for the insert; storing it gives the entity its database
        // key, so getKey returns it from then on.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Insight entity) {
        // A null entity yields null instead of throwing; an entity that was never inserted also
        // yields null because its _id is still unset.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class run updates against existing rows of this table.
        return true;
    }
}
