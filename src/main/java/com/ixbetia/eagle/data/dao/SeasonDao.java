/*
 * Maps Season objects to the SEASON SQLite table for greenDAO's AbstractDao. createTable and
 * dropTable manage the schema, bindValues writes an entity into a statement, readKey and the two
 * readEntity methods turn cursor rows back into Season objects, and updateKeyAfterInsert stores
 * the row id SQLite assigns. The ordinals 0–12 in Properties line up with the column order in
 * createTable, the parameter indexes in bindValues (ordinal plus one) and the cursor positions in
 * readEntity, so all of them must change together. Columns backed by primitive fields are NOT NULL
 * and handled without null checks, while the three boxed ones are nullable.
 */
package com.ixbetia.eagle.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "SEASON".
 */
public class SeasonDao extends AbstractDao<Season, Long> {

    public static final String TABLENAME = "SEASON";

    /**
     * Properties of entity Season.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property Season = new Property(1, Integer.class, "season", false, "SEASON");
        /**
         * Properties typed int.class or long.class belong to primitive fields and NOT NULL
         * columns; those typed Integer or Long are nullable.
         */
        public final static Property At_bats = new Property(2, int.class, "at_bats", false, "AT_BATS");
        public final static Property Hits = new Property(3, int.class, "hits", false, "HITS");
        public final static Property Runs_batted_in = new Property(4, int.class, "runs_batted_in", false, "RUNS_BATTED_IN");
        public final static Property Home_runs = new Property(5, int.class, "home_runs", false, "HOME_RUNS");
        public final static Property Worst_game_record = new Property(6, int.class, "worst_game_record", false, "WORST_GAME_RECORD");
        public final static Property Last_game_date = new Property(7, String.class, "last_game_date", false, "LAST_GAME_DATE");
        public final static Property Next_game_date = new Property(8, String.class, "next_game_date", false, "NEXT_GAME_DATE");
        public final static Property Type = new Property(9, int.class, "type", false, "TYPE");
        public final static Property Created_at_ts = new Property(10, long.class, "created_at_ts", false, "CREATED_AT_TS");
        public final static Property Updated_at_ts = new Property(11, long.class, "updated_at_ts", false, "UPDATED_AT_TS");
        public final static Property Primary_sport = new Property(12, Integer.class, "primary_sport", false, "PRIMARY_SPORT");
    }


    public SeasonDao(DaoConfig config) {
        super(config);
    }

    public SeasonDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The NOT NULL constraints on primitive-backed columns hold because bindValues always
        // binds those columns. With ifNotExists false, creating a table that already exists makes
        // execSQL throw.
        db.execSQL("CREATE TABLE " + constraint + "\"SEASON\" (" +
                "\"_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"SEASON\" INTEGER," + // 1: season
                "\"AT_BATS\" INTEGER NOT NULL ," + // 2: at_bats
                "\"HITS\" INTEGER NOT NULL ," + // 3: hits
                "\"RUNS_BATTED_IN\" INTEGER NOT NULL ," + // 4: runs_batted_in
                "\"HOME_RUNS\" INTEGER NOT NULL ," + // 5: home_runs
                "\"WORST_GAME_RECORD\" INTEGER NOT NULL ," + // 6: worst_game_record
                "\"LAST_GAME_DATE\" TEXT," + // 7: last_game_date
                "\"NEXT_GAME_DATE\" TEXT," + // 8: next_game_date
                "\"TYPE\" INTEGER NOT NULL ," + // 9: type
                "\"CREATED_AT_TS\" INTEGER NOT NULL ," + // 10: created_at_ts
                "\"UPDATED_AT_TS\" INTEGER NOT NULL ," + // 11: updated_at_ts
                "\"PRIMARY_SPORT\" INTEGER);"); // 12: primary_sport
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw; every stored season
        // row is lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEASON\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, Season entity) {
        // clearBindings resets all 13 parameters to NULL, so a skipped nullable field is written
        // as NULL rather than a value left from an earlier bind.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        // A null season leaves index 2 NULL, which the nullable SEASON column accepts.
        Integer season = entity.getSeason();
        if (season != null) {
            stmt.bindLong(2, season);
        }
        // Primitive fields are bound unconditionally and each int is widened to long, so at_bats 3
        // is stored as INTEGER 3 and a field never set is stored as 0.
        stmt.bindLong(3, entity.getAt_bats());
        stmt.bindLong(4, entity.getHits());
        stmt.bindLong(5, entity.getRuns_batted_in());
        stmt.bindLong(6, entity.getHome_runs());
        stmt.bindLong(7, entity.getWorst_game_record());

        String last_game_date = entity.getLast_game_date();
        if (last_game_date != null) {
            stmt.bindString(8, last_game_date);
        }

        String next_game_date = entity.getNext_game_date();
        if (next_game_date != null) {
            stmt.bindString(9, next_game_date);
        }
        // type, created_at_ts and updated_at_ts are primitive and NOT NULL, so indexes 10–12 are
        // always filled; the timestamps go in as full longs.
        stmt.bindLong(10, entity.getType());
        stmt.bindLong(11, entity.getCreated_at_ts());
        stmt.bindLong(12, entity.getUpdated_at_ts());

        Integer primary_sport = entity.getPrimary_sport();
        if (primary_sport != null) {
            stmt.bindLong(13, primary_sport);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0, returning null when it holds NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Season readEntity(Cursor cursor, int offset) {
        // Columns that the schema marks NOT NULL skip the isNull check, while nullable ones turn
        // NULL into null. Offset lets the row start partway into a wider cursor; with offset 2,
        // _id is read from column 2 and primary_sport from column 14.
        Season entity = new Season( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // season
                cursor.getInt(offset + 2), // at_bats
                cursor.getInt(offset + 3), // hits
                cursor.getInt(offset + 4), // runs_batted_in
                cursor.getInt(offset + 5), // home_runs
                cursor.getInt(offset + 6), // worst_game_record
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // last_game_date
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // next_game_date
                cursor.getInt(offset + 9), // type
                cursor.getLong(offset + 10), // created_at_ts
                cursor.getLong(offset + 11), // updated_at_ts
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12) // primary_sport
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Season entity, int offset) {
        // Refreshes an existing Season in place from the same positions as the two-argument
        // readEntity, so a NULL nullable column clears the field rather than leaving the old
        // value.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSeason(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setAt_bats(cursor.getInt(offset + 2));
        entity.setHits(cursor.getInt(offset + 3));
        entity.setRuns_batted_in(cursor.getInt(offset + 4));
        entity.setHome_runs(cursor.getInt(offset + 5));
        entity.setWorst_game_record(cursor.getInt(offset + 6));
        entity.setLast_game_date(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNext_game_date(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setType(cursor.getInt(offset + 9));
        entity.setCreated_at_ts(cursor.getLong(offset + 10));
        entity.setUpdated_at_ts(cursor.getLong(offset + 11));
        entity.setPrimary_sport(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected Long updateKeyAfterInsert(Season entity, long rowId) {
        // Stores the row id SQLite assigned into the entity and returns it as the key; an insert
        // that lands as row 5 leaves get_id() returning 5.
        entity.set_id(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(Season entity) {
        // A null entity, or one whose _id is null, yields a null key instead of throwing.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true marks Season as mutable, which fits updateKeyAfterInsert and the in-place
        // readEntity, since both write into an existing instance.
        return true;
    }

}
