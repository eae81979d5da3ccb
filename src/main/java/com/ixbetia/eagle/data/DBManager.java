/*
 * Wraps the app's greenDAO session in one lazily created singleton that reads, writes and deletes
 * users, clubs, swings, swing videos, feeds, evals, day and bat summaries, insights, plan and
 * drill histories, test reports, seasons, sharings and challenge reports. Most methods build a
 * QueryBuilder on a DAO from ZeppApplication.getDaoSession(), AND their where conditions, and then
 * return the first row or null, return a list, or run a bulk delete. A few aggregate queries
 * instead run raw SQL on ZeppApplication.getDatabase() and close their cursor in finally. Deleting
 * a swing cascades by hand into its videos, swing feeds, the static per-user swing count and the
 * day summary, and a day summary that reaches zero also removes that day's swings with S_id of 1
 * or more. Plan histories, test reports and drill histories are matched to stored rows before
 * insertOrReplace, so re-saving a record updates it instead of adding a duplicate.
 */
package com.ixbetia.eagle.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.coach.data.Drill;
import com.ixbetia.eagle.data.dao.ActionFeeds;
import com.ixbetia.eagle.data.dao.ActionFeedsDao;
import com.ixbetia.eagle.data.dao.BatSummary;
import com.ixbetia.eagle.data.dao.BatSummaryDao;
import com.ixbetia.eagle.data.dao.ChallengeReport;
import com.ixbetia.eagle.data.dao.ChallengeReportDao;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.ClubDao;
import com.ixbetia.eagle.data.dao.DaySummary;
import com.ixbetia.eagle.data.dao.DaySummaryDao;
import com.ixbetia.eagle.data.dao.DrillHistory;
import com.ixbetia.eagle.data.dao.DrillHistoryDao;
import com.ixbetia.eagle.data.dao.Eval;
import com.ixbetia.eagle.data.dao.EvalDao;
import com.ixbetia.eagle.data.dao.Insight;
import com.ixbetia.eagle.data.dao.InsightDao;
import com.ixbetia.eagle.data.dao.NonSensorTestHistory;
import com.ixbetia.eagle.data.dao.NonSensorTestHistoryDao;
import com.ixbetia.eagle.data.dao.NonSensorTestReport;
import com.ixbetia.eagle.data.dao.NonSensorTestReportDao;
import com.ixbetia.eagle.data.dao.Origins;
import com.ixbetia.eagle.data.dao.OriginsDao;
import com.ixbetia.eagle.data.dao.PlanHistory;
import com.ixbetia.eagle.data.dao.PlanHistoryDao;
import com.ixbetia.eagle.data.dao.Proplayer;
import com.ixbetia.eagle.data.dao.ProplayerDao;
import com.ixbetia.eagle.data.dao.Season;
import com.ixbetia.eagle.data.dao.SeasonDao;
import com.ixbetia.eagle.data.dao.Sharing;
import com.ixbetia.eagle.data.dao.SharingDao;
import com.ixbetia.eagle.data.dao.SharingMessage;
import com.ixbetia.eagle.data.dao.SharingMessageDao;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.SwingCountInfo;
import com.ixbetia.eagle.data.dao.SwingCountInfoDao;
import com.ixbetia.eagle.data.dao.SwingDao;
import com.ixbetia.eagle.data.dao.SwingVideo;
import com.ixbetia.eagle.data.dao.SwingVideoDao;
import com.ixbetia.eagle.data.dao.TestReport;
import com.ixbetia.eagle.data.dao.TestReportDao;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.dao.UserDao;
import com.ixbetia.eagle.util.UserManager;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import unnamed.BatSummaryManager;
import unnamed.CloudSyncManager;
import unnamed.CoachManager;
import unnamed.DateUtils;
import unnamed.Logger2;
import unnamed.PinyinConverter;
import de.greenrobot.dao.query.QueryBuilder;
import unnamed.ShareTemplateHelper;
import unnamed.SwingReportUtils;

/**
 * The only state is the instance fields set through getInstance and the plain setters, plus the
 * static swingCountByDay map. Apart from that, each method reads the current user and primary
 * sport from UserManager and ShareTemplateHelper at call time.
 */
public class DBManager {
	
	/**
	 * Assigned and initialised only inside getInstance, so the club name and index methods below
	 * work only on the instance obtained from there.
	 */
	ClubLookup clubLookup;
	
	/**
	 * Log tag for the debug and info messages written below.
	 */
	private static String tag=DBManager.class.getSimpleName();
	/**
	 * Created on the first getInstance call and reused after that; nothing in this class resets
	 * it.
	 */
	private static DBManager instance = null;
	
	/**
	 * Only stored and returned by its accessors; the raw SQL methods below query
	 * ZeppApplication.getDatabase() rather than this field.
	 */
	private SQLiteDatabase database;
	/**
	 * Starts as DB_NONE and changes only through setDbOperation; no method here branches on it.
	 */
	private DB_OPERATION dbOperation = DB_OPERATION.DB_NONE;
	private int migrationState = -1;
	/**
	 * Stays null until initDeviceId succeeds, and stays null if that call hits the encoding
	 * exception.
	 */
	private String deviceId;
	/**
	 * Holds -1 until setLastId is called; only the two accessors touch it.
	 */
	private long lastId = -1;
	
	/**
	 * The first call builds the instance, computes its device id, then installs and initialises
	 * the club lookup. Later calls skip all three steps and return the same object.
	 */
	public static DBManager getInstance() {
		if( instance == null )
		{
			instance = new DBManager();
			instance.initDeviceId();
			
			// Assigning it here requires BatSummaryManager to implement ClubLookup; init runs
			// once, right after the device id is set.
			instance.clubLookup = BatSummaryManager.getInstance();
			instance.clubLookup.init();
		}
		return instance;
	}

	public SQLiteDatabase getDatabase() {
		return database;
	}

	public void setDatabase(SQLiteDatabase database) {
		this.database = database;
	}

	public DB_OPERATION getDbOperation() {
		return dbOperation;
	}

	public void setDbOperation(DB_OPERATION dbOperation) {
		this.dbOperation = dbOperation;
	}

	public long getLastId() {
		return lastId;
	}

	public void setLastId(long lastId) {
		this.lastId = lastId;
	}

	public String getDeviceId() {
		return deviceId;
	}

