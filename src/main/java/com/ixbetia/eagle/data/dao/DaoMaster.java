/*
 * Ties together twenty-two DAO classes for the older greenDAO API that works on SQLiteDatabase
 * directly. createAllTables and dropAllTables call each DAO's static table method, the constructor
 * registers each DAO class with the base master, and newSession builds a DaoSession from those
 * configurations. OpenHelper creates all tables when the database is first made but defines no
 * onUpgrade, which SQLiteOpenHelper requires, so a concrete subclass must supply one.
 */
package com.ixbetia.eagle.data.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO: knows all DAOs and opens sessions on one database.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Shared by the master and OpenHelper; a higher value makes SQLiteOpenHelper call the
     * subclass's onUpgrade on existing databases.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // Runs one CREATE per DAO in sequence; with ifNotExists false, the first table that
        // already exists throws and the tables after it are not created.
        ActionFeedsDao.createTable(db, ifNotExists);
        InsightDao.createTable(db, ifNotExists);
        EvalDao.createTable(db, ifNotExists);
        OriginsDao.createTable(db, ifNotExists);
        SwingCountInfoDao.createTable(db, ifNotExists);
        PlanHistoryDao.createTable(db, ifNotExists);
        DrillHistoryDao.createTable(db, ifNotExists);
        NonSensorTestReportDao.createTable(db, ifNotExists);
        NonSensorTestHistoryDao.createTable(db, ifNotExists);
        SeasonDao.createTable(db, ifNotExists);
        SharingDao.createTable(db, ifNotExists);
        SharingMessageDao.createTable(db, ifNotExists);
        ChallengeReportDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        ClubDao.createTable(db, ifNotExists);
        ProplayerDao.createTable(db, ifNotExists);
        SwingDao.createTable(db, ifNotExists);
        SwingVideoDao.createTable(db, ifNotExists);
        ClubType1Dao.createTable(db, ifNotExists);
        BatSummaryDao.createTable(db, ifNotExists);
        DaySummaryDao.createTable(db, ifNotExists);
        TestReportDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // Same list as createAllTables and the constructor; a DAO added to one list but not the
        // others either keeps its table after a reset or is never registered.
        ActionFeedsDao.dropTable(db, ifExists);
        InsightDao.dropTable(db, ifExists);
        EvalDao.dropTable(db, ifExists);
        OriginsDao.dropTable(db, ifExists);
        SwingCountInfoDao.dropTable(db, ifExists);
        PlanHistoryDao.dropTable(db, ifExists);
        DrillHistoryDao.dropTable(db, ifExists);
        NonSensorTestReportDao.dropTable(db, ifExists);
        NonSensorTestHistoryDao.dropTable(db, ifExists);
        SeasonDao.dropTable(db, ifExists);
        SharingDao.dropTable(db, ifExists);
        SharingMessageDao.dropTable(db, ifExists);
        ChallengeReportDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        ClubDao.dropTable(db, ifExists);
        ProplayerDao.dropTable(db, ifExists);
        SwingDao.dropTable(db, ifExists);
        SwingVideoDao.dropTable(db, ifExists);
        ClubType1Dao.dropTable(db, ifExists);
        BatSummaryDao.dropTable(db, ifExists);
        DaySummaryDao.dropTable(db, ifExists);
        TestReportDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Uses false because onCreate runs only on a freshly created database, where no table
            // exists yet.
            createAllTables(db, false);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Each registerDaoClass builds the config for that DAO and stores it in daoConfigMap,
        // which newSession later hands to every DaoSession.
        super(db, SCHEMA_VERSION);
        registerDaoClass(ActionFeedsDao.class);
        registerDaoClass(InsightDao.class);
        registerDaoClass(EvalDao.class);
        registerDaoClass(OriginsDao.class);
        registerDaoClass(SwingCountInfoDao.class);
        registerDaoClass(PlanHistoryDao.class);
        registerDaoClass(DrillHistoryDao.class);
        registerDaoClass(NonSensorTestReportDao.class);
        registerDaoClass(NonSensorTestHistoryDao.class);
        registerDaoClass(SeasonDao.class);
        registerDaoClass(SharingDao.class);
        registerDaoClass(SharingMessageDao.class);
        registerDaoClass(ChallengeReportDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(ClubDao.class);
        registerDaoClass(ProplayerDao.class);
        registerDaoClass(SwingDao.class);
        registerDaoClass(SwingVideoDao.class);
        registerDaoClass(ClubType1Dao.class);
        registerDaoClass(BatSummaryDao.class);
        registerDaoClass(DaySummaryDao.class);
        registerDaoClass(TestReportDao.class);
    }

    public DaoSession newSession() {
        // With Session scope, the same row loaded twice in one session comes back as one object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the scope, for example IdentityScopeType.None to turn the cache
        // off; each call makes a new session over the same db and configs.
        return new DaoSession(db, type, daoConfigMap);
    }

}
