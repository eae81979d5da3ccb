/*
 * Builds one greenDAO session over a single SQLiteDatabase, holding one DAO for each entity type
 * of the data package. The constructor works in three phases. First it copies each DAO's config
 * from the supplied map and gives the copy an identity scope of the requested type. Then it builds
 * each DAO on its copy, with this session as owner, and finally registers each DAO under its
 * entity class. Callers reach a table either through the typed getters or through the session's
 * generic entity methods, which depend on those registrations. clear empties the per-session
 * caches held in the configs.
 */
package com.ixbetia.eagle.data.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.identityscope.IdentityScopeType;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the DAO configs. Each holds the identity scope that its DAO
     * consults and that clear empties, so they must live as long as the session.
     */
    private final DaoConfig actionFeedsDaoConfig;
    private final DaoConfig insightDaoConfig;
    private final DaoConfig evalDaoConfig;
    private final DaoConfig originsDaoConfig;
    private final DaoConfig swingCountInfoDaoConfig;
    private final DaoConfig planHistoryDaoConfig;
    private final DaoConfig drillHistoryDaoConfig;
    private final DaoConfig nonSensorTestReportDaoConfig;
    private final DaoConfig nonSensorTestHistoryDaoConfig;
    private final DaoConfig seasonDaoConfig;
    private final DaoConfig sharingDaoConfig;
    private final DaoConfig sharingMessageDaoConfig;
    private final DaoConfig challengeReportDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig clubDaoConfig;
    private final DaoConfig proplayerDaoConfig;
    private final DaoConfig swingDaoConfig;
    private final DaoConfig swingVideoDaoConfig;
    private final DaoConfig clubType1DaoConfig;
    private final DaoConfig batSummaryDaoConfig;
    private final DaoConfig daySummaryDaoConfig;
    private final DaoConfig testReportDaoConfig;

    /**
     * Each DAO is built once in the constructor and handed out by the getters, so every caller of
     * one session shares the same DAO instances and caches.
     */
    private final ActionFeedsDao actionFeedsDao;
    private final InsightDao insightDao;
    private final EvalDao evalDao;
    private final OriginsDao originsDao;
    private final SwingCountInfoDao swingCountInfoDao;
    private final PlanHistoryDao planHistoryDao;
    private final DrillHistoryDao drillHistoryDao;
    private final NonSensorTestReportDao nonSensorTestReportDao;
    private final NonSensorTestHistoryDao nonSensorTestHistoryDao;
    private final SeasonDao seasonDao;
    private final SharingDao sharingDao;
    private final SharingMessageDao sharingMessageDao;
    private final ChallengeReportDao challengeReportDao;
    private final UserDao userDao;
    private final ClubDao clubDao;
    private final ProplayerDao proplayerDao;
    private final SwingDao swingDao;
    private final SwingVideoDao swingVideoDao;
    private final ClubType1Dao clubType1Dao;
    private final BatSummaryDao batSummaryDao;
    private final DaySummaryDao daySummaryDao;
    private final TestReportDao testReportDao;

    /**
     * daoConfigMap must hold an entry for every DAO class read below, keyed by DAO class rather
     * than entity class. A missing key makes get return null, and the clone call then throws
     * NullPointerException, leaving the session unbuilt.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Passes the database to AbstractDaoSession, which runs the session's generic operations
        // against it.
        super(db);

        // Cloning gives this session its own config, so the identity scope set up on the next line
        // belongs to this session alone. The template in the map is left unscoped for other
        // sessions built from the same map.
        actionFeedsDaoConfig = daoConfigMap.get(ActionFeedsDao.class).clone();
        // The scope type decides how loaded entities are cached by key. With a caching type,
        // loading the same _id twice through this session returns the same object instead of two
        // copies.
        actionFeedsDaoConfig.initIdentityScope(type);

        insightDaoConfig = daoConfigMap.get(InsightDao.class).clone();
        insightDaoConfig.initIdentityScope(type);

        evalDaoConfig = daoConfigMap.get(EvalDao.class).clone();
        evalDaoConfig.initIdentityScope(type);

        originsDaoConfig = daoConfigMap.get(OriginsDao.class).clone();
        originsDaoConfig.initIdentityScope(type);

        swingCountInfoDaoConfig = daoConfigMap.get(SwingCountInfoDao.class).clone();
        swingCountInfoDaoConfig.initIdentityScope(type);

        planHistoryDaoConfig = daoConfigMap.get(PlanHistoryDao.class).clone();
        planHistoryDaoConfig.initIdentityScope(type);

        drillHistoryDaoConfig = daoConfigMap.get(DrillHistoryDao.class).clone();
        drillHistoryDaoConfig.initIdentityScope(type);

        nonSensorTestReportDaoConfig = daoConfigMap.get(NonSensorTestReportDao.class).clone();
        nonSensorTestReportDaoConfig.initIdentityScope(type);

        nonSensorTestHistoryDaoConfig = daoConfigMap.get(NonSensorTestHistoryDao.class).clone();
        nonSensorTestHistoryDaoConfig.initIdentityScope(type);

        seasonDaoConfig = daoConfigMap.get(SeasonDao.class).clone();
        seasonDaoConfig.initIdentityScope(type);

        sharingDaoConfig = daoConfigMap.get(SharingDao.class).clone();
        sharingDaoConfig.initIdentityScope(type);

        sharingMessageDaoConfig = daoConfigMap.get(SharingMessageDao.class).clone();
        sharingMessageDaoConfig.initIdentityScope(type);

        challengeReportDaoConfig = daoConfigMap.get(ChallengeReportDao.class).clone();
        challengeReportDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        clubDaoConfig = daoConfigMap.get(ClubDao.class).clone();
        clubDaoConfig.initIdentityScope(type);

        proplayerDaoConfig = daoConfigMap.get(ProplayerDao.class).clone();
        proplayerDaoConfig.initIdentityScope(type);

        swingDaoConfig = daoConfigMap.get(SwingDao.class).clone();
        swingDaoConfig.initIdentityScope(type);

        swingVideoDaoConfig = daoConfigMap.get(SwingVideoDao.class).clone();
        swingVideoDaoConfig.initIdentityScope(type);

        // ClubType1Dao gets its config the same way as the others: it is looked up by DAO class,
        // cloned and then scoped.
        clubType1DaoConfig = daoConfigMap.get(ClubType1Dao.class).clone();
        clubType1DaoConfig.initIdentityScope(type);

        batSummaryDaoConfig = daoConfigMap.get(BatSummaryDao.class).clone();
        batSummaryDaoConfig.initIdentityScope(type);

        daySummaryDaoConfig = daoConfigMap.get(DaySummaryDao.class).clone();
        daySummaryDaoConfig.initIdentityScope(type);

        testReportDaoConfig = daoConfigMap.get(TestReportDao.class).clone();
        testReportDaoConfig.initIdentityScope(type);

        // Each DAO is constructed only after its config has been cloned and scoped. AbstractDao
        // takes the identity scope from the config when it is constructed, so scoping the config
        // afterwards would not reach the DAO.
        actionFeedsDao = new ActionFeedsDao(actionFeedsDaoConfig, this);
        insightDao = new InsightDao(insightDaoConfig, this);
        evalDao = new EvalDao(evalDaoConfig, this);
        originsDao = new OriginsDao(originsDaoConfig, this);
        swingCountInfoDao = new SwingCountInfoDao(swingCountInfoDaoConfig, this);
        planHistoryDao = new PlanHistoryDao(planHistoryDaoConfig, this);
        drillHistoryDao = new DrillHistoryDao(drillHistoryDaoConfig, this);
        nonSensorTestReportDao = new NonSensorTestReportDao(nonSensorTestReportDaoConfig, this);
        nonSensorTestHistoryDao = new NonSensorTestHistoryDao(nonSensorTestHistoryDaoConfig, this);
        seasonDao = new SeasonDao(seasonDaoConfig, this);
        sharingDao = new SharingDao(sharingDaoConfig, this);
        sharingMessageDao = new SharingMessageDao(sharingMessageDaoConfig, this);
        challengeReportDao = new ChallengeReportDao(challengeReportDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        clubDao = new ClubDao(clubDaoConfig, this);
        proplayerDao = new ProplayerDao(proplayerDaoConfig, this);
        swingDao = new SwingDao(swingDaoConfig, this);
        swingVideoDao = new SwingVideoDao(swingVideoDaoConfig, this);
        clubType1Dao = new ClubType1Dao(clubType1DaoConfig, this);
        batSummaryDao = new BatSummaryDao(batSummaryDaoConfig, this);
        daySummaryDao = new DaySummaryDao(daySummaryDaoConfig, this);
        testReportDao = new TestReportDao(testReportDaoConfig, this);

        // Registration maps each entity class to its DAO. This is how the session's generic
        // methods, such as insert(entity) or load(Class, key), find the right table; an entity
        // class left out here would fail in those methods.
        registerDao(ActionFeeds.class, actionFeedsDao);
        registerDao(Insight.class, insightDao);
        registerDao(Eval.class, evalDao);
        registerDao(Origins.class, originsDao);
        registerDao(SwingCountInfo.class, swingCountInfoDao);
        registerDao(PlanHistory.class, planHistoryDao);
        registerDao(DrillHistory.class, drillHistoryDao);
        registerDao(NonSensorTestReport.class, nonSensorTestReportDao);
        registerDao(NonSensorTestHistory.class, nonSensorTestHistoryDao);
        registerDao(Season.class, seasonDao);
        registerDao(Sharing.class, sharingDao);
        registerDao(SharingMessage.class, sharingMessageDao);
        registerDao(ChallengeReport.class, challengeReportDao);
        registerDao(User.class, userDao);
        registerDao(Club.class, clubDao);
        registerDao(Proplayer.class, proplayerDao);
        registerDao(Swing.class, swingDao);
        registerDao(SwingVideo.class, swingVideoDao);
        registerDao(ClubType1.class, clubType1Dao);
        registerDao(BatSummary.class, batSummaryDao);
        registerDao(DaySummary.class, daySummaryDao);
        registerDao(TestReport.class, testReportDao);
    }
    
    /**
     * Empties the identity scope of every config held by this session, so cached entities are
     * dropped and later loads build fresh objects from the database. Rows in the database are
     * untouched, and objects callers already hold keep their current field values.
     */
    public void clear() {
        actionFeedsDaoConfig.getIdentityScope().clear();
        insightDaoConfig.getIdentityScope().clear();
        evalDaoConfig.getIdentityScope().clear();
        originsDaoConfig.getIdentityScope().clear();
        swingCountInfoDaoConfig.getIdentityScope().clear();
        planHistoryDaoConfig.getIdentityScope().clear();
        drillHistoryDaoConfig.getIdentityScope().clear();
        nonSensorTestReportDaoConfig.getIdentityScope().clear();
        nonSensorTestHistoryDaoConfig.getIdentityScope().clear();
        seasonDaoConfig.getIdentityScope().clear();
        sharingDaoConfig.getIdentityScope().clear();
        sharingMessageDaoConfig.getIdentityScope().clear();
        challengeReportDaoConfig.getIdentityScope().clear();
        userDaoConfig.getIdentityScope().clear();
        clubDaoConfig.getIdentityScope().clear();
        proplayerDaoConfig.getIdentityScope().clear();
        swingDaoConfig.getIdentityScope().clear();
        swingVideoDaoConfig.getIdentityScope().clear();
        clubType1DaoConfig.getIdentityScope().clear();
        batSummaryDaoConfig.getIdentityScope().clear();
        daySummaryDaoConfig.getIdentityScope().clear();
        testReportDaoConfig.getIdentityScope().clear();
    }

    /**
     * Each getter returns the single DAO built in the constructor; none creates a new instance, so
     * the identity scope stays shared per session.
     */
    public ActionFeedsDao getActionFeedsDao() {
        return actionFeedsDao;
    }

    public InsightDao getInsightDao() {
        return insightDao;
    }

    public EvalDao getEvalDao() {
        return evalDao;
    }

    public OriginsDao getOriginsDao() {
        return originsDao;
    }

    public SwingCountInfoDao getSwingCountInfoDao() {
        return swingCountInfoDao;
    }

    public PlanHistoryDao getPlanHistoryDao() {
        return planHistoryDao;
    }

    public DrillHistoryDao getDrillHistoryDao() {
        return drillHistoryDao;
    }

    public NonSensorTestReportDao getNonSensorTestReportDao() {
        return nonSensorTestReportDao;
    }

    public NonSensorTestHistoryDao getNonSensorTestHistoryDao() {
        return nonSensorTestHistoryDao;
    }

    public SeasonDao getSeasonDao() {
        return seasonDao;
    }

    public SharingDao getSharingDao() {
        return sharingDao;
    }

    public SharingMessageDao getSharingMessageDao() {
        return sharingMessageDao;
    }

    public ChallengeReportDao getChallengeReportDao() {
        return challengeReportDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public ClubDao getClubDao() {
        return clubDao;
    }

    public ProplayerDao getProplayerDao() {
        return proplayerDao;
    }

    public SwingDao getSwingDao() {
        return swingDao;
    }

    public SwingVideoDao getSwingVideoDao() {
        return swingVideoDao;
    }

    /**
     * Gives access to the DAO for the club_type1 table.
     */
    public ClubType1Dao getClubType1Dao() {
        return clubType1Dao;
    }

    public BatSummaryDao getBatSummaryDao() {
        return batSummaryDao;
    }

    public DaySummaryDao getDaySummaryDao() {
        return daySummaryDao;
    }

    public TestReportDao getTestReportDao() {
        return testReportDao;
    }

}