	/**
	 * The result is stable: the same ANDROID_ID and Build.SERIAL pair always gives the same
	 * name-based UUID (version 3, MD5), with '/baseball' appended. Once deviceId is set, a second
	 * call does nothing.
	 */
	public void initDeviceId() {
		if( deviceId == null )
		{
      String androidId = Settings.Secure.getString(ZeppApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
      String serialNumber = Build.SERIAL;
      try {
				// String concatenation turns a null ANDROID_ID into the text "null" instead of
				// failing. If the "utf8" charset name were rejected, the catch below would leave
				// deviceId null.
				deviceId = UUID.nameUUIDFromBytes((androidId+serialNumber).getBytes("utf8")).toString() + "/baseball";
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
		}
	}

	
	/** for user **/
	public List<User> getUsersByMasterId(long master_user_id)
	{
		// Returns every user under the given master, sorted by the one-character Pinyin key that
		// setUserPinyin stores. Rows keyed '#' come before letters, because '#' precedes 'A' in
		// character order.
		Logger2.debug(tag, "master_user_id= "+master_user_id);
		QueryBuilder<User> qb = ZeppApplication.getDaoSession().getUserDao().queryBuilder();
		qb.where(UserDao.Properties.Master_user_id.eq(master_user_id));
		qb.orderAsc(UserDao.Properties.Pinyin);
		return qb.list();
	}
	
	/**
	 * Keeps users whose S_id is zero or more, in Pinyin order; getLatestLocalUser selects the
	 * opposite sign.
	 */
	public List<User> getLocalUsers()
	{
		QueryBuilder<User> qb = ZeppApplication.getDaoSession().getUserDao().queryBuilder();
		qb.orderAsc(UserDao.Properties.Pinyin);
		qb.where(UserDao.Properties.S_id.ge(0));
		return qb.list();
	}
	
	/**
	 * Picks the users with a negative S_id, sorts them by ascending Id and returns the last one,
	 * which has the highest Id. Returns null when there are none.
	 */
	public User getLatestLocalUser()
	{
		QueryBuilder<User> qb = ZeppApplication.getDaoSession().getUserDao().queryBuilder();
		qb.where(UserDao.Properties.S_id.lt(0));
		qb.orderAsc(UserDao.Properties.Id);
		List<User> users = qb.list();
		if (users != null&&users.size() > 0)
		{
			return users.get(users.size() - 1);
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * setUserPinyin runs before the insert so the stored row already carries its sort key. Returns
	 * the row id that greenDAO assigns.
	 */
	public long insertUser(User user) {
		UserDao userDao = ZeppApplication.getDaoSession().getUserDao();
		setUserPinyin(user);
		long user_id=userDao.insert(user);
		Logger2.debug(tag, "insert user id= "+user_id+" =master_user_id= "+user.getMaster_user_id());
		return user_id;
	}
	
	/**
	 * The Pinyin key is recomputed first, so a renamed user moves to the correct group in the
	 * sorted user lists.
	 */
	public void updateUser(User user) {
		UserDao userDao = ZeppApplication.getDaoSession().getUserDao();
		setUserPinyin(user);
		userDao.update(user);
	}

	public void deleteUserById(long id)
	{
		QueryBuilder<User> qb = ZeppApplication.getDaoSession().getUserDao().queryBuilder();
		qb.where(UserDao.Properties.Id.eq(id));
		// executeDeleteWithoutDetachingEntities deletes the rows in SQL without evicting User
		// objects already held in the DAO session's identity scope. The other bulk deletes in this
		// class behave the same way.
		qb.buildDelete().executeDeleteWithoutDetachingEntities();
	}
	
	public void deleteUsersByMasterId(long master_user_id)
	{
		QueryBuilder<User> qb = ZeppApplication.getDaoSession().getUserDao().queryBuilder();
		qb.where(UserDao.Properties.Master_user_id.eq(master_user_id));
		qb.buildDelete().executeDeleteWithoutDetachingEntities();
	}
	
	/**
	 * Needs a current user from UserManager. Deletes that user's feeds of object types 4 and 3
	 * whose object id equals user_id.
	 */
	public void deleteFeedsByUser(long user_id)
	{
		deleteActionFeed(UserManager.getInstance().getCurrentUser().getId(),4,user_id);
		deleteActionFeed(UserManager.getInstance().getCurrentUser().getId(),3,user_id);
	}
	
	/**
	 * Builds a one-character sort key from the first letter of the converted last name, falling
	 * back to the first name. If both names are empty, the method returns early and leaves any
	 * existing Pinyin value as it is.
	 */
	private void setUserPinyin(User user) {
		String tmpPinyin = "#";

		if (!TextUtils.isEmpty(user.getLast_name())) {
			// The letter is uppercased before the check below, so only 'A' to 'Z' or '#' can
			// survive it.
			tmpPinyin = String.valueOf(PinyinConverter.getInstance()
					.convertToPinyin(user.getLast_name()).toUpperCase().charAt(0));
		} else if(!TextUtils.isEmpty(user.getFirst_name())){
			tmpPinyin = String.valueOf(PinyinConverter.getInstance()
					.convertToPinyin(user.getFirst_name()).toUpperCase().charAt(0));
		} else {
			return;
		}

		// Anything that is not a letter or '#' collapses to '#'; for example, a converted name
		// starting with '7' is stored under '#'.
		if( !tmpPinyin.matches("[a-zA-Z]") && !tmpPinyin.matches("[#]")){
			tmpPinyin = "#";
		}

		user.setPinyin(tmpPinyin);
	}
	
	/**
	 * Get user detail according to the id
	 * @param id The user id
	 * @return User detail
	 */
	public User getUserById(long id)
	{
		// Each single-row lookup in this class follows this shape: list the matches and return the
		// first, or null when the list is empty.
		QueryBuilder<User> qb = ZeppApplication.getDaoSession().getUserDao().queryBuilder();
		qb.where(UserDao.Properties.Id.eq(id));
		List<User> users = qb.list();
		if( users != null && users.size() > 0 )
		{
			return users.get(0);
		}
		else
		{
			return null;
		}		
	}
	
	public User getUserBySId(long s_id)
	{
		QueryBuilder<User> qb = ZeppApplication.getDaoSession().getUserDao().queryBuilder();
		qb.where(UserDao.Properties.S_id.eq(s_id));
		List<User> users = qb.list();
		if( users != null && users.size() > 0 )
		{
			return users.get(0);
		}
		else
		{
			return null;
		}	
	}
	
	public User getUserByGeneratedId(long generated_id)
	{
		QueryBuilder<User> qb = ZeppApplication.getDaoSession().getUserDao().queryBuilder();
		qb.where(UserDao.Properties.Generated_id.eq(generated_id));
		List<User> users = qb.list();
		if( users != null && users.size() > 0 )
		{
			return users.get(0);
		}
		else
		{
			return null;
		}	
	}
	
	/**
	 * The two where calls are ANDed, so a row must match both the master id and the generated id.
	 */
	public User getUserByMasterAndGeneratedId(long master_user_id,long generated_id)
	{
		QueryBuilder<User> qb = ZeppApplication.getDaoSession().getUserDao().queryBuilder();
		qb.where(UserDao.Properties.Master_user_id.eq(master_user_id));
		qb.where(UserDao.Properties.Generated_id.eq(generated_id));
		List<User> users = qb.list();
		if( users != null && users.size() > 0 )
		{
			return users.get(0);
		}
		else
		{
			return null;
		}	
	}
	
	/**
	 * Always returns 1, whatever version is passed.
	 */
	public int getCurrentVersion(int version)
	{
	  return 1;
	}
	
	//for club
	public List<Club> getClubsByUser(User user){
		// Clubs are linked through the user's S_id, not the local Id. Rows are ordered by Type1,
		// Type2, maker and model, so the bag lists clubs grouped by type.
		QueryBuilder<Club> qb = ZeppApplication.getDaoSession().getClubDao().queryBuilder();
		qb.where(ClubDao.Properties.User_id.eq(user.getS_id()));
		qb.orderAsc(ClubDao.Properties.Type1, ClubDao.Properties.Type2, ClubDao.Properties.Maker_id, ClubDao.Properties.Model_id);
		return qb.list();
	}

	
	//For club lookup resolving
	
	public interface ClubLookup{
		/**
		 * Supplies club names and bag positions. The implementation is the object that getInstance
		 * stores in clubLookup, and init is called on it there once.
		 */
		public int resolveClubIndex(User user, Club club);
		
		public String getClubModelName(int maker_id, int model_id);
		
		public String getClubTypeName(int type);
		
		public void init();

		String getClubDisplayName(Club club);
	}
	
	/**
	 * Resolve the club's index in current user club bag.
	 * @param club The club.
	 * @return The index in club bag.
	 */
	public int resolveClubIndex(User user , Club club) {
		return clubLookup.resolveClubIndex( user , club );
	}
	
	/**
	 * Uses the same filter as getClubsByUser but counts in SQL, so no entities are loaded.
	 */
	public long countClubsByUser(User user){
		QueryBuilder<Club> qb = ZeppApplication.getDaoSession().getClubDao().queryBuilder();
		qb.where(ClubDao.Properties.User_id.eq(user.getS_id()));
		return qb.count();
	}

	
	public long insertClub(Club club) {
		ClubDao clubDao = ZeppApplication.getDaoSession().getClubDao();		
		long club_id=clubDao.insert(club);
		Logger2.debug(tag, "insert club id= "+club_id);
		return club_id;
	}

    public void insertClubs(final List<Club> clubs) {
        ClubDao clubDao = ZeppApplication.getDaoSession().getClubDao();
        // insertInTx runs every insert in one transaction, so a failure part-way through rolls
        // back the whole batch.
        clubDao.insertInTx(clubs);
    }

	public void updateClub(Club club) {
		ClubDao clubDao = ZeppApplication.getDaoSession().getClubDao();
		clubDao.update(club);
	}
	
	public Club getClubById(long id)
	{
		QueryBuilder<Club> qb = ZeppApplication.getDaoSession().getClubDao().queryBuilder();
		qb.where(ClubDao.Properties.Id.eq(id));
		List<Club> clubs = qb.list();		
		if( clubs != null && clubs.size() > 0 )
		{
			return clubs.get(0);
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Unlike getClubsByUser, this returns rows in no set order.
	 */
	public List<Club> getClubsByUserId(long user_id)
	{
		QueryBuilder<Club> qb = ZeppApplication.getDaoSession().getClubDao().queryBuilder();
		qb.where(ClubDao.Properties.User_id.eq(user_id));
		List<Club> clubs = qb.list();		
		return clubs;
	}
	
	public Club getClubBySId(long s_id)
	{
		QueryBuilder<Club> qb = ZeppApplication.getDaoSession().getClubDao().queryBuilder();
		qb.where(ClubDao.Properties.S_id.eq(s_id));
		List<Club> clubs = qb.list();		
		if( clubs != null && clubs.size() > 0 )
		{
			return clubs.get(0);
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Searches all users' clubs for a row matching maker, model and both types, and returns the
	 * first hit or null.
	 */
	public Club getClubByMakerModelTypes(long makerId, long modelId, long type1, long type2) {
		QueryBuilder<Club> qb = ZeppApplication.getDaoSession().getClubDao().queryBuilder();
		qb.where(ClubDao.Properties.Maker_id.eq(makerId), ClubDao.Properties.Model_id.eq(modelId), 
				ClubDao.Properties.Type1.eq(type1), ClubDao.Properties.Type2.eq(type2));
		List<Club> clubs = qb.list();
		if (clubs != null && clubs.size() > 0) {
			return clubs.get(0);
		} else {
			return null;
		}
	}
	
	/**
	 * Ignores Type2 and the user, so when several clubs share maker, model and Type1, whichever is
	 * listed first is returned.
	 */
	public Club getClubByMakerModelType(int maker_id,int model_id,int type_1)
	{
		QueryBuilder<Club> qb = ZeppApplication.getDaoSession().getClubDao().queryBuilder();
		qb.where(ClubDao.Properties.Maker_id.eq(maker_id));
		qb.where(ClubDao.Properties.Model_id.eq(model_id));
		qb.where(ClubDao.Properties.Type1.eq(type_1));
		List<Club> clubs = qb.list();
		if (clubs == null||clubs.size() == 0)
		{
			return null;
		}
		else
		{
			return clubs.get(0);			
		}
	}
	
	/**
	 * Get full club model name.
	 */
	public String getClubModelName( int maker_id , int model_id ) {
		return clubLookup.getClubModelName( maker_id, model_id );
	}
	
	/**
	 * Get full club name for display.
	 */
	public String getClubDisplayName(Club club) {
		return clubLookup.getClubDisplayName(club);
	}

	public void deleteClubsByUserId(long user_id)
	{
		QueryBuilder<Club> qb = ZeppApplication.getDaoSession().getClubDao().queryBuilder();
		qb.where(ClubDao.Properties.User_id.eq(user_id));
		qb.buildDelete().executeDeleteWithoutDetachingEntities();
	}
	
	public void deleteClubBySId(long s_id)
	{
		QueryBuilder<Club> qb = ZeppApplication.getDaoSession().getClubDao().queryBuilder();
		qb.where(ClubDao.Properties.S_id.eq(s_id));
		qb.buildDelete().executeDeleteWithoutDetachingEntities();
	}

	/**
	 * Get club type name. 
	 */
	public String getClubTypeName( int type ) {
		return clubLookup.getClubTypeName( type );
	}

	/**
	 * The _id column is compared against the decimal text of proplayer_id; for example, 42 becomes
	 * "42". Only the first matching row is updated, and a missing player is silently ignored.
	 */
	public void updateProplayerPurchaseState(int proplayer_id, int state) {
		ProplayerDao proplayerDao = ZeppApplication.getDaoSession().getProplayerDao();
		 
		QueryBuilder<Proplayer> qb = proplayerDao.queryBuilder();
		qb.where(ProplayerDao.Properties._id.eq(String.valueOf(proplayer_id)));
		List<Proplayer> data = qb.list();
		if(data.size() > 0 ){
			Proplayer proplayer = data.get(0);
			proplayer.setPurchase_state(state);
			proplayerDao.update(proplayer);
		}		
	}

	/**for swing**/
	public Swing getSwingByUserAndId(long user_id,long swing_id)
	{
		// Both the user and the row key must match, so asking with another user's id yields null.
		QueryBuilder<Swing> qb = ZeppApplication.getDaoSession().getSwingDao().queryBuilder();
		qb.where(SwingDao.Properties.User_id.eq(user_id),
				SwingDao.Properties._id.eq(swing_id));
		List<Swing> swings = qb.list();
		if( swings != null && swings.size() > 0 )
		{
			return swings.get(0);
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * The first of any rows sharing this user and Client_created value is returned.
	 */
	public Swing getSwingByUserAndClientCreated(long user_id,long client_created)
	{
		QueryBuilder<Swing> qb = ZeppApplication.getDaoSession().getSwingDao().queryBuilder();
		qb.where(SwingDao.Properties.User_id.eq((user_id)),
				SwingDao.Properties.Client_created.eq(client_created));
		List<Swing> swings = qb.list();
		if( swings != null && swings.size() > 0 )
		{
			return swings.get(0);
		}
		else
		{
			return null;
		}
	}
	
	public Swing getSwingBySId(long s_id)
	{
		QueryBuilder<Swing> qb = ZeppApplication.getDaoSession().getSwingDao().queryBuilder();
		qb.where(SwingDao.Properties.S_id.eq(s_id));
		List<Swing> swings = qb.list();
		if( swings != null && swings.size() > 0 )
		{
			return swings.get(0);
		}
		else
		{
			return null;
		}
	}
	
	public Swing getSwingById(long id)
	{
		QueryBuilder<Swing> qb = ZeppApplication.getDaoSession().getSwingDao().queryBuilder();
		qb.where(SwingDao.Properties._id.eq(id));
		List<Swing> swings = qb.list();
		if( swings != null && swings.size() > 0 )
		{
			return swings.get(0);
		}
		else
		{
			return null;
		}
	}
	
	public Swing getSwingByUserAndLId(long user_id, long local_id) {
		QueryBuilder<Swing> qb = ZeppApplication.getDaoSession().getSwingDao().queryBuilder();
		qb.where(SwingDao.Properties.User_id.eq(user_id),
				SwingDao.Properties.L_id.eq(local_id));
		List<Swing> swings = qb.list();
		if( swings != null && swings.size() > 0 )
		{
			return swings.get(0);
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Considers only swings with Has_video = 1 and treats the highest L_id as the latest.
	 */
	public Swing getLatestVideoSwing(long user_id){
		QueryBuilder<Swing> qb = ZeppApplication.getDaoSession().getSwingDao().queryBuilder();
		qb.where(SwingDao.Properties.User_id.eq(user_id));
		qb.where(SwingDao.Properties.Has_video.eq(1));
		qb.orderDesc(SwingDao.Properties.L_id);
		List<Swing> swings = qb.list();
		
		if( swings !=null && swings.size() > 0 ){
			return swings.get(0);
		}else{
			return null;
		}
	}
	
	/**
	 * The latest swing is chosen by L_id, not by Client_created.
	 */
	public Swing getLatestSwing(long user_id){
		QueryBuilder<Swing> qb = ZeppApplication.getDaoSession().getSwingDao().queryBuilder();
		qb.where(SwingDao.Properties.User_id.eq(user_id));
		qb.orderDesc(SwingDao.Properties.L_id);
		List<Swing> swings = qb.list();
		
		if( swings !=null && swings.size() > 0 ){
			return swings.get(0);
		}else{
			return null;
		}
	}
	
	/**
	 * Returns favorites created at or before last_timestamp, highest L_id first. The cap is
	 * swing_count*200 rows; for example, 2 gives a limit of 400.
	 */
	public List<Swing> getFavoriteSwings(long user_id, long last_timestamp,
	    int swing_count)
	{
		QueryBuilder<Swing> qb = ZeppApplication.getDaoSession().getSwingDao().queryBuilder();
		qb.where(SwingDao.Properties.User_id.eq(user_id));
		qb.where(SwingDao.Properties.Is_favorite.eq(1));
		qb.where(SwingDao.Properties.Client_created.le(last_timestamp));
		qb.orderDesc(SwingDao.Properties.L_id);
		qb.limit(swing_count * 200);
		
		return qb.list();
	}

	public List<Swing> getSwingsByUser(long user_id) {
		QueryBuilder<Swing> qb = ZeppApplication.getDaoSession().getSwingDao()
				.queryBuilder();
		qb.where(SwingDao.Properties.User_id.eq(user_id));
		qb.orderDesc(SwingDao.Properties.L_id);
		return qb.list();
	}
	
	/**
	 * Filters on S_user_id rather than User_id and returns rows unsorted.
	 */
	public List<Swing> getSwingsBySUserId(long s_user_id)
	{
		QueryBuilder<Swing> qb = ZeppApplication.getDaoSession().getSwingDao().queryBuilder();
		qb.where(SwingDao.Properties.S_user_id.eq(s_user_id));
		return qb.list();
	}
	
	public long insertOrigins(Origins origins){
		OriginsDao originsDao = ZeppApplication.getDaoSession().getOriginsDao();		
		long origins_id = originsDao.insert(origins);
		Logger2.debug(tag, "insert origins id= "+origins_id);
		return origins_id;
	}
	
	/**
	 * Matches on the swing's local _id, so the swing passed in must be non-null.
	 */
	public Origins getOriginsForSwing(Swing swing){
		QueryBuilder<Origins> qb = ZeppApplication.getDaoSession().getOriginsDao().queryBuilder();
		qb.where(OriginsDao.Properties.Swing_id.eq(swing.get_id()));
		qb.orderAsc(OriginsDao.Properties.Swing_id);
		List<Origins> origins = qb.list();	
		
		if( origins == null || origins.size() == 0 ){
			return null;
		}else{
			return origins.get(0);
		}
	}
	
	public void deleteOriginsBySwingId(long swing_id){
		QueryBuilder<Origins> qb = ZeppApplication.getDaoSession().getOriginsDao().queryBuilder();
		qb.where(OriginsDao.Properties.Swing_id.eq(swing_id));
		qb.buildDelete().executeDeleteWithoutDetachingEntities();
	}
	
	
	/**
	 * A day of 0 widens the query to the whole month, and a swing_count of 0 drops the limit.
	 * Otherwise the limit is swing_count*200; for example, 3 gives 600. Results come newest
	 * Client_created first.
	 */
	public List<Swing> getSwingsByDate(long user_id,int year,int month,int day, int swing_count) {
		QueryBuilder<Swing> qb = ZeppApplication.getDaoSession().getSwingDao().queryBuilder();
		qb.where(SwingDao.Properties.User_id.eq(user_id));
		qb.where(SwingDao.Properties.Year.eq(year));
		qb.where(SwingDao.Properties.Month.eq(month));
		if (day != 0)
		{
			qb.where(SwingDao.Properties.Day.eq(day));
		}
		qb.orderDesc(SwingDao.Properties.Client_created);
		if (swing_count != 0)
		{
			qb.limit(swing_count*200);
		}
		return qb.list();
	}
	
	/**
	 * Both Client_hour bounds are inclusive. When only_not_delete is false, an extra S_id <= 1
	 * condition is added; when it is true, S_id is not filtered.
	 */
	public List<Swing> getSwingsByHourRange(long user_id,long from_hour, long to_hour, int swing_count, boolean only_not_delete) {
		QueryBuilder<Swing> qb = ZeppApplication.getDaoSession().getSwingDao().queryBuilder();
		qb.where(SwingDao.Properties.User_id.eq(user_id))
		  .where(SwingDao.Properties.Client_hour.ge(from_hour))
			.where(SwingDao.Properties.Client_hour.le(to_hour));
		if(!only_not_delete){
			qb.where(SwingDao.Properties.S_id.le(1));
		}
		qb.orderDesc(SwingDao.Properties.Client_created);
		if (swing_count != 0)
		{
			qb.limit(swing_count*200);
		}
		return qb.list();
	}
	
	/**
	 * Uses the same inclusive hour range but leaves out Swing_type 2, with no limit and no S_id
	 * condition.
	 */
	public List<Swing> getSwingsByHourRangeAndType(long user_id,long from_hour, long to_hour) {
		QueryBuilder<Swing> qb = ZeppApplication.getDaoSession().getSwingDao().queryBuilder();
		qb.where(SwingDao.Properties.User_id.eq(user_id))
		  .where(SwingDao.Properties.Client_hour.ge(from_hour))
			.where(SwingDao.Properties.Client_hour.le(to_hour))
			.where(SwingDao.Properties.Swing_type.notEq(2));
			
		qb.orderDesc(SwingDao.Properties.Client_created);
		return qb.list();
	}
	
	/**
	 * Turns the compact date of day_created into an hour range: the parsed number times 100 is the
	 * start, and 24 more is the end. For example, a parsed value of 12 gives 1200 to 1224, both
	 * inclusive in getSwingsByHourRange. Long.valueOf throws NumberFormatException if the
	 * formatted text is not numeric.
	 */
	public List<Swing> getSwingsByDay(long user_id, long day_created, int swing_count, boolean only_not_delete) {
		Calendar cd = Calendar.getInstance();
		
		long day = Long.valueOf(DateUtils.formatCompactDate(day_created));
		long from_hour = day * 100;
		long to_hour = from_hour + 24;
		return getSwingsByHourRange(user_id, from_hour, to_hour, swing_count, only_not_delete);
	}
	
	/**
	 * start_created is the upper bound and end_created the lower; for example, 500 and 100 select
	 * swings created from 100 to 500. Only rows with S_id >= 1 are kept, newest first.
	 */
	public List<Swing> getSwingsBetweenCreated(long user_id,long start_created, long end_created){
		QueryBuilder<Swing> qb = ZeppApplication.getDaoSession().getSwingDao().queryBuilder();
		qb.where(SwingDao.Properties.User_id.eq((user_id)));
		qb.where(SwingDao.Properties.Client_created.le(start_created), SwingDao.Properties.Client_created.ge(end_created));
		qb.where(SwingDao.Properties.S_id.ge(1));
		qb.orderDesc(SwingDao.Properties.Client_created);
		return qb.list();		
	}
	
	/**
	 * Returns a single calendar day's swings in ascending L_id order, with no limit.
	 */
	public List<Swing> getSwingsOnDate(long user_id,int year,int month,int day){
		QueryBuilder<Swing> qb = ZeppApplication.getDaoSession().getSwingDao().queryBuilder();
		qb.where(SwingDao.Properties.User_id.eq((user_id)));
		qb.where(SwingDao.Properties.Year.eq(year));
		qb.where(SwingDao.Properties.Month.eq(month));
		qb.where(SwingDao.Properties.Day.eq(day));
		qb.orderAsc(SwingDao.Properties.L_id);
		return qb.list();
	}
	
	/**
	 * Here we select distinct clubs by maker, model, club_type1, club_type2
	 */
	public List<Club> getDistinctClubsInRange(long user_id, long from_hour,long to_hour) {		
		Cursor c = null;
		
		// Raw SQL is used so GROUP BY can collapse swings into one row per maker, model and type
		// pair. Unlike getSwingsByHourRange, to_hour is exclusive here, and the numeric ids are
		// concatenated into the SQL text.
		SQLiteDatabase db = ZeppApplication.getDatabase();
		String sql =  "select "+SwingDao.Properties.Maker_id.columnName+","+SwingDao.Properties.Model_id.columnName+","+SwingDao.Properties.Club_type_1.columnName
						+","+SwingDao.Properties.Club_type_2.columnName
						+" from swings where "+SwingDao.Properties.User_id.columnName+"="+user_id
						+" AND "+SwingDao.Properties.Client_hour.columnName+">="+from_hour+" AND "+SwingDao.Properties.Client_hour.columnName+"<"+to_hour
						+" GROUP BY "+SwingDao.Properties.Maker_id.columnName+", "+SwingDao.Properties.Model_id.columnName+", "
						+SwingDao.Properties.Club_type_1.columnName+", "+SwingDao.Properties.Club_type_2.columnName;
		
		List<Club> clubs = new ArrayList<Club>();
		
		try{
			c = db.rawQuery(sql, null);
			
			// moveToFirst returns false on an empty result, which leaves the list empty.
			if(c != null && c.moveToFirst()){
				do{
					// Each Club is a transient object with only the four grouping fields set; it
					// has no id or user.
					Club club = new Club();
					club.setMaker_id(c.getInt(c.getColumnIndex(SwingDao.Properties.Maker_id.columnName.toUpperCase())));
					club.setModel_id(c.getInt(c.getColumnIndex(SwingDao.Properties.Model_id.columnName.toUpperCase())));
					club.setType1(c.getInt(c.getColumnIndex(SwingDao.Properties.Club_type_1.columnName.toUpperCase())));
					club.setType2(c.getInt(c.getColumnIndex(SwingDao.Properties.Club_type_2.columnName.toUpperCase())));
					clubs.add(club);
				}while(c.moveToNext());
			}
		}catch(Exception ex){
			// Any SQL or cursor error is printed and swallowed, so the caller gets whatever clubs
			// were read before it, possibly none.
			ex.printStackTrace();
		}finally{
			// Closing in finally releases the cursor on both success and failure.
			if(c != null){
				c.close();
			}
		}
		
		
		
		return clubs;
	}
	
	/**
	 * Returns the new row id assigned by greenDAO.
	 */
	public long insertSwing(Swing swing) {
		SwingDao swingDao = ZeppApplication.getDaoSession().getSwingDao();
		return swingDao.insert(swing);
	}

	public void updateSwing(Swing swing) {
		SwingDao swingDao = ZeppApplication.getDaoSession().getSwingDao();
		swingDao.update(swing);
	}

	/**
	 * The matching swings are listed before the delete because deleteSwingData needs the first
	 * one's date fields and S_id, which are gone from the table afterwards.
	 */
	public void deleteSwingByCreated(final long user_id, long client_created) {
		SwingDao swingDao = ZeppApplication.getDaoSession().getSwingDao();
		QueryBuilder<Swing> qb = swingDao.queryBuilder();
		qb.where(SwingDao.Properties.User_id.eq(user_id));
		qb.where(SwingDao.Properties.Client_created.eq(client_created));
		List<Swing> swings = qb.list();
		qb.buildDelete().executeDeleteWithoutDetachingEntities();
		deleteSwingData(swings,user_id, client_created);
	}
	
	/**
	 * delete swing and info related
	 */
	public void deleteSwingData(List<Swing> swings, final long user_id, long created)  {
		decrementSwingCount(user_id);
		QueryBuilder<SwingVideo> videoQb = ZeppApplication.getDaoSession().getSwingVideoDao().queryBuilder();
		videoQb.where(SwingVideoDao.Properties.Client_created.eq(created));
		videoQb.buildDelete().executeDeleteWithoutDetachingEntities();
		// swing feeds (object type 8) refer to the swing by its created time
		QueryBuilder<ActionFeeds> feedQb = ZeppApplication.getDaoSession().getActionFeedsDao().queryBuilder();
		feedQb.where(ActionFeedsDao.Properties.Feed_object_type.eq(8));
		feedQb.where(ActionFeedsDao.Properties.Feed_object_id.eq(created));
		feedQb.buildDelete().executeDeleteWithoutDetachingEntities();
		if(swings.size() != 0){
			Swing swing = swings.get(0);
			// Swings with an S_id of 0 or below leave the day summary untouched.
			if(swing.getS_id() > 0){
					Calendar cd = Calendar.getInstance();
					// clear() zeroes every field, so the set below gives local midnight of the
					// swing's day with zero milliseconds. That is the exact value
					// deleteDaySummaryByDate compares against Swing_date.
					cd.clear();
					
					// Calendar months start at 0 while the stored month starts at 1, hence the -1;
					// for example, a stored month of 3 sets index 2.
					cd.set(swing.getYear(), (swing.getMonth()-1), swing.getDay());
					long day = cd.getTimeInMillis();					
					DaySummary daySummary= getDaySummaryForDate(user_id,day);					
					if(daySummary != null){
						daySummary.setSwing_count(daySummary.getSwing_count()-1);
						// When the decremented count reaches 0, the summary row is deleted, and
						// deleteDaySummaryByDate also removes that day's swings with S_id >= 1.
						// Otherwise the lower count is written back; for example, a count of 1
						// becomes 0 and takes the delete path.
						if(daySummary.getSwing_count() == 0){
							deleteDaySummaryByDate(cd.getTimeInMillis(),user_id);
						}else{
							saveDaySummary(daySummary);
						}
					}
			}
		}
	}
	
	/**
	 * Deletes only the swing rows. Unlike deleteSwingByCreated, it leaves videos, feeds, the
	 * in-memory count and day summaries unchanged.
	 */
	public void deleteSwingsByCreated(long userId, long timestamp)
	{
		SwingDao swingDao = ZeppApplication.getDaoSession().getSwingDao();
		QueryBuilder<Swing> qb = swingDao.queryBuilder();
		qb.where(SwingDao.Properties.User_id.eq(userId));
		qb.where(SwingDao.Properties.Client_created.eq(timestamp));
		qb.buildDelete().executeDeleteWithoutDetachingEntities();
	}
	
	/** Swing count per user for the day report on screen (swingCountByDay is this map). */
	public static HashMap<Long, Integer> swingCountByDay = new HashMap<>();

	/**
	 * Floors the count at zero and ignores users with no entry: 3 becomes 2, 0 stays 0, and a
	 * missing key is not added.
	 */
	private void decrementSwingCount(final long userId)
	{
	  if (swingCountByDay.containsKey(userId))
	  {
	    int swingCount = swingCountByDay.get(userId);
	    
	    if (swingCount > 0)
	    {
	      swingCountByDay.put(userId, (swingCount - 1));
	    }
	  }
	}
	
	public void deleteSwingsByUser(long user_id) {
		SwingDao swingDao = ZeppApplication.getDaoSession().getSwingDao();
		QueryBuilder<Swing> qb = swingDao.queryBuilder();
		qb.where(SwingDao.Properties.User_id.eq(user_id));
		qb.buildDelete().executeDeleteWithoutDetachingEntities();
	}
	
	/**
	 * Selects the user's rows with S_id <= 1. client_created_start is the upper bound and
	 * client_created_end the lower; a 0 for either drops that bound. Results come newest first.
	 */
	public List<Swing> getSyncedSwings(long user_id, long client_created_start, long client_created_end) {
		SwingDao swingDao = ZeppApplication.getDaoSession().getSwingDao();
		QueryBuilder<Swing> qb = swingDao.queryBuilder();
		qb.where(SwingDao.Properties.S_id.le(1));
		qb.where(SwingDao.Properties.User_id.eq(user_id));
		if(client_created_start != 0){
			qb.where(SwingDao.Properties.Client_created.le(client_created_start));
		}
		if(client_created_end != 0){
			qb.where(SwingDao.Properties.Client_created.ge(client_created_end));
		}
		qb.orderDesc(SwingDao.Properties.Client_created);
		return qb.list();
	}
	
	/**
	 * Applies the same S_id <= 1 filter as getSyncedSwings, with no time bounds.
	 */
	public List<Swing> getSyncedSwingsByUser(long user_id) {
		SwingDao swingDao = ZeppApplication.getDaoSession().getSwingDao();
		QueryBuilder<Swing> qb = swingDao.queryBuilder();
		qb.where(SwingDao.Properties.S_id.le(1));
		qb.where(SwingDao.Properties.User_id.eq(user_id));
		qb.orderDesc(SwingDao.Properties.Client_created);
		return qb.list();
	}

	public long insertSwingVideo(SwingVideo swing_video) {
		SwingVideoDao swingVideoDao = ZeppApplication.getDaoSession().getSwingVideoDao();
		return swingVideoDao.insert(swing_video);
	}
	
	public void deleteSwingVideoById(long id) {
		QueryBuilder<SwingVideo> qb = ZeppApplication.getDaoSession().getSwingVideoDao().queryBuilder();
		qb.where(SwingVideoDao.Properties._id.eq(id));
		qb.buildDelete().executeDeleteWithoutDetachingEntities();
	}
	
	/**
	 * Matches on Client_created alone, so it can return a video of another user that has the same
	 * created time.
	 */
	public SwingVideo getSwingVideoByCreated(long created){
		QueryBuilder<SwingVideo> qb = ZeppApplication.getDaoSession().getSwingVideoDao().queryBuilder();
		qb.where(SwingVideoDao.Properties.Client_created.eq(created));
		List<SwingVideo> swingVideos = qb.list();
		if( swingVideos != null && swingVideos.size() > 0 )
		{
			return swingVideos.get(0);
		}
		else
		{
			return null;
		}
	}
	
	public SwingVideo getSwingVideoBySwingId(long swingId)
	{
		QueryBuilder<SwingVideo> qb = ZeppApplication.getDaoSession().getSwingVideoDao().queryBuilder();
		qb.where(SwingVideoDao.Properties.Swing_id.eq(swingId));
		List<SwingVideo> data = qb.list();
		if (data != null && data.size() > 0)
		{
			return data.get(0);
		}
		else
		{
			return null;
		}
	}
	
	public void updateSwingVideo(SwingVideo swing_video) {
		SwingVideoDao swingVideoDao = ZeppApplication.getDaoSession().getSwingVideoDao();
		swingVideoDao.update(swing_video);
	}
	
	//for action feed
	public long insertActionFeed(long user_id,int object_type,long object_id) {
		// Stamps the feed with the current wall-clock millis as Create_time and returns the new
		// row id.
		ActionFeeds actionFeed = new ActionFeeds();
		actionFeed.setCreate_time(System.currentTimeMillis());
		actionFeed.setFeed_object_type(object_type);
		actionFeed.setFeed_object_id(object_id);
		actionFeed.setUser_id(user_id);
		
		return ZeppApplication.getDaoSession().getActionFeedsDao().insert(actionFeed);
	}
	
	/**
	 * Returns the feeds newest Create_time first.
	 */
	public List<ActionFeeds> getActionFeeds(long user_id,int object_type){
		QueryBuilder<ActionFeeds> qb = ZeppApplication.getDaoSession().getActionFeedsDao().queryBuilder();
		qb.where(ActionFeedsDao.Properties.User_id.eq(user_id));
		qb.where(ActionFeedsDao.Properties.Feed_object_type.eq(object_type));
		qb.orderDesc(ActionFeedsDao.Properties.Create_time);
		return qb.list();
	}
	
	public ActionFeeds getActionFeed(long user_id,int object_type,long object_id){
		QueryBuilder<ActionFeeds> qb = ZeppApplication.getDaoSession().getActionFeedsDao().queryBuilder();
		qb.where(ActionFeedsDao.Properties.User_id.eq(user_id));
		qb.where(ActionFeedsDao.Properties.Feed_object_type.eq(object_type));
		qb.where(ActionFeedsDao.Properties.Feed_object_id.eq(object_id));
		List<ActionFeeds> feeds = qb.list();
		if( feeds != null && feeds.size() > 0 )
		{
			return feeds.get(0);
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Loads the matching rows to test for existence; any count above zero returns true.
	 */
	public boolean hasActionFeed(long user_id,int object_type,long object_id){
		QueryBuilder<ActionFeeds> qb = ZeppApplication.getDaoSession().getActionFeedsDao().queryBuilder();
		qb.where(ActionFeedsDao.Properties.User_id.eq(user_id));
		qb.where(ActionFeedsDao.Properties.Feed_object_type.eq(object_type));
		qb.where(ActionFeedsDao.Properties.Feed_object_id.eq(object_id));
		List<ActionFeeds> feeds = qb.list();
		if( feeds != null && feeds.size() > 0 )
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Returns feeds of the given type for every user.
	 */
	public List<ActionFeeds> getActionFeedsByType( int object_type){
		QueryBuilder<ActionFeeds> qb = ZeppApplication.getDaoSession().getActionFeedsDao().queryBuilder();
		qb.where(ActionFeedsDao.Properties.Feed_object_type.eq(object_type));
		return qb.list();
	}
	
	public void deleteActionFeed(long user_id,int object_type,long object_id)
	{
		QueryBuilder<ActionFeeds> qb = ZeppApplication.getDaoSession().getActionFeedsDao().queryBuilder();
		qb.where(ActionFeedsDao.Properties.User_id.eq(user_id));
		qb.where(ActionFeedsDao.Properties.Feed_object_type.eq(object_type));
		qb.where(ActionFeedsDao.Properties.Feed_object_id.eq(object_id));
		qb.buildDelete().executeDeleteWithoutDetachingEntities();
	}
	
	public void deleteActionFeedsByUser(long user_id)
	{
		QueryBuilder<ActionFeeds> qb = ZeppApplication.getDaoSession().getActionFeedsDao().queryBuilder();
		qb.where(ActionFeedsDao.Properties.User_id.eq(user_id));
		qb.buildDelete().executeDeleteWithoutDetachingEntities();
	}
	
	public void deleteActionFeedById(long id)
	{
		QueryBuilder<ActionFeeds> qb = ZeppApplication.getDaoSession().getActionFeedsDao().queryBuilder();
		qb.where(ActionFeedsDao.Properties.Id.eq(id));
		qb.buildDelete().executeDeleteWithoutDetachingEntities();
	}

	/**for eval table**/
	public List<Eval> getEvals(int evals_count, User user){
		// A null user returns evals of every user. Otherwise a positive Generated_id selects by
		// that column, and anything else selects by the user's S_id. An evals_count of 0 means no
		// limit, and n means n*30 rows (2 gives 60), newest Client_created first.
		QueryBuilder<Eval> qb = ZeppApplication.getDaoSession().getEvalDao().queryBuilder();
		if(user != null )
		{
			if( user.getGenerated_id() > 0 )
			{
				qb.where(EvalDao.Properties.Generated_id.eq(user.getGenerated_id()));
			}
			else
			{
				qb.where(EvalDao.Properties.User_id.eq(user.getS_id()));
			}
		}
		qb.orderDesc(EvalDao.Properties.Client_created);
		
		if (evals_count != 0)
		{
			qb.limit(evals_count*30);
		}
		
		return qb.list();
	}
	
	public Eval getEvalByEvalId(long id)
	{
		QueryBuilder<Eval> qb = ZeppApplication.getDaoSession().getEvalDao().queryBuilder();
		qb.where(EvalDao.Properties.Eval_id.eq(id));
		List<Eval> evals = qb.list();
		if( evals != null && evals.size() > 0 )
		{
			return evals.get(0);
		}
		else
		{
			return null;
		}
	}
	
	public Eval getEvalById(long id)
	{
		QueryBuilder<Eval> qb = ZeppApplication.getDaoSession().getEvalDao().queryBuilder();
		qb.where(EvalDao.Properties._id.eq(id));
		List<Eval> evals = qb.list();
		if( evals != null && evals.size() > 0 )
		{
			return evals.get(0);
		}
		else
		{
			return null;
		}
	}
	
	//replace into
	public long insertOrReplaceEval(Eval eval) {
		// Returns the row id; a row with the same key is overwritten as a whole.
		return ZeppApplication.getDaoSession().getEvalDao().insertOrReplace(eval);
	}
	
	public void updateEval(Eval eval) {
		ZeppApplication.getDaoSession().getEvalDao().update(eval);
	}
	
	public void deleteEvalById(long id)
	{
		QueryBuilder<Eval> qb = ZeppApplication.getDaoSession().getEvalDao().queryBuilder();
		qb.where(EvalDao.Properties._id.eq(id));
		qb.buildDelete().executeDeleteWithoutDetachingEntities();
	}
	
	/**For day summary table**/
	public void deleteDaySummariesByUser(long user_id) {
		// Deletes the summaries only; the user's swings stay.
		QueryBuilder<DaySummary> qb = ZeppApplication.getDaoSession().getDaySummaryDao().queryBuilder();
		qb.where(DaySummaryDao.Properties.User_id.eq(user_id));
		qb.buildDelete().executeDeleteWithoutDetachingEntities();
	}
	
	/**
	 * Returns summaries dated at or before day, newest Swing_date first; a count of 0 returns them
	 * all.
	 */
	public List<DaySummary> getDaySummaries(long user_id, long day, int count) {
		QueryBuilder<DaySummary> qb = ZeppApplication.getDaoSession().getDaySummaryDao().queryBuilder();
		qb.where(DaySummaryDao.Properties.User_id.eq(user_id));
		qb.where(DaySummaryDao.Properties.Swing_date.le(day));
		qb.orderDesc(DaySummaryDao.Properties.Swing_date);
		if (count != 0)
		{
			qb.limit(count);
		}
		return qb.list();
	}
	
	/**
	 * from_day is the upper bound and to_day the lower, both inclusive.
	 */
	public List<DaySummary> getDaySummariesInRange(long user_id, long from_day, long to_day) {
		QueryBuilder<DaySummary> qb = ZeppApplication.getDaoSession().getDaySummaryDao().queryBuilder();
		qb.where(DaySummaryDao.Properties.User_id.eq(user_id));
		qb.where(DaySummaryDao.Properties.Swing_date.le(from_day),DaySummaryDao.Properties.Swing_date.ge(to_day));
		qb.orderDesc(DaySummaryDao.Properties.Swing_date);
		return qb.list();
	}
	
	/**
	 * Splits date into year, 1-based month and day in the device's default time zone and matches
	 * on those three columns, so any instant on that day finds the row. By contrast,
	 * deleteDaySummaryByDate matches Swing_date exactly.
	 */
	public DaySummary getDaySummaryForDate(long user_id, long date){
		Calendar cd = Calendar.getInstance();
		cd.setTimeInMillis(date);
		
		int year = cd.get(Calendar.YEAR);
		// Adding 1 turns the 0-based Calendar month into the stored 1-based month.
		int month = cd.get(Calendar.MONTH)+1;
		int day = cd.get(Calendar.DAY_OF_MONTH);
		
		QueryBuilder<DaySummary> qb = ZeppApplication.getDaoSession().getDaySummaryDao().queryBuilder();
		qb.where(DaySummaryDao.Properties.User_id.eq(user_id));
		qb.where(DaySummaryDao.Properties.Year.eq(year),DaySummaryDao.Properties.Month.eq(month),
				DaySummaryDao.Properties.Day.eq(day));
		
		List<DaySummary> daySummaries = qb.list();
		if( daySummaries != null && daySummaries.size() > 0 )
		{
			return daySummaries.get(0);
		}
		else
		{
			return null;
		}
	}

	/**
	 * Swing_date must equal date exactly, as with the cleared-Calendar midnight that
	 * deleteSwingData passes. Deleting a summary also deletes that day's swings with S_id >= 1,
	 * through deleteSwingsForDay.
	 */
	public void deleteDaySummaryByDate(long date, long userId) {
		QueryBuilder<DaySummary> qb = ZeppApplication.getDaoSession().getDaySummaryDao().queryBuilder();
		qb.where(DaySummaryDao.Properties.Swing_date.eq(date),DaySummaryDao.Properties.User_id.eq(userId));
		qb.buildDelete().executeDeleteWithoutDetachingEntities();
		
		deleteSwingsForDay(userId, date);
	}
	
	/**
	 * Resolves the day in the default time zone as getDaySummaryForDate does; swings with S_id
	 * below 1 are kept.
	 */
	public void deleteSwingsForDay(long userId, long date) 
	{
		Calendar cd = Calendar.getInstance();
		cd.setTimeInMillis(date);
		
		int year = cd.get(Calendar.YEAR);
		int month = cd.get(Calendar.MONTH)+1;
		int day = cd.get(Calendar.DAY_OF_MONTH);
		
		QueryBuilder<Swing> qb = ZeppApplication.getDaoSession().getSwingDao().queryBuilder();
		qb.where(SwingDao.Properties.User_id.eq(userId),
			SwingDao.Properties.Year.eq(year),
			SwingDao.Properties.Month.eq(month),
			SwingDao.Properties.Day.eq(day),
			SwingDao.Properties.S_id.ge(1));
		qb.buildDelete().executeDeleteWithoutDetachingEntities();
	}
	
	/**
	 * insertOrReplace writes a new row or overwrites the one with the same key.
	 */
	public void saveDaySummary(DaySummary daySummary)
	{
		ZeppApplication.getDaoSession().getDaySummaryDao().insertOrReplace(daySummary);
	}
	
	/**
	 * For bat summary table
	 */
	public void saveBatSummary( BatSummary batSummary ){
		// insertInTx with one entity still runs in its own transaction. It inserts rather than
		// replaces, so an existing row is changed through updateBatSummary.
		ZeppApplication.getDaoSession().getBatSummaryDao().insertInTx(batSummary);
	}
	
	public void updateBatSummary( BatSummary batSummary ) {
		ZeppApplication.getDaoSession().getBatSummaryDao().update(batSummary);
	}
	
	public List<BatSummary> getBatSummaries( long user_id ) {
		QueryBuilder<BatSummary> qb = ZeppApplication.getDaoSession().getBatSummaryDao().queryBuilder();
		qb.where(BatSummaryDao.Properties.User_id.eq(user_id));
		return qb.list();
	}
	
	public void deleteBatSummariesByUser(long user_id )
	{
		QueryBuilder<BatSummary> qb = ZeppApplication.getDaoSession().getBatSummaryDao().queryBuilder();
		qb.where(BatSummaryDao.Properties.User_id.eq(user_id));
		qb.buildDelete().executeDeleteWithoutDetachingEntities();
	}
	
	
	/**for insight table**/
	public Insight getInsightByMonday(long userId, String monday){
		// The monday text must match the stored value exactly; returns the first match or null.
		QueryBuilder<Insight> qb = ZeppApplication.getDaoSession().getInsightDao().queryBuilder();
		qb.where(InsightDao.Properties.User_id.eq(userId), InsightDao.Properties.Monday.eq(monday));
		List<Insight> insights = qb.list();
		return insights.size()>0?insights.get(0):null;
	}
	
	/**
	 * Inserts rather than replaces; deleteInsight removes rows with the same user and Monday key.
	 */
	public void saveInsight(Insight insight){
		ZeppApplication.getDaoSession().getInsightDao().insertInTx(insight);
	}
	
	public void deleteInsight(long userId, String monday){
		QueryBuilder<Insight> qb = ZeppApplication.getDaoSession().getInsightDao().queryBuilder();
		qb.where(InsightDao.Properties.User_id.eq(userId), InsightDao.Properties.Monday.eq(monday));
		qb.buildDelete().executeDeleteWithoutDetachingEntities();
	}
	
	public void deleteInsightsByUser(long userId){
		QueryBuilder<Insight> qb = ZeppApplication.getDaoSession().getInsightDao().queryBuilder();
		qb.where(InsightDao.Properties.User_id.eq(userId));
		qb.buildDelete().executeDeleteWithoutDetachingEntities();
	}
	
	/**
	 * Sorts by the Monday text in descending order. A weeks_count of n gives n*200 rows, and 0
	 * gives no limit.
	 */
	public List<Insight> getInsights( long user_id, long time, int weeks_count ){
		QueryBuilder<Insight> qb = ZeppApplication.getDaoSession().getInsightDao().queryBuilder();
		qb.where(InsightDao.Properties.User_id.eq(user_id));
		qb.orderDesc(InsightDao.Properties.Monday);
		if (weeks_count != 0)
		{
			qb.limit(weeks_count*200);
		}
		return qb.list();
	}
	
	/**
	 * Finds the start of the current week through DateUtils and clears its hour, minute and
	 * second. It passes that millisecond value to BatSummaryManager.countSwings and returns the
	 * count; the two log lines show today's date and the week-start date.
	 */
	public int getWeekNumber(long user_id, boolean use_session){
		Calendar cd = Calendar.getInstance();
		Logger2.debug("week_date", "cd_year= "+cd.get(Calendar.YEAR)+" =month= "+(cd.get(Calendar.MONTH)+1)+" =day= "+cd.get(Calendar.DAY_OF_MONTH));
		
		Date week_date =  DateUtils.getWeekStartDate(cd.get(Calendar.YEAR), cd.get(Calendar.MONTH)+1, cd.get(Calendar.DAY_OF_MONTH));
		week_date.setHours(0);
		week_date.setMinutes(0);
		week_date.setSeconds(0);
		long time = week_date.getTime();
		
		Logger2.debug("week_date", "year= "+(week_date.getYear()+1900)+" =month= "+(week_date.getMonth()+1)+" =day= "+week_date.getDate());
				
		return BatSummaryManager.getInstance().countSwings(user_id, time, use_session);
	}
	
	/**For SwingCountInfo**/
	public void saveSwingCountInfos(List<SwingCountInfo> infos) {
		// insertOrReplaceInTx writes the whole list in one transaction, replacing rows whose keys
		// match.
		ZeppApplication.getDaoSession().getSwingCountInfoDao().insertOrReplaceInTx(infos);
	}
	
	/**
	 * Date is a string column, so ge and le compare text, and both ends are inclusive. The range
	 * follows calendar order only when every stored date string has the same fixed width, with the
	 * largest unit first.
	 */
	public List<SwingCountInfo> getSwingCountInfos(String startDate, String endDate, long userId) {
		QueryBuilder<SwingCountInfo> qb = ZeppApplication.getDaoSession().getSwingCountInfoDao().queryBuilder();
		qb.where(SwingCountInfoDao.Properties.Date.ge(startDate),SwingCountInfoDao.Properties.Date.le(endDate), 
				SwingCountInfoDao.Properties.User_id.eq(userId));
		
		return qb.list();
	}
	
	public void deleteSwingCountInfos(String startDate, String endDate, long userId) {
		QueryBuilder<SwingCountInfo> qb = ZeppApplication.getDaoSession().getSwingCountInfoDao().queryBuilder();
		qb.where(SwingCountInfoDao.Properties.Date.ge(startDate),SwingCountInfoDao.Properties.Date.le(endDate),
				SwingCountInfoDao.Properties.User_id.eq(userId));
		qb.buildDelete().executeDeleteWithoutDetachingEntities();
	}
	
	/**
	 * Uses the same date as both bounds to fetch that day's row, or null.
	 */
	public SwingCountInfo getSwingCountInfo(String date, long userId) {
		List<SwingCountInfo> infos = getSwingCountInfos(date, date, userId);
		
		return infos.size() > 0 ? infos.get(0) : null;
	}
	
	public void deleteSwingCountInfosByUser(long userId) {
		QueryBuilder<SwingCountInfo> qb = ZeppApplication.getDaoSession().getSwingCountInfoDao().queryBuilder();
		qb.where(SwingCountInfoDao.Properties.User_id.eq(userId));
		qb.buildDelete().executeDeleteWithoutDetachingEntities();
	}
	
	/**
	 * Get Evals of the user, scoped on the eval's client created time
	 */
	public List<Eval> getEvalsForUser(User user, Long created_time_start, Long created_time_end){
		// created_time_start is the upper bound and created_time_end the lower. A null end skips
		// the lower bound, while the upper bound is skipped for null or 0. user must be non-null,
		// and is matched by Generated_id when positive, otherwise by S_id, as in getEvals.
		QueryBuilder<Eval> qb = ZeppApplication.getDaoSession().getEvalDao().queryBuilder();
		
		if(user.getGenerated_id() > 0)
		{
			qb.where(EvalDao.Properties.Generated_id.eq(user.getGenerated_id()));
		}
		else
		{
			qb.where(EvalDao.Properties.User_id.eq(user.getS_id()));
		}
			
		if(created_time_end != null){
			qb.where(EvalDao.Properties.Client_created.ge(created_time_end));
		}
		
		if(created_time_start != null && created_time_start != 0){
			qb.where(EvalDao.Properties.Client_created.le(created_time_start));
		}
		
		return qb.list();		
	}
	
	/**
	 * Matches Eval_id, not the local _id that deleteEvalById uses.
	 */
	public void deleteEvalByEvalId(Long eval_id){
		QueryBuilder<Eval> qb = ZeppApplication.getDaoSession().getEvalDao().queryBuilder();
		qb.where(EvalDao.Properties.Eval_id.eq(eval_id));
		qb.buildDelete().executeDeleteWithoutDetachingEntities();
		
	}
	
	public void deleteEvalsByUser( long user_id ){
		QueryBuilder<Eval> qb = ZeppApplication.getDaoSession().getEvalDao().queryBuilder();
		qb.where(EvalDao.Properties.User_id.eq(user_id));
		qb.buildDelete().executeDeleteWithoutDetachingEntities();
	}
	
	/**
	 * Lets a record that has an Id but no local _id take over the _id of the stored row with the
	 * same Id, so the following insertOrReplace updates that row instead of adding a duplicate. It
	 * returns false and does nothing for null, for a record that already has an _id, or for one
	 * with no Id; true means an _id was copied.
	 */
	public boolean syncPlanHistoryId( PlanHistory planHistory ) {
		boolean ret = false;
		if (planHistory == null || planHistory.get_id() != null || planHistory.getId() == null){
			return ret;
		}
		
		QueryBuilder<PlanHistory> qb = ZeppApplication.getDaoSession().getPlanHistoryDao().queryBuilder();
		qb.where(PlanHistoryDao.Properties.Id.eq(planHistory.getId()));
		List<PlanHistory> data = qb.list();
		if (data.size() != 0){
			PlanHistory old = data.get(0);
			planHistory.set_id(old.get_id());
			
			ret = true;
		}
		return ret;
	}
	
	/**
	 * Returns Long.MIN_VALUE for a null plan, otherwise the local row id. The _id is synced before
	 * insertOrReplace, and the returned id is stamped onto every drill history before they are
	 * saved. The current user always overwrites the plan's user.
	 */
	public long savePlanHistoryRecord(PlanHistory planHistory, boolean upload){
		long localId = Long.MIN_VALUE;
		PlanHistoryDao planHistoryDao = ZeppApplication.getDaoSession().getPlanHistoryDao();
		
		if (planHistory != null){
			syncPlanHistoryId( planHistory );
			planHistory.setUser_id(UserManager.getInstance().getCurrentUserId());
			localId = planHistoryDao.insertOrReplace(planHistory);
			List<DrillHistory> drillHistories = planHistory.getDrill_histories();
			if (drillHistories != null){
				saveDrillHistories(localId, drillHistories);
			}
			
			// The upload runs after the local save and the drill saves, so the object sent already
			// reflects them.
			if (upload){
				CloudSyncManager.getInstance().updatePlanHistory(planHistory);
			}
		}
		return localId;
	}
	
	/**
	 * Saves the plan and uploads it.
	 */
	public long savePlanHistory(PlanHistory planHistory) {
		return savePlanHistoryRecord(planHistory, true);
	}
	
	/**
	 * Returns the current user's finished plans for the primary sport, in no set order.
	 */
	public List<PlanHistory> getFinishedPlanHistories() {
		List<PlanHistory> planHistories = null;
		PlanHistoryDao planHistoryDao = ZeppApplication.getDaoSession().getPlanHistoryDao();
		QueryBuilder<PlanHistory> qb = planHistoryDao.queryBuilder();
		qb.where(PlanHistoryDao.Properties.Plan_status.eq(CoachManager.STATUS_FINISHED));
		qb.where(PlanHistoryDao.Properties.User_id.eq(UserManager.getInstance().getCurrentUserId()));
		qb.where(PlanHistoryDao.Properties.Sport_type.eq(ShareTemplateHelper.getPrimarySportCode()));
		planHistories = qb.list();
		return planHistories;
	}
	
	/**
	 * Returns the current user's newest plan by Client_created for the primary sport, with its
	 * drill histories attached, or null when there is none.
	 */
	public PlanHistory getLatestPlanHistory() {
		List<PlanHistory> planHistories = null;
		PlanHistory latestHistory = null;
		PlanHistoryDao planHistoryDao = ZeppApplication.getDaoSession().getPlanHistoryDao();
		QueryBuilder<PlanHistory> qb = planHistoryDao.queryBuilder();
		qb.where(PlanHistoryDao.Properties.User_id.eq(UserManager.getInstance().getCurrentUserId()));
		qb.where(PlanHistoryDao.Properties.Sport_type.eq(ShareTemplateHelper.getPrimarySportCode()));
		qb.orderDesc(PlanHistoryDao.Properties.Client_created);
		planHistories = qb.list();
		if (planHistories.size() > 0){
			latestHistory = planHistories.get(0);
			// Drill histories are loaded by the plan's local _id for the current user.
			List<DrillHistory> drillHistories = getDrillHistories(latestHistory.get_id());
			latestHistory.setDrill_histories(drillHistories);
		}
		return latestHistory;
	}
	
	/**
	 * The latest plan moves to STATUS_IN_PROGRESS unless it is already STATUS_FINISHED, and is
	 * saved (and uploaded) before the new STATUS_NOT_STARTED plan is created.
	 */
	public void startPlan(long planId) {
		PlanHistory oldHistory = getLatestPlanHistory();
		if (oldHistory != null){
			if (oldHistory.getPlan_status() != CoachManager.STATUS_FINISHED){
				oldHistory.setPlan_status(CoachManager.STATUS_IN_PROGRESS);
			}
			savePlanHistory(oldHistory);
		}
		
		PlanHistory newHistory = new PlanHistory();
		newHistory.setPlan_status(CoachManager.STATUS_NOT_STARTED);
		long time = System.currentTimeMillis();
		newHistory.setClient_created(time);
		// Client_hour holds the compact date of the creation time, parsed as a number.
		newHistory.setClient_hour(Long.valueOf(DateUtils.formatCompactDate(time)));
		newHistory.setUser_id(UserManager.getInstance().getCurrentUserId());
		newHistory.setPlan_id(planId);
		newHistory.setSport_type(ShareTemplateHelper.getPrimarySportCode());
		
		// The plan is saved without upload so its drill histories can be built first; the single
		// upload at the end carries the plan together with all its drills.
		long localId = savePlanHistoryRecord(newHistory, false);
		// A non-positive id leaves nothing to link drills to, so no drill histories are created
		// and nothing is uploaded.
		if (localId > 0){
			// Requires getPlanById to return a plan for planId. Each of its drills gets a history
			// linked to the new local id.
			List<Drill> drills = CoachManager.getInstance().getPlanById(planId).getDrills();
			List<DrillHistory> histories = new ArrayList<DrillHistory>();
			DrillHistory history;
			for (Drill drill : drills){
				history = new DrillHistory();
				history.setPlanhistory_local_id(Long.valueOf(localId));
				history.setUser_id(UserManager.getInstance().getCurrentUserId());
				history.setDrill_id(drill.getId());
				history.setDrill_status(CoachManager.STATUS_NOT_STARTED);
				history.setUpdated_at(System.currentTimeMillis());
				saveDrillHistory(history);
				
				histories.add(history);
			}
			newHistory.setDrill_histories(histories);
			CloudSyncManager.getInstance().uploadPlanHistory(newHistory);
		}
	}
	
	public void deletePlanHistoriesByUser(long userId) {
		QueryBuilder<PlanHistory> qb = ZeppApplication.getDaoSession().getPlanHistoryDao().queryBuilder();
		qb.where(PlanHistoryDao.Properties.User_id.eq(userId));
		qb.buildDelete().executeDeleteWithoutDetachingEntities();
	}
	
	/**
	 * Removes the plan row by its local key, then the current user's drill histories linked to
	 * that key.
	 */
	public void deletePlanHistory(long localId) {
		PlanHistoryDao planHistoryDao = ZeppApplication.getDaoSession().getPlanHistoryDao();
		planHistoryDao.deleteByKey(Long.valueOf(localId));
		deleteDrillHistories(localId);
	}
	
	/**
	 * Matches the Id column, not the local _id, and does not attach drill histories.
	 */
	public PlanHistory getPlanHistoryById(long id) {
		PlanHistory planHistory = null;
		PlanHistoryDao planHistoryDao = ZeppApplication.getDaoSession().getPlanHistoryDao();
		QueryBuilder<PlanHistory> qb = planHistoryDao.queryBuilder();
		qb.where(PlanHistoryDao.Properties.Id.eq(Long.valueOf(id)));
		List<PlanHistory> histories = qb.list();
		if ( histories != null && histories.size() != 0){
			planHistory = histories.get(0);
		}
		return planHistory;
	}
	
	/**
	 * Unlike getPlanHistoryById, this matches the local _id and attaches the drill histories.
	 */
	public PlanHistory getPlanHistoryByLocalId(long localId) {
		PlanHistory planHistory = null;
		PlanHistoryDao planHistoryDao = ZeppApplication.getDaoSession().getPlanHistoryDao();
		QueryBuilder<PlanHistory> qb = planHistoryDao.queryBuilder();
		qb.where(PlanHistoryDao.Properties._id.eq(Long.valueOf(localId)));
		List<PlanHistory> histories = qb.list();
		if ( histories != null && histories.size() != 0){
			planHistory = histories.get(0);
			List<DrillHistory> drillHistories = getDrillHistories(localId);
			planHistory.setDrill_histories(drillHistories);
		}
		return planHistory;
	}
	
	/**
	 * Follows the same rule as syncPlanHistoryId, but a drill history is identified by its
	 * Drill_id within one plan's local id. It therefore needs Planhistory_local_id instead of Id.
	 */
	public boolean syncDrillHistoryId( DrillHistory drillHistory ) {
		boolean ret = false;
		if (drillHistory == null || drillHistory.get_id() != null || drillHistory.getPlanhistory_local_id() == null){
			return ret;
		}
		
		QueryBuilder<DrillHistory> qb = ZeppApplication.getDaoSession().getDrillHistoryDao().queryBuilder();
		qb.where(DrillHistoryDao.Properties.Drill_id.eq(drillHistory.getDrill_id()));
		qb.where(DrillHistoryDao.Properties.Planhistory_local_id.eq(drillHistory.getPlanhistory_local_id()));
		List<DrillHistory> data = qb.list();
		if (data.size() != 0){
			DrillHistory old = data.get(0);
			drillHistory.set_id(old.get_id());
			
			ret = true;
		}
		return ret;
	}
	
	/**
	 * Stamps each history with the owning plan's local id before saving it; a null list is
	 * ignored.
	 */
	public void saveDrillHistories(long localId, List<DrillHistory> drillHistories) {
		if (drillHistories != null){
			for (DrillHistory history : drillHistories){
				history.setPlanhistory_local_id(Long.valueOf(localId));
				saveDrillHistory(history);
			}
		}
	}
	
	/**
	 * The _id is synced first, so re-saving a drill of the same plan replaces its row. The user is
	 * always set to the current one.
	 */
	public void saveDrillHistory(DrillHistory drillHistory){
		DrillHistoryDao drillHistoryDao = ZeppApplication.getDaoSession().getDrillHistoryDao();
		if (drillHistory != null){
			syncDrillHistoryId( drillHistory );
			drillHistory.setUser_id(UserManager.getInstance().getCurrentUserId());
			drillHistoryDao.insertOrReplace(drillHistory);
		}
	}
	
	/**
	 * A localId of 0 or below drops the plan filter and returns every drill history of the current
	 * user, ordered by Drill_id.
	 */
	public List<DrillHistory> getDrillHistories(long localId) {
		List<DrillHistory> drillHistories = null;
		DrillHistoryDao drillHistoryDao = ZeppApplication.getDaoSession().getDrillHistoryDao();
		QueryBuilder<DrillHistory> qb = drillHistoryDao.queryBuilder();
		if (localId > 0){
			qb.where(DrillHistoryDao.Properties.Planhistory_local_id.eq(localId));
		}
		qb.where(DrillHistoryDao.Properties.User_id.eq(UserManager.getInstance().getCurrentUserId()));
		qb.orderAsc(DrillHistoryDao.Properties.Drill_id);
		drillHistories = qb.list();
		return drillHistories;
	}
	
	/**
	 * Loads the histories and then deletes them in one transaction. Through getDrillHistories, a
	 * localId of 0 or below covers every drill history of the current user.
	 */
	public void deleteDrillHistories(long localId) {
		List<DrillHistory> histories = getDrillHistories(localId);
		DrillHistoryDao drillHistoryDao = ZeppApplication.getDaoSession().getDrillHistoryDao();
		drillHistoryDao.deleteInTx(histories);
	}
	
	public void deleteDrillHistoriesByUser( long userId ) {
		QueryBuilder<DrillHistory> qb = ZeppApplication.getDaoSession().getDrillHistoryDao().queryBuilder();
		qb.where(DrillHistoryDao.Properties.User_id.eq(userId));
		qb.buildDelete().executeDeleteWithoutDetachingEntities();
	}
	
	/**
	 * Applies the same _id-sync rule as syncPlanHistoryId to test reports.
	 */
	public boolean syncTestReportId( TestReport testReport ) {
		boolean ret = false;
		if (testReport == null || testReport.get_id() != null || testReport.getId() == null){
			return ret;
		}
		
		QueryBuilder<TestReport> qb = ZeppApplication.getDaoSession().getTestReportDao().queryBuilder();
		qb.where(TestReportDao.Properties.Id.eq(testReport.getId()));
		List<TestReport> data = qb.list();
		if (data.size() != 0){
			TestReport old = data.get(0);
			testReport.set_id(old.get_id());
			
			ret = true;
		}
		return ret;
	}
	
	/**
	 * localId is the local _id; reports belonging to other users are not returned.
	 */
	public TestReport getTestReportById(long localId) {
		TestReport testReport = null;
		TestReportDao testReportDao = ZeppApplication.getDaoSession().getTestReportDao();
		QueryBuilder<TestReport> qb = testReportDao.queryBuilder();
		qb.where(TestReportDao.Properties._id.eq(Long.valueOf(localId)));
		qb.where(TestReportDao.Properties.User_id.eq(UserManager.getInstance().getCurrentUserId()));
		List<TestReport> data = qb.list();
		if ( data != null && data.size() > 0){
			testReport = data.get(0);
		}
		
		return testReport;
	}
	
	/**
	 * Matches an existing row by Id, then stamps the current user and primary sport before
	 * insertOrReplace. A stored report therefore belongs to whoever is current at save time.
	 */
	public long saveTestReport(TestReport testReport) {
		syncTestReportId(testReport);
		if( testReport != null ){
			testReport.setTest_report_data(testReport.getTest_report_data());
			testReport.setUser_id(UserManager.getInstance().getCurrentUserId());
			testReport.setSport_type(ShareTemplateHelper.getPrimarySportCode());
		}
		return ZeppApplication.getDaoSession().getTestReportDao().insertOrReplace(testReport);
	}
	
	public void deleteTestReport(long localId) {
		TestReportDao testReportDao = ZeppApplication.getDaoSession().getTestReportDao();
		testReportDao.deleteByKey(localId);
	}
	
	/**
	 * Gives the report stored under local id old the Id newId and saves it back under its existing
	 * _id. It already has an _id, so syncTestReportId leaves it alone. Returns null when the
	 * current user has no such report.
	 */
	public TestReport updateTestReportId(long old, long newId){
		TestReport testReport = DBManager.getInstance().getTestReportById(old);
		if(testReport != null){
			
			testReport.setId(newId);
			
			SwingReportUtils.copyBatSpeed(testReport,testReport);
			
			DBManager.getInstance().saveTestReport(testReport);
		
		}
		return testReport;

	}
	
	public void deleteTestReportsByUser( long userId ) {
		QueryBuilder<TestReport> qb = ZeppApplication.getDaoSession().getTestReportDao().queryBuilder();
		qb.where(TestReportDao.Properties.User_id.eq(userId));
		qb.buildDelete().executeDeleteWithoutDetachingEntities();
	}
	
	/**
	 * Applies the same _id-sync rule, keyed on the non-sensor report's Id.
	 */
	public boolean syncNonSensorTestReportId( NonSensorTestReport nonSensorTestReport ) {
		boolean ret = false;
		if (nonSensorTestReport == null || nonSensorTestReport.get_id() != null || nonSensorTestReport.getId() == null){
			return ret;
		}
		
		QueryBuilder<NonSensorTestReport> qb = ZeppApplication.getDaoSession().getNonSensorTestReportDao().queryBuilder();
		qb.where(NonSensorTestReportDao.Properties.Id.eq(nonSensorTestReport.getId()));
		List<NonSensorTestReport> data = qb.list();
		if (data.size() != 0){
			NonSensorTestReport old = data.get(0);
			nonSensorTestReport.set_id(old.get_id());
			
			ret = true;
		}
		return ret;
	}
	
	/**
	 * Always inserts, with no id sync. On a positive row id, the entity receives that _id and is
	 * uploaded; the history must be non-null.
	 */
	public long saveNonSensorTestHistory( NonSensorTestHistory nonSensorTestHistory ) {
		NonSensorTestHistoryDao nonSensorTestHistoryDao = ZeppApplication.getDaoSession().getNonSensorTestHistoryDao();
		nonSensorTestHistory.setUser_id(UserManager.getInstance().getCurrentUserId());
		long localId = nonSensorTestHistoryDao.insert(nonSensorTestHistory);
		if (localId > 0){
			nonSensorTestHistory.set_id(Long.valueOf(localId));
			CloudSyncManager.getInstance().uploadNonSensorTestReport(nonSensorTestHistory);
		}
		return localId;
	}
	
	/**
	 * Returns the current user's histories for one training test, in no set order.
	 */
	public List<NonSensorTestHistory> getNonSensorTestHistories(int trainingTestId) {
		List<NonSensorTestHistory> nonSensorTestHistories = null;
		NonSensorTestHistoryDao nonSensorTestHistoryDao = ZeppApplication.getDaoSession().getNonSensorTestHistoryDao();
		QueryBuilder<NonSensorTestHistory> qb = nonSensorTestHistoryDao.queryBuilder();
		qb.where(NonSensorTestHistoryDao.Properties.User_id.eq(UserManager.getInstance().getCurrentUserId()));
		qb.where(NonSensorTestHistoryDao.Properties.Training_test_id.eq(trainingTestId));
		nonSensorTestHistories = qb.list();
		return nonSensorTestHistories;
	}
	
	public void deleteNonSensorTestHistory(long localId) {
		NonSensorTestHistoryDao nonSensorTestHistoryDao = ZeppApplication.getDaoSession().getNonSensorTestHistoryDao();
		nonSensorTestHistoryDao.deleteByKey(Long.valueOf(localId));
	}
	
	public void deleteNonSensorTestHistoriesByUser( long userId ) {
		QueryBuilder<NonSensorTestHistory> qb = ZeppApplication.getDaoSession().getNonSensorTestHistoryDao().queryBuilder();
		qb.where(NonSensorTestHistoryDao.Properties.User_id.eq(userId));
		qb.buildDelete().executeDeleteWithoutDetachingEntities();
	}
	
	public long saveNonSensorTestReport(NonSensorTestReport nonSensorTestReport) {
		
		// update or insert
		syncNonSensorTestReportId(nonSensorTestReport);
		
		// A primary sport of null or 0 is replaced by the current one and a set value is kept,
		// whereas saveTestReport always overwrites its sport.
		NonSensorTestReportDao nonSensorTestReportDao = ZeppApplication.getDaoSession().getNonSensorTestReportDao();
		nonSensorTestReport.setUser_id(UserManager.getInstance().getCurrentUserId());
		if (nonSensorTestReport.getPrimary_sport() == null
				|| nonSensorTestReport.getPrimary_sport() == 0) {
			nonSensorTestReport.setPrimary_sport(ShareTemplateHelper.getPrimarySportCode());
		}
		return nonSensorTestReportDao.insertOrReplace(nonSensorTestReport);
	}
	
	/**
	 * Returns the current user's first report for the training test, or null.
	 */
	public NonSensorTestReport getNonSensorTestReport(long trainingTestId) {
		NonSensorTestReport nonSensorTestReport = null;
		NonSensorTestReportDao nonSensorTestReportDao = ZeppApplication.getDaoSession().getNonSensorTestReportDao();
		QueryBuilder<NonSensorTestReport> qb = nonSensorTestReportDao.queryBuilder();
		qb.where(NonSensorTestReportDao.Properties.Training_test_id.eq(trainingTestId));
		qb.where(NonSensorTestReportDao.Properties.User_id.eq(UserManager.getInstance().getCurrentUserId()));
		List<NonSensorTestReport> data = qb.list();
		if (data.size() > 0){
			nonSensorTestReport = data.get(0);
		}
		
		return nonSensorTestReport;
	}
	
	public void deleteNonSensorTestReportsByUser( long userId ) {
		QueryBuilder<NonSensorTestReport> qb = ZeppApplication.getDaoSession().getNonSensorTestReportDao().queryBuilder();
		qb.where(NonSensorTestReportDao.Properties.User_id.eq(userId));
		qb.buildDelete().executeDeleteWithoutDetachingEntities();
	}
	
	/**
	 * from_timestamp is the upper bound (0 disables it) and to_timestamp the lower bound, which
	 * always applies. The limit is user_history_count*30 with no zero check; for example, 2 gives
	 * 60.
	 */
	public List<PlanHistory> getPlanHistoriesInRange(long from_timestamp, long to_timestamp, int user_history_count, int drill_history_count) {
		List<PlanHistory> histories = null;
		QueryBuilder<PlanHistory> qb = ZeppApplication.getDaoSession().getPlanHistoryDao().queryBuilder();
		qb.orderDesc(PlanHistoryDao.Properties.Client_created);
		if (from_timestamp != 0){
			qb.where(PlanHistoryDao.Properties.Client_created.le(from_timestamp));
		}
		qb.where(PlanHistoryDao.Properties.Sport_type.eq(ShareTemplateHelper.getPrimarySportCode()));
		qb.where(PlanHistoryDao.Properties.Client_created.ge(to_timestamp));
		qb.where(PlanHistoryDao.Properties.User_id.eq(UserManager.getInstance().getCurrentUserId()));
		qb.limit(user_history_count * 30);
		histories = qb.list();
		return histories;
	}
	
	/**
	 * Uses the same bounds as getPlanHistoriesInRange, filtered by featured metric and primary
	 * sport. A user_report_count of 0 means no limit.
	 */
	public List<TestReport> getTestReportsByMetric(long from_timestamp, long to_timestamp, int user_report_count, String metric){
		List<TestReport> reports = null;
		QueryBuilder<TestReport> qb = ZeppApplication.getDaoSession().getTestReportDao().queryBuilder();
		qb.orderDesc(TestReportDao.Properties.Client_created);
		qb.where(TestReportDao.Properties.Featured_metric.eq(metric));
		qb.where(TestReportDao.Properties.Sport_type.eq(ShareTemplateHelper.getPrimarySportCode()));
		if (from_timestamp != 0){
			qb.where(TestReportDao.Properties.Client_created.le(from_timestamp));
		}
		qb.where(TestReportDao.Properties.Client_created.ge(to_timestamp));
		qb.where(TestReportDao.Properties.User_id.eq(UserManager.getInstance().getCurrentUserId()));
		if (user_report_count != 0){
			qb.limit(user_report_count * 30);
		}
		reports = qb.list();
		return reports;
	}
	
	/**
	 * Returns reports with this metric for every user and sport.
	 */
	public List<TestReport> getTestReportsByFeaturedMetric(String metric) {
		List<TestReport> reports = null;
		QueryBuilder<TestReport> qb = ZeppApplication.getDaoSession().getTestReportDao().queryBuilder();
		qb.where(TestReportDao.Properties.Featured_metric.eq(metric));
		reports = qb.list();
		return reports;
	}
	
	/**
	 * Groups the current user's test reports by featured metric and maps each metric to its row
	 * count, with column 1 of the cursor holding count(*). After an error, the map holds whatever
	 * was read before it.
	 */
	public Map<String,Integer> getFeaturedMetricCounts() {
		Cursor c = null;
		
		Map<String, Integer> result = new HashMap<String, Integer>();
		
		SQLiteDatabase db = ZeppApplication.getDatabase();
		String sql = "SELECT " + TestReportDao.Properties.Featured_metric.columnName + ", count(*) FROM TEST_REPORT WHERE "
						+ TestReportDao.Properties.User_id.columnName +" = "+ UserManager.getInstance().getCurrentUserId()+" GROUP BY "
						+ TestReportDao.Properties.Featured_metric.columnName;
		try{
			c = db.rawQuery(sql, null);
			
			if(c == null){
				return result;
			}
			
			// moveToNext starts before the first row and visits each group once; an empty result
			// leaves the map empty.
			while(c.moveToNext()){
				result.put(c.getString(c.getColumnIndex(TestReportDao.Properties.Featured_metric.columnName)), c.getInt(1));
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}finally{
			if(c != null){
				c.close();
			}
		}
		
		return result;
	}
	
	/**
	 * Counts the same way, but only reports whose Id is still null.
	 */
	public Map<String,Integer> getUnsyncedFeaturedMetricCounts(){
		Cursor c = null;
		
		Map<String, Integer> result = new HashMap<String, Integer>();
		
		SQLiteDatabase db = ZeppApplication.getDatabase();
		String sql = "SELECT " + TestReportDao.Properties.Featured_metric.columnName + ", count(*) FROM TEST_REPORT WHERE "
						+ TestReportDao.Properties.User_id.columnName +" = "+ UserManager.getInstance().getCurrentUserId()
						+" AND "+TestReportDao.Properties.Id.columnName + " is null"
						+" GROUP BY "+ TestReportDao.Properties.Featured_metric.columnName;
		try{
			c = db.rawQuery(sql, null);
			
			if(c == null){
				return result;
			}
			
			while(c.moveToNext()){
				result.put(c.getString(c.getColumnIndex(TestReportDao.Properties.Featured_metric.columnName)), c.getInt(1));
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}finally{
			if(c != null){
				c.close();
			}
		}
		
		return result;
	}
	
	/**
	 * The primary sport is overwritten with the current one before insertOrReplace; the row id is
	 * logged and returned.
	 */
	public long saveSeason(Season season){
		season.setPrimary_sport(ShareTemplateHelper.getPrimarySportCode());
		long id = ZeppApplication.getDaoSession().getSeasonDao().insertOrReplace(season);
		Logger2.info(tag, "season insert id = " + id);
		return id;
	}
	
	/**
	 * The seasons are stored as given, with their primary sport left untouched.
	 */
	public void saveSeasons(List<Season> seasons){
		ZeppApplication.getDaoSession().getSeasonDao().insertOrReplaceInTx(seasons);
	}
	
	/**
	 * Clears the season table for every sport.
	 */
	public void deleteAllSeasons(){
		ZeppApplication.getDaoSession().getSeasonDao().deleteAll();
	}
	
	/**
	 * year is matched against the Season column, together with type and the current sport.
	 */
	public Season getSeason(int year, int type){
		QueryBuilder<Season> qb = ZeppApplication.getDaoSession().getSeasonDao().queryBuilder();
		qb.where(SeasonDao.Properties.Season.eq(year));
		qb.where(SeasonDao.Properties.Type.eq(type));
		qb.where(SeasonDao.Properties.Primary_sport.eq(ShareTemplateHelper.getPrimarySportCode()));
		List<Season> seasons = qb.list();
		return seasons != null && seasons.size() != 0 ? seasons.get(0) : null; 
	}

	/**
	 * Returns the type 1 rows for the current sport, highest Season first.
	 */
	public List<Season> getSeasons(){
		QueryBuilder<Season> qb = ZeppApplication.getDaoSession().getSeasonDao().queryBuilder();
		qb.where(SeasonDao.Properties.Type.eq(1));
		qb.where(SeasonDao.Properties.Primary_sport.eq(ShareTemplateHelper.getPrimarySportCode()));
		qb.orderDesc(SeasonDao.Properties.Season);
		return qb.list();
	}
	
	/**
	 * Returns the type 2 rows of one year for the current sport.
	 */
	public List<Season> getSeasonsByYear(int year){
		QueryBuilder<Season> qb = ZeppApplication.getDaoSession().getSeasonDao().queryBuilder();
		qb.where(SeasonDao.Properties.Season.eq(year));
		qb.where(SeasonDao.Properties.Type.eq(2));
		qb.where(SeasonDao.Properties.Primary_sport.eq(ShareTemplateHelper.getPrimarySportCode()));
		qb.orderDesc(SeasonDao.Properties.Season);
		return qb.list();
	}
	
	/**
	 * Removes every type for the year, but only for the current sport.
	 */
	public void deleteSeason(int year){
		QueryBuilder<Season> qb = ZeppApplication.getDaoSession().getSeasonDao().queryBuilder();
		qb.where(SeasonDao.Properties.Season.eq(year));
		qb.where(SeasonDao.Properties.Primary_sport.eq(ShareTemplateHelper.getPrimarySportCode()));
		qb.buildDelete().executeDeleteWithoutDetachingEntities();
	}
	
	/**
	 * Deletes the given entity by its key.
	 */
	public void deleteSeasonRecord(Season season) {
		SeasonDao seasonDao = ZeppApplication.getDaoSession().getSeasonDao();
		QueryBuilder<Season> qb = seasonDao.queryBuilder();
		qb.where(SeasonDao.Properties.Primary_sport.eq(ShareTemplateHelper.getPrimarySportCode()));
		seasonDao.delete(season);
	}
	
	/**
	 * The primary sport is overwritten with the current one before the update; the season (the
	 * cloud's, with no local key) takes the key of the stored season row of its year.
	 */
	public void updateSeason(Season season){
		season.setPrimary_sport(ShareTemplateHelper.getPrimarySportCode());
		SeasonDao seasonDao = ZeppApplication.getDaoSession().getSeasonDao();
		QueryBuilder<Season> qb = seasonDao.queryBuilder();
		qb.where(SeasonDao.Properties.Season.eq(season.getSeason()));
		qb.where(SeasonDao.Properties.Type.eq(1), SeasonDao.Properties.Primary_sport.eq(season.getPrimary_sport()));
		// list().get(0) throws IndexOutOfBoundsException when no type 1 row exists for that year
		// and sport, so such a row must already be stored.
		season.set_id(qb.list().get(0).get_id());
		// Forcing type 1 keeps the updated row in the set that getSeasons returns.
		season.setType(1);
		seasonDao.update(season);
	}

	public Sharing getSharingById(int id) {
		QueryBuilder<Sharing> qb = ZeppApplication.getDaoSession().getSharingDao().queryBuilder();
		qb.where(SharingDao.Properties.Id.eq(id));
		List<Sharing> sharings = qb.list();
		return sharings != null && sharings.size() > 0 ? sharings.get(0) : null; 
	}
	
	/**
	 * A pageSize of n loads n*20 rows, highest Id first; for example, 1 gives 20.
	 */
	public List<Sharing> getSharingPage(int pageSize) {
		QueryBuilder<Sharing> qb = ZeppApplication.getDaoSession().getSharingDao().queryBuilder();
		qb.limit(pageSize * 20);
		qb.orderDesc(SharingDao.Properties.Id);
		return qb.list();
	}

	/**
	 * from is exclusive and to inclusive; for example, 50 and 30 return Ids 30 to 49, highest
	 * first.
	 */
	public List<Sharing> getSharingRange(int from, int to) {
		QueryBuilder<Sharing> qb = ZeppApplication.getDaoSession().getSharingDao().queryBuilder();
		qb.where(SharingDao.Properties.Id.lt(from));
		qb.where(SharingDao.Properties.Id.ge(to));
		qb.orderDesc(SharingDao.Properties.Id);
		return qb.list();
	}
	
	public long insertSharing(Sharing sharing) {
		SharingDao sharingDao = ZeppApplication.getDaoSession().getSharingDao();
		return sharingDao.insert(sharing);
	}
	
	public void updateSharing(Sharing sharing) {
		SharingDao sharingDao = ZeppApplication.getDaoSession().getSharingDao();
		sharingDao.update(sharing);
	}

	public void deleteSharing(int id) {
		QueryBuilder<Sharing> qb = ZeppApplication.getDaoSession().getSharingDao().queryBuilder();
		qb.where(SharingDao.Properties.Id.eq(id));
		qb.buildDelete().executeDeleteWithoutDetachingEntities();
	}
	
	/**
	 * True when any sharing has an Id below id, that is, a row that would come after it in the
	 * descending Id order of the page methods.
	 */
	public boolean hasSharingAfter(int id){
		QueryBuilder<Sharing> qb = ZeppApplication.getDaoSession().getSharingDao().queryBuilder();
		qb.where(SharingDao.Properties.Id.lt(id));
		List<Sharing> sharings = qb.list();
		return sharings != null && sharings.size() > 0;
	}
	
	/**
	 * Filters by Id as getSharingRange does, but sorts by Created_at, newest first.
	 */
	public List<SharingMessage> getSharingMessagesRange(int from, int to) {
		QueryBuilder<SharingMessage> qb = ZeppApplication.getDaoSession().getSharingMessageDao().queryBuilder();
		qb.where(SharingMessageDao.Properties.Id.lt(from));
		qb.where(SharingMessageDao.Properties.Id.ge(to));
		qb.orderDesc(SharingMessageDao.Properties.Created_at);
		return qb.list();
	}

	/**
	 * A pageSize of n loads n*20 messages, newest Created_at first.
	 */
	public List<SharingMessage> getSharingMessagesPage(int pageSize) {
		QueryBuilder<SharingMessage> qb = ZeppApplication.getDaoSession().getSharingMessageDao().queryBuilder();
		qb.limit(pageSize * 20);
		qb.orderDesc(SharingMessageDao.Properties.Created_at);
		return qb.list();
	}

	public long insertSharingMessage(SharingMessage sharingMessage) {
		SharingMessageDao sharingMessageDao = ZeppApplication.getDaoSession().getSharingMessageDao();
		return sharingMessageDao.insert(sharingMessage);
	}
	
	public void updateSharingMessage(SharingMessage sharingMessage) {
		SharingMessageDao sharingMessageDao = ZeppApplication.getDaoSession().getSharingMessageDao();
		sharingMessageDao.update(sharingMessage);
	}

	public void deleteSharingMessage(int id) {
		QueryBuilder<SharingMessage> qb = ZeppApplication.getDaoSession().getSharingMessageDao().queryBuilder();
		qb.where(SharingMessageDao.Properties.Id.eq(id));
		qb.buildDelete().executeDeleteWithoutDetachingEntities();
	}
	
	/**
	 * Returns true when the query finds no row with an Id below id.
	 */
	public boolean isSharingMessagesEmpty(int id){
		QueryBuilder<SharingMessage> qb = ZeppApplication.getDaoSession().getSharingMessageDao().queryBuilder();
		qb.where(SharingDao.Properties.Id.lt(id));
		List<SharingMessage> messages = qb.list();
		return messages == null || messages.size() <= 0;
	}

	/**
	 * Returns the first row in descending Created_at order, that is, the one with the greatest
	 * Created_at, or null when the table is empty.
	 */
	public SharingMessage getOldestSharingMessage() {
		QueryBuilder<SharingMessage> qb = ZeppApplication.getDaoSession().getSharingMessageDao().queryBuilder();
		qb.orderDesc(SharingMessageDao.Properties.Created_at);
		List<SharingMessage> messages = qb.list();
		return messages != null && messages.size() > 0 ? messages.get(0) : null;
	}

	/**
	 * MAX yields a single row over the user's swings. The result stays 0 when the cursor is null
	 * or the query fails; userId is concatenated into the SQL text.
	 */
	public double getMaxPreImpactBatVel(final long userId) {
		Cursor c = null;
		
		double result = 0;
		
		SQLiteDatabase db = ZeppApplication.getDatabase();
		String sql = "select MAX(pre_impact_bat_vel) from swings  where user_id = "+ userId;
		try{
			c = db.rawQuery(sql, null);
			
			if(c == null){
				return result;
			}
			
			while(c.moveToNext()){
				result = c.getDouble(0);
			}
			
		}catch(Exception ex){
			ex.printStackTrace();
		}finally{
			if(c != null){
				c.close();
			}
		}
		return result;
	}

	/**
	 * Follows the same pattern as getMaxPreImpactBatVel, for the max_hand_vel column.
	 */
	public double getMaxHandVel(final long userId) {
		Cursor c = null;
		
		double result = 0;
		
		SQLiteDatabase db = ZeppApplication.getDatabase();
		String sql = "select MAX(max_hand_vel) from swings  where user_id = "+ userId;
		try{
			c = db.rawQuery(sql, null);
			
			if(c == null){
				return result;
			}
			
			while(c.moveToNext()){
				result = c.getDouble(0);
			}
			
		}catch(Exception ex){
			ex.printStackTrace();
		}finally{
			if(c != null){
				c.close();
			}
		}
		return result;
	}
	
	
	/**for ChallengeReport table**/
	
	public long insertChallengeReport(ChallengeReport report) {
		
		// Returns the new row id.
		return ZeppApplication.getDaoSession().getChallengeReportDao().insert(report);	
	}
		
	public ChallengeReport getChallengeReportById(final long id) {
		List<ChallengeReport> challengeReports = null;
		ChallengeReport challengeReport = null;
		
		ChallengeReportDao challengeReportDao = ZeppApplication.getDaoSession().getChallengeReportDao();
		QueryBuilder<ChallengeReport> qBuilder = challengeReportDao.queryBuilder();
		qBuilder.where(ChallengeReportDao.Properties._id.eq(Long.valueOf(id)));
		challengeReports = qBuilder.list();
		if(challengeReports.size() > 0){
			challengeReport = challengeReports.get(0);
		}
		
		return challengeReport;
	}
	
	public void updateChallengeReport(ChallengeReport challengeReport) {
		ZeppApplication.getDaoSession().getChallengeReportDao().update(challengeReport);
	}
	
	/**
	 * Returns the challenge's reports with Is_upload = 0.
	 */
	public List<ChallengeReport> getPendingChallengeReports(final int challenge_id) {

		QueryBuilder<ChallengeReport> qBuilder = ZeppApplication.getDaoSession().getChallengeReportDao().queryBuilder();
		qBuilder.where(ChallengeReportDao.Properties.Challenge_id.eq(challenge_id)
					, ChallengeReportDao.Properties.Is_upload.eq(0));
		
		return qBuilder.list();
	}
	
	/**
	 * Returns the highest score among the challenge's reports with is_upload = 0. It stays 0 when
	 * the cursor is null or the query fails.
	 */
	public float getMaxScore(final int challenge_id) {
		Cursor c = null;
		
		float result = 0;
		
		SQLiteDatabase db = ZeppApplication.getDatabase();
		String sql = "select MAX(score_value) from ChallengeReport  where challenge_id = "+ challenge_id + " AND is_upload = 0 ";
		try{
			c = db.rawQuery(sql, null);
			
			if(c == null){
				return result;
			}
			
			while(c.moveToNext()){
				result = c.getFloat(0);
			}
			
		}catch(Exception ex){
			ex.printStackTrace();
		}finally{
			if(c != null){
				c.close();
			}
		}
		return result;
	} 
	
	/**
	 * Returns the lowest score among the same pending reports, with the same fallbacks as
	 * getMaxScore.
	 */
	public float getMinScore(final int challenge_id) {
		Cursor c = null;
		
		float result = 0;
		
		SQLiteDatabase db = ZeppApplication.getDatabase();
		String sql = "select MIN(score_value) from ChallengeReport  where challenge_id = "+ challenge_id + " AND is_upload = 0 ";
		try{
			c = db.rawQuery(sql, null);
			
			if(c == null){
				return result;
			}
			
			while(c.moveToNext()){
				result = c.getFloat(0);
			}
			
		}catch(Exception ex){
			ex.printStackTrace();
		}finally{
			if(c != null){
				c.close();
			}
		}
		return result;
	}
	
	/**
	 * Scans the pending reports in Java, starting from Integer.MAX_VALUE and rounding each new
	 * minimum; for example, scores 3.6 then 2.4 give 4 and then 2. With no pending reports it
	 * returns 0.
	 */
	public int getMinScoreRounded(final int challenge_id) {

		int result = 0;
		
		QueryBuilder<ChallengeReport> qBuilder = ZeppApplication.getDaoSession().getChallengeReportDao().queryBuilder();
		qBuilder.where(ChallengeReportDao.Properties.Challenge_id.eq(challenge_id)
					, ChallengeReportDao.Properties.Is_upload.eq(0));
		
		List<ChallengeReport> reports = qBuilder.list();
		if( reports.size() > 0){
			result = Integer.MAX_VALUE;
			for(ChallengeReport cReport : reports){
				if(cReport.getScore_value() < result){
					result = Math.round(cReport.getScore_value());
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Counts the challenge's pending reports whose score is above 0, by loading them and taking
	 * the list size.
	 */
	public int countChallengeScores(final int challenge_id) {

		QueryBuilder<ChallengeReport> qBuilder = ZeppApplication.getDaoSession().getChallengeReportDao().queryBuilder();
 		qBuilder.where(ChallengeReportDao.Properties.Challenge_id.eq(challenge_id)
					, ChallengeReportDao.Properties.Is_upload.eq(0)
					, ChallengeReportDao.Properties.Score_value.gt(0));
 		
 		return qBuilder.list().size();
	}
	
	/**
	 * Returns the list size from getPendingChallengeReports, so the rows are loaded just to be
	 * counted.
	 */
	public int countPendingChallengeReports(final int challenge_id){

		return getPendingChallengeReports(challenge_id).size();
	}
	
	/**
	 * Returns pending reports whose Month_int text equals monthInt exactly.
	 */
	public List<ChallengeReport> getChallengeReportsByMonth(String monthInt) {
		List<ChallengeReport> challengeReports = null;
		
		ChallengeReportDao challengeReportDao = ZeppApplication.getDaoSession().getChallengeReportDao();
		QueryBuilder<ChallengeReport> qBuilder = challengeReportDao.queryBuilder();
		qBuilder.where(ChallengeReportDao.Properties.Month_int.eq(monthInt), ChallengeReportDao.Properties.Is_upload.eq(0));
		challengeReports = qBuilder.list();
		
		return challengeReports;
	}
	
	/**
	 * Clears the table for every challenge, uploaded or not.
	 */
	public void deleteAllChallengeReports() {
		ZeppApplication.getDaoSession().getChallengeReportDao().deleteAll();
	}
	
	/**
	 * Stored in dbOperation, which defaults to DB_NONE; this class only stores and returns it.
	 */
	public static enum DB_OPERATION
	{
		DB_CLEAR, DB_MIGRATE, DB_NOT_FIRST_INSTALL, DB_NONE;
	}

}
