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
import unnamed.DayReportFragment;
import unnamed.Logger2;
import unnamed.PinyinConverter;
import unnamed.QueryBuilder;
import unnamed.ShareTemplateHelper;
import unnamed.SwingReportUtils;

public class DBManager {
	
	ClubLookup clubLookup;
	
	private static String tag=DBManager.class.getSimpleName();
	private static DBManager instance = null;
	
	private SQLiteDatabase database;
	private DB_OPERATION dbOperation = DB_OPERATION.DB_NONE;
	private int migrationState = -1;
	private String deviceId;
	private long lastId = -1;
	
	/**
	 * Lazily creates the single shared instance; the check-then-create has no locking, so it
	 * relies on first use happening on one thread. The device id and club lookup are set up here
	 * before the instance is handed out.
	 */
	public static DBManager getInstance() {
		if( instance == null )
		{
			instance = new DBManager();
			instance.initDeviceId();
			
			// The club lookup is wired in once at creation; every club-name and club-index method
			// below delegates to it, so it must be set before any of them are called.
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

	public void initDeviceId() {
		// Only computes the id once; later calls keep the first value.
		if( deviceId == null )
		{
      String androidId = Settings.Secure.getString(ZeppApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
      String serialNumber = Build.SERIAL;
      try {
				// The device id is a name-based UUID over the Android id joined with the build
				// serial, encoded as UTF-8, with "/baseball" appended. The same inputs always give
				// the same id. If either value is null, the text "null" takes its place in the
				// joined string.
				deviceId = UUID.nameUUIDFromBytes((androidId+serialNumber).getBytes("utf8")).toString() + "/baseball";
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
		}
	}

	
	/** for user **/
	public List<User> getUsersByMasterId(long master_user_id)
	{
		Logger2.debug(tag, "master_user_id= "+master_user_id);
		QueryBuilder<User> qb = ZeppApplication.getDaoSession().getUserDao().queryBuilder();
		qb.a(UserDao.Properties.Master_user_id.a(master_user_id));
		qb.a(UserDao.Properties.Pinyin);
		return qb.a_7();
	}
	
	public List<User> getLocalUsers()
	{
		QueryBuilder<User> qb = ZeppApplication.getDaoSession().getUserDao().queryBuilder();
		qb.a(UserDao.Properties.Pinyin);
		qb.a(UserDao.Properties.S_id.e(0));
		return qb.a_7();
	}
	
	/**
	 * Rows are sorted by ascending id, so the last element is the user with the highest id among
	 * users whose s_id passes the filter.
	 */
	public User getLatestLocalUser()
	{
		QueryBuilder<User> qb = ZeppApplication.getDaoSession().getUserDao().queryBuilder();
		qb.a(UserDao.Properties.S_id.d(0));
		qb.a(UserDao.Properties.Id);
		List<User> users = qb.a_7();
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
	 * The pinyin letter is set before the insert so that the list queries sorted by pinyin see it.
	 */
	public long insertUser(User user) {
		UserDao userDao = ZeppApplication.getDaoSession().getUserDao();
		setUserPinyin(user);
		long user_id=userDao.insert(user);
		Logger2.debug(tag, "insert user id= "+user_id+" =master_user_id= "+user.getMaster_user_id());
		return user_id;
	}
	
	/**
	 * The pinyin is recomputed on every update because a name change can change the index letter.
	 */
	public void updateUser(User user) {
		UserDao userDao = ZeppApplication.getDaoSession().getUserDao();
		setUserPinyin(user);
		userDao.update(user);
	}

	public void deleteUserById(long id)
	{
		QueryBuilder<User> qb = ZeppApplication.getDaoSession().getUserDao().queryBuilder();
		qb.a(UserDao.Properties.Id.a(id));
		qb.a_5().b();
	}
	
	public void deleteUsersByMasterId(long master_user_id)
	{
		QueryBuilder<User> qb = ZeppApplication.getDaoSession().getUserDao().queryBuilder();
		qb.a(UserDao.Properties.Master_user_id.a(master_user_id));
		qb.a_5().b();
	}
	
	/**
	 * Removes feed types 4 and 3 that belong to the signed-in user and point at the given user id.
	 * This needs a current user; with none signed in, getCurrentUser() would give nothing to read
	 * the id from.
	 */
	public void deleteFeedsByUser(long user_id)
	{
		deleteActionFeed(UserManager.getInstance().getCurrentUser().getId(),4,user_id);
		deleteActionFeed(UserManager.getInstance().getCurrentUser().getId(),3,user_id);
	}
	
	/**
	 * Stores the first letter of the last name (or of the first name when there is no last name),
	 * converted to pinyin and upper-cased, for use as an index letter. For example, a last name
	 * whose pinyin starts with "z" gives "Z".
	 */
	private void setUserPinyin(User user) {
		String tmpPinyin = "#";

		if (!TextUtils.isEmpty(user.getLast_name())) {
			// This assumes the converter returns at least one character; an empty result would
			// make charAt(0) throw.
			tmpPinyin = String.valueOf(PinyinConverter.getInstance()
					.toPinyin(user.getLast_name()).toUpperCase().charAt(0));
		} else if(!TextUtils.isEmpty(user.getFirst_name())){
			tmpPinyin = String.valueOf(PinyinConverter.getInstance()
					.toPinyin(user.getFirst_name()).toUpperCase().charAt(0));
		} else {
			// With neither name set, the existing pinyin value on the user is left unchanged
			// rather than reset to "#".
			return;
		}

		// Anything that is not a single ASCII letter, such as a digit or a symbol, falls back to
		// "#" so that every sort key is either a letter or "#".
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
		QueryBuilder<User> qb = ZeppApplication.getDaoSession().getUserDao().queryBuilder();
		qb.a(UserDao.Properties.Id.a(id));
		List<User> users = qb.a_7();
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
		qb.a(UserDao.Properties.S_id.a(s_id));
		List<User> users = qb.a_7();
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
		qb.a(UserDao.Properties.Generated_id.a(generated_id));
		List<User> users = qb.a_7();
		if( users != null && users.size() > 0 )
		{
			return users.get(0);
		}
		else
		{
			return null;
		}	
	}
	
	public User getUserByMasterAndGeneratedId(long master_user_id,long generated_id)
	{
		QueryBuilder<User> qb = ZeppApplication.getDaoSession().getUserDao().queryBuilder();
		qb.a(UserDao.Properties.Master_user_id.a(master_user_id));
		qb.a(UserDao.Properties.Generated_id.a(generated_id));
		List<User> users = qb.a_7();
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
	 * The version argument is ignored and 1 is always returned.
	 */
	public int getCurrentVersion(int version)
	{
	  return 1;
	}
	
	//for club
	public List<Club> getClubsByUser(User user){
		QueryBuilder<Club> qb = ZeppApplication.getDaoSession().getClubDao().queryBuilder();
		// Clubs are matched on the user's server id (s_id), not the local id, and are sorted by
		// type1, type2, maker and model.
		qb.a(ClubDao.Properties.User_id.a(user.getS_id()));
		qb.a(ClubDao.Properties.Type1, ClubDao.Properties.Type2, ClubDao.Properties.Maker_id, ClubDao.Properties.Model_id);
		return qb.a_7();
	}

	
	//For club lookup resolving
	
	public interface ClubLookup{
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
	
	public long countClubsByUser(User user){
		QueryBuilder<Club> qb = ZeppApplication.getDaoSession().getClubDao().queryBuilder();
		// Counts clubs keyed by the user's s_id, the same key that getClubsByUser uses.
		qb.a(ClubDao.Properties.User_id.a(user.getS_id()));
		return qb.a_8();
	}

	
	public long insertClub(Club club) {
		ClubDao clubDao = ZeppApplication.getDaoSession().getClubDao();		
		long club_id=clubDao.insert(club);
		Logger2.debug(tag, "insert club id= "+club_id);
		return club_id;
	}

    public void insertClubs(final List<Club> clubs) {
        ClubDao clubDao = ZeppApplication.getDaoSession().getClubDao();
        clubDao.insertInTx(clubs);
    }

	public void updateClub(Club club) {
		ClubDao clubDao = ZeppApplication.getDaoSession().getClubDao();
		clubDao.update(club);
	}
	
	public Club getClubById(long id)
	{
		QueryBuilder<Club> qb = ZeppApplication.getDaoSession().getClubDao().queryBuilder();
		qb.a(ClubDao.Properties.Id.a(id));
		List<Club> clubs = qb.a_7();		
		if( clubs != null && clubs.size() > 0 )
		{
			return clubs.get(0);
		}
		else
		{
			return null;
		}
	}
	
	public List<Club> getClubsByUserId(long user_id)
	{
		QueryBuilder<Club> qb = ZeppApplication.getDaoSession().getClubDao().queryBuilder();
		qb.a(ClubDao.Properties.User_id.a(user_id));
		List<Club> clubs = qb.a_7();		
		return clubs;
	}
	
	public Club getClubBySId(long s_id)
	{
		QueryBuilder<Club> qb = ZeppApplication.getDaoSession().getClubDao().queryBuilder();
		qb.a(ClubDao.Properties.S_id.a(s_id));
		List<Club> clubs = qb.a_7();		
		if( clubs != null && clubs.size() > 0 )
		{
			return clubs.get(0);
		}
		else
		{
			return null;
		}
	}
	
	public Club getClubByMakerModelTypes(long makerId, long modelId, long type1, long type2) {
		QueryBuilder<Club> qb = ZeppApplication.getDaoSession().getClubDao().queryBuilder();
		qb.a(ClubDao.Properties.Maker_id.a(makerId), ClubDao.Properties.Model_id.a(modelId), 
				ClubDao.Properties.Type1.a(type1), ClubDao.Properties.Type2.a(type2));
		List<Club> clubs = qb.a_7();
		if (clubs != null && clubs.size() > 0) {
			return clubs.get(0);
		} else {
			return null;
		}
	}
	
	public Club getClubByMakerModelType(int maker_id,int model_id,int type_1)
	{
		QueryBuilder<Club> qb = ZeppApplication.getDaoSession().getClubDao().queryBuilder();
		qb.a(ClubDao.Properties.Maker_id.a(maker_id));
		qb.a(ClubDao.Properties.Model_id.a(model_id));
		qb.a(ClubDao.Properties.Type1.a(type_1));
		List<Club> clubs = qb.a_7();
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
		qb.a(ClubDao.Properties.User_id.a(user_id));
		qb.a_5().b();
	}
	
	public void deleteClubBySId(long s_id)
	{
		QueryBuilder<Club> qb = ZeppApplication.getDaoSession().getClubDao().queryBuilder();
		qb.a(ClubDao.Properties.S_id.a(s_id));
		qb.a_5().b();
	}

	/**
	 * Get club type name. 
	 */
	public String getClubTypeName( int type ) {
		return clubLookup.getClubTypeName( type );
	}

	public void updateProplayerPurchaseState(int proplayer_id, int state) {
		ProplayerDao proplayerDao = ZeppApplication.getDaoSession().getProplayerDao();
		 
		QueryBuilder<Proplayer> qb = proplayerDao.queryBuilder();
		// The id is compared as a string. Nothing changes when no row matches.
		qb.a(ProplayerDao.Properties._id.a(String.valueOf(proplayer_id)));
		List<Proplayer> data = qb.a_7();
		if(data.size() > 0 ){
			Proplayer proplayer = data.get(0);
			proplayer.setPurchase_state(state);
			proplayerDao.update(proplayer);
		}		
	}

	/**for swing**/
	public Swing getSwingByUserAndId(long user_id,long swing_id)
	{
		QueryBuilder<Swing> qb = ZeppApplication.getDaoSession().getSwingDao().queryBuilder();
		qb.a(SwingDao.Properties.User_id.a(user_id),
				SwingDao.Properties._id.a(swing_id));
		List<Swing> swings = qb.a_7();
		if( swings != null && swings.size() > 0 )
		{
			return swings.get(0);
		}
		else
		{
			return null;
		}
	}
	
	public Swing getSwingByUserAndClientCreated(long user_id,long client_created)
	{
		QueryBuilder<Swing> qb = ZeppApplication.getDaoSession().getSwingDao().queryBuilder();
		qb.a(SwingDao.Properties.User_id.a((user_id)),
				SwingDao.Properties.Client_created.a(client_created));
		List<Swing> swings = qb.a_7();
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
		qb.a(SwingDao.Properties.S_id.a(s_id));
		List<Swing> swings = qb.a_7();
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
		qb.a(SwingDao.Properties._id.a(id));
		List<Swing> swings = qb.a_7();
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
		qb.a(SwingDao.Properties.User_id.a(user_id),
				SwingDao.Properties.L_id.a(local_id));
		List<Swing> swings = qb.a_7();
		if( swings != null && swings.size() > 0 )
		{
			return swings.get(0);
		}
		else
		{
			return null;
		}
	}
	
	public Swing getLatestVideoSwing(long user_id){
		QueryBuilder<Swing> qb = ZeppApplication.getDaoSession().getSwingDao().queryBuilder();
		qb.a(SwingDao.Properties.User_id.a(user_id));
		qb.a(SwingDao.Properties.Has_video.a(1));
		// Sorted by descending local id, so the first row is the newest swing with a video.
		qb.b(SwingDao.Properties.L_id);
		List<Swing> swings = qb.a_7();
		
		if( swings !=null && swings.size() > 0 ){
			return swings.get(0);
		}else{
			return null;
		}
	}
	
	public Swing getLatestSwing(long user_id){
		QueryBuilder<Swing> qb = ZeppApplication.getDaoSession().getSwingDao().queryBuilder();
		qb.a(SwingDao.Properties.User_id.a(user_id));
		qb.b(SwingDao.Properties.L_id);
		List<Swing> swings = qb.a_7();
		
		if( swings !=null && swings.size() > 0 ){
			return swings.get(0);
		}else{
			return null;
		}
	}
	
	/**
	 * Returns favourite swings whose client_created time passes the last_timestamp bound, newest
	 * local id first. The row limit is swing_count times 200; for example, a count of 2 allows at
	 * most 400 rows.
	 */
	public List<Swing> getFavoriteSwings(long user_id, long last_timestamp,
	    int swing_count)
	{
		QueryBuilder<Swing> qb = ZeppApplication.getDaoSession().getSwingDao().queryBuilder();
		qb.a(SwingDao.Properties.User_id.a(user_id));
		qb.a(SwingDao.Properties.Is_favorite.a(1));
		qb.a(SwingDao.Properties.Client_created.f(last_timestamp));
		qb.b(SwingDao.Properties.L_id);
		// Unlike getSwingsByDate, a zero count is not skipped here, so a count of 0 sets a limit
		// of 0.
		qb.a(swing_count * 200);
		
		return qb.a_7();
	}

	public List<Swing> getSwingsByUser(long user_id) {
		QueryBuilder<Swing> qb = ZeppApplication.getDaoSession().getSwingDao()
				.queryBuilder();
		qb.a(SwingDao.Properties.User_id.a(user_id));
		qb.b(SwingDao.Properties.L_id);
		return qb.a_7();
	}
	
	public List<Swing> getSwingsBySUserId(long s_user_id)
	{
		QueryBuilder<Swing> qb = ZeppApplication.getDaoSession().getSwingDao().queryBuilder();
		qb.a(SwingDao.Properties.S_user_id.a(s_user_id));
		return qb.a_7();
	}
	
	public long insertOrigins(Origins origins){
		OriginsDao originsDao = ZeppApplication.getDaoSession().getOriginsDao();		
		long origins_id = originsDao.insert(origins);
		Logger2.debug(tag, "insert origins id= "+origins_id);
		return origins_id;
	}
	
	public Origins getOriginsForSwing(Swing swing){
		QueryBuilder<Origins> qb = ZeppApplication.getDaoSession().getOriginsDao().queryBuilder();
		qb.a(OriginsDao.Properties.Swing_id.a(swing.get_id()));
		qb.a(OriginsDao.Properties.Swing_id);
		List<Origins> origins = qb.a_7();	
		
		if( origins == null || origins.size() == 0 ){
			return null;
		}else{
			return origins.get(0);
		}
	}
	
	public void deleteOriginsBySwingId(long swing_id){
		QueryBuilder<Origins> qb = ZeppApplication.getDaoSession().getOriginsDao().queryBuilder();
		qb.a(OriginsDao.Properties.Swing_id.a(swing_id));
		qb.a_5().b();
	}
	
	
	public List<Swing> getSwingsByDate(long user_id,int year,int month,int day, int swing_count) {
		QueryBuilder<Swing> qb = ZeppApplication.getDaoSession().getSwingDao().queryBuilder();
		qb.a(SwingDao.Properties.User_id.a(user_id));
		qb.a(SwingDao.Properties.Year.a(year));
		qb.a(SwingDao.Properties.Month.a(month));
		// A day of 0 means the whole month.
		if (day != 0)
		{
			qb.a(SwingDao.Properties.Day.a(day));
		}
		qb.b(SwingDao.Properties.Client_created);
		// A count of 0 means no row limit. Otherwise each unit of count allows 200 rows, so 3
		// allows 600.
		if (swing_count != 0)
		{
			qb.a(swing_count*200);
		}
		return qb.a_7();
	}
	
	/**
	 * Client hours are day*100+hour values, as built in getSwingsByDay. The range is bounded below
	 * by from_hour and above by to_hour, with the bound types set by the builder calls.
	 */
	public List<Swing> getSwingsByHourRange(long user_id,long from_hour, long to_hour, int swing_count, boolean only_not_delete) {
		QueryBuilder<Swing> qb = ZeppApplication.getDaoSession().getSwingDao().queryBuilder();
		qb.a(SwingDao.Properties.User_id.a(user_id))
		  .a(SwingDao.Properties.Client_hour.e(from_hour))
			.a(SwingDao.Properties.Client_hour.f(to_hour));
		// The flag works inversely to its name: when only_not_delete is false, an extra s_id
		// filter against 1 is added; when it is true, every row in the range is returned.
		if(!only_not_delete){
			qb.a(SwingDao.Properties.S_id.f(1));
		}
		qb.b(SwingDao.Properties.Client_created);
		if (swing_count != 0)
		{
			qb.a(swing_count*200);
		}
		return qb.a_7();
	}
	
	public List<Swing> getSwingsByHourRangeAndType(long user_id,long from_hour, long to_hour) {
		QueryBuilder<Swing> qb = ZeppApplication.getDaoSession().getSwingDao().queryBuilder();
		qb.a(SwingDao.Properties.User_id.a(user_id))
		  .a(SwingDao.Properties.Client_hour.e(from_hour))
			.a(SwingDao.Properties.Client_hour.f(to_hour))
			.a(SwingDao.Properties.Swing_type.b(2));
			
		qb.b(SwingDao.Properties.Client_created);
		return qb.a_7();
	}
	
	/**
	 * The day's key is turned into an hour range. For example, a day formatted as 20150314 gives
	 * from_hour 2015031400 and to_hour 2015031424. The Calendar created here is not used.
	 */
	public List<Swing> getSwingsByDay(long user_id, long day_created, int swing_count, boolean only_not_delete) {
		Calendar cd = Calendar.getInstance();
		
		long day = Long.valueOf(DateUtils.formatDay(day_created));
		long from_hour = day * 100;
		long to_hour = from_hour + 24;
		return getSwingsByHourRange(user_id, from_hour, to_hour, swing_count, only_not_delete);
	}
	
	public List<Swing> getSwingsBetweenCreated(long user_id,long start_created, long end_created){
		QueryBuilder<Swing> qb = ZeppApplication.getDaoSession().getSwingDao().queryBuilder();
		qb.a(SwingDao.Properties.User_id.a((user_id)));
		// The bounds are start_created and end_created, in the directions the builder calls set,
		// and the rows are also filtered on s_id against 1.
		qb.a(SwingDao.Properties.Client_created.f(start_created), SwingDao.Properties.Client_created.e(end_created));
		qb.a(SwingDao.Properties.S_id.e(1));
		qb.b(SwingDao.Properties.Client_created);
		return qb.a_7();		
	}
	
	public List<Swing> getSwingsOnDate(long user_id,int year,int month,int day){
		QueryBuilder<Swing> qb = ZeppApplication.getDaoSession().getSwingDao().queryBuilder();
		qb.a(SwingDao.Properties.User_id.a((user_id)));
		qb.a(SwingDao.Properties.Year.a(year));
		qb.a(SwingDao.Properties.Month.a(month));
		qb.a(SwingDao.Properties.Day.a(day));
		qb.a(SwingDao.Properties.L_id);
		return qb.a_7();
	}
	
	/**
	 * Here we select distinct clubs by maker, model, club_type1, club_type2
	 */
	public List<Club> getDistinctClubsInRange(long user_id, long from_hour,long to_hour) {		
		Cursor c = null;
		
		SQLiteDatabase db = ZeppApplication.getDatabase();
		String sql =  "select "+SwingDao.Properties.Maker_id.a_4+","+SwingDao.Properties.Model_id.a_4+","+SwingDao.Properties.Club_type_1.a_4
						+","+SwingDao.Properties.Club_type_2.a_4
						+" from swings where "+SwingDao.Properties.User_id.a_4+"="+user_id
						+" AND "+SwingDao.Properties.Client_hour.a_4+">="+from_hour+" AND "+SwingDao.Properties.Client_hour.a_4+"<"+to_hour
						+" GROUP BY "+SwingDao.Properties.Maker_id.a_4+", "+SwingDao.Properties.Model_id.a_4+", "
						+SwingDao.Properties.Club_type_1.a_4+", "+SwingDao.Properties.Club_type_2.a_4;
		
		List<Club> clubs = new ArrayList<Club>();
		
		try{
			c = db.rawQuery(sql, null);
			
			// If the cursor is null or empty, the method returns an empty list, not null.
			if(c != null && c.moveToFirst()){
				do{
					Club club = new Club();
					// Columns are looked up by upper-cased names, so the column names the cursor
					// reports must be upper case; if a name is not found, getColumnIndex returns
					// -1 and getInt fails, and the catch below then returns whatever clubs were
					// read so far.
					club.setMaker_id(c.getInt(c.getColumnIndex(SwingDao.Properties.Maker_id.a_4.toUpperCase())));
					club.setModel_id(c.getInt(c.getColumnIndex(SwingDao.Properties.Model_id.a_4.toUpperCase())));
					club.setType1(c.getInt(c.getColumnIndex(SwingDao.Properties.Club_type_1.a_4.toUpperCase())));
					club.setType2(c.getInt(c.getColumnIndex(SwingDao.Properties.Club_type_2.a_4.toUpperCase())));
					clubs.add(club);
				}while(c.moveToNext());
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}finally{
			if(c != null){
				c.close();
			}
		}
		
		
		
		return clubs;
	}
	
	public long insertSwing(Swing swing) {
		SwingDao swingDao = ZeppApplication.getDaoSession().getSwingDao();
		return swingDao.insert(swing);
	}

	public void updateSwing(Swing swing) {
		SwingDao swingDao = ZeppApplication.getDaoSession().getSwingDao();
		swingDao.update(swing);
	}

	public void deleteSwingByCreated(final long user_id, long client_created) {
		SwingDao swingDao = ZeppApplication.getDaoSession().getSwingDao();
		QueryBuilder<Swing> qb = swingDao.queryBuilder();
		qb.a(SwingDao.Properties.User_id.a(user_id));
		qb.a(SwingDao.Properties.Client_created.a(client_created));
		// The matching swings are read before the delete, because deleteSwingData needs the first
		// one's date and s_id to update that day's summary.
		List<Swing> swings = qb.a_7();
		qb.a_5().b();
		deleteSwingData(swings,user_id, client_created);
	}
	
	/**
	 * delete swing and info related
	 */
	public void deleteSwingData(List<Swing> swings, final long user_id, long created)  {
		// The in-memory count goes down even when no swing matched; decrementSwingCount stops at
		// zero.
		decrementSwingCount(user_id);
		QueryBuilder<SwingVideo> videoQb = ZeppApplication.getDaoSession().getSwingVideoDao().queryBuilder();
		videoQb.a(SwingVideoDao.Properties.Client_created.a(created));
		videoQb.a_5().b();
		// swing feeds (object type 8) refer to the swing by its created time
		QueryBuilder<ActionFeeds> feedQb = ZeppApplication.getDaoSession().getActionFeedsDao().queryBuilder();
		feedQb.a(ActionFeedsDao.Properties.Feed_object_type.a(8));
		feedQb.a(ActionFeedsDao.Properties.Feed_object_id.a(created));
		feedQb.a_5().b();
		if(swings.size() != 0){
			Swing swing = swings.get(0);
			// Only swings with a server id (s_id > 0) are counted in the stored day summary, so
			// only those decrement it.
			if(swing.getS_id() > 0){
					Calendar cd = Calendar.getInstance();
					cd.clear();
					
					// Calendar months start at 0, but swings store months starting at 1, hence the
					// -1. clear() zeroes the time so that the key is midnight of that day.
					cd.set(swing.getYear(), (swing.getMonth()-1), swing.getDay());
					long day = cd.getTimeInMillis();					
					DaySummary daySummary= getDaySummaryForDate(user_id,day);					
					if(daySummary != null){
						daySummary.setSwing_count(daySummary.getSwing_count()-1);
						// When the count reaches zero, the summary is deleted instead of saved.
						// deleteDaySummaryByDate also removes that day's remaining swings that
						// match its s_id filter.
						if(daySummary.getSwing_count() == 0){
							deleteDaySummaryByDate(cd.getTimeInMillis(),user_id);
						}else{
							saveDaySummary(daySummary);
						}
					}
			}
		}
	}
	
	public void deleteSwingsByCreated(long userId, long timestamp)
	{
		SwingDao swingDao = ZeppApplication.getDaoSession().getSwingDao();
		QueryBuilder<Swing> qb = swingDao.queryBuilder();
		qb.a(SwingDao.Properties.User_id.a(userId));
		qb.a(SwingDao.Properties.Client_created.a(timestamp));
		qb.a_5().b();
	}
	
	/**
	 * Never goes below zero, and does nothing when the user has no entry in the shared map.
	 */
	private void decrementSwingCount(final long userId)
	{
	  if (DayReportFragment.swingCountByDay.containsKey(userId))
	  {
	    int swingCount = DayReportFragment.swingCountByDay.get(userId);
	    
	    if (swingCount > 0)
	    {
	      DayReportFragment.swingCountByDay.put(userId, (swingCount - 1));
	    }
	  }
	}
	
	public void deleteSwingsByUser(long user_id) {
		SwingDao swingDao = ZeppApplication.getDaoSession().getSwingDao();
		QueryBuilder<Swing> qb = swingDao.queryBuilder();
		qb.a(SwingDao.Properties.User_id.a(user_id));
		qb.a_5().b();
	}
	
	public List<Swing> getSyncedSwings(long user_id, long client_created_start, long client_created_end) {
		SwingDao swingDao = ZeppApplication.getDaoSession().getSwingDao();
		QueryBuilder<Swing> qb = swingDao.queryBuilder();
		qb.a(SwingDao.Properties.S_id.f(1));
		qb.a(SwingDao.Properties.User_id.a(user_id));
		// A start or end of 0 means that side of the range is open.
		if(client_created_start != 0){
			qb.a(SwingDao.Properties.Client_created.f(client_created_start));
		}
		if(client_created_end != 0){
			qb.a(SwingDao.Properties.Client_created.e(client_created_end));
		}
		qb.b(SwingDao.Properties.Client_created);
		return qb.a_7();
	}
	
	public List<Swing> getSyncedSwingsByUser(long user_id) {
		SwingDao swingDao = ZeppApplication.getDaoSession().getSwingDao();
		QueryBuilder<Swing> qb = swingDao.queryBuilder();
		qb.a(SwingDao.Properties.S_id.f(1));
		qb.a(SwingDao.Properties.User_id.a(user_id));
		qb.b(SwingDao.Properties.Client_created);
		return qb.a_7();
	}

	public long insertSwingVideo(SwingVideo swing_video) {
		SwingVideoDao swingVideoDao = ZeppApplication.getDaoSession().getSwingVideoDao();
		return swingVideoDao.insert(swing_video);
	}
	
	public void deleteSwingVideoById(long id) {
		QueryBuilder<SwingVideo> qb = ZeppApplication.getDaoSession().getSwingVideoDao().queryBuilder();
		qb.a(SwingVideoDao.Properties._id.a(id));
		qb.a_5().b();
	}
	
	public SwingVideo getSwingVideoByCreated(long created){
		QueryBuilder<SwingVideo> qb = ZeppApplication.getDaoSession().getSwingVideoDao().queryBuilder();
		qb.a(SwingVideoDao.Properties.Client_created.a(created));
		List<SwingVideo> swingVideos = qb.a_7();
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
		qb.a(SwingVideoDao.Properties.Swing_id.a(swingId));
		List<SwingVideo> data = qb.a_7();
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
		ActionFeeds actionFeed = new ActionFeeds();
		actionFeed.setCreate_time(System.currentTimeMillis());
		actionFeed.setFeed_object_type(object_type);
		actionFeed.setFeed_object_id(object_id);
		actionFeed.setUser_id(user_id);
		
		return ZeppApplication.getDaoSession().getActionFeedsDao().insert(actionFeed);
	}
	
	public List<ActionFeeds> getActionFeeds(long user_id,int object_type){
		QueryBuilder<ActionFeeds> qb = ZeppApplication.getDaoSession().getActionFeedsDao().queryBuilder();
		qb.a(ActionFeedsDao.Properties.User_id.a(user_id));
		qb.a(ActionFeedsDao.Properties.Feed_object_type.a(object_type));
		qb.b(ActionFeedsDao.Properties.Create_time);
		return qb.a_7();
	}
	
	public ActionFeeds getActionFeed(long user_id,int object_type,long object_id){
		QueryBuilder<ActionFeeds> qb = ZeppApplication.getDaoSession().getActionFeedsDao().queryBuilder();
		qb.a(ActionFeedsDao.Properties.User_id.a(user_id));
		qb.a(ActionFeedsDao.Properties.Feed_object_type.a(object_type));
		qb.a(ActionFeedsDao.Properties.Feed_object_id.a(object_id));
		List<ActionFeeds> feeds = qb.a_7();
		if( feeds != null && feeds.size() > 0 )
		{
			return feeds.get(0);
		}
		else
		{
			return null;
		}
	}
	
	public boolean hasActionFeed(long user_id,int object_type,long object_id){
		QueryBuilder<ActionFeeds> qb = ZeppApplication.getDaoSession().getActionFeedsDao().queryBuilder();
		qb.a(ActionFeedsDao.Properties.User_id.a(user_id));
		qb.a(ActionFeedsDao.Properties.Feed_object_type.a(object_type));
		qb.a(ActionFeedsDao.Properties.Feed_object_id.a(object_id));
		List<ActionFeeds> feeds = qb.a_7();
		if( feeds != null && feeds.size() > 0 )
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public List<ActionFeeds> getActionFeedsByType( int object_type){
		QueryBuilder<ActionFeeds> qb = ZeppApplication.getDaoSession().getActionFeedsDao().queryBuilder();
		qb.a(ActionFeedsDao.Properties.Feed_object_type.a(object_type));
		return qb.a_7();
	}
	
	public void deleteActionFeed(long user_id,int object_type,long object_id)
	{
		QueryBuilder<ActionFeeds> qb = ZeppApplication.getDaoSession().getActionFeedsDao().queryBuilder();
		qb.a(ActionFeedsDao.Properties.User_id.a(user_id));
		qb.a(ActionFeedsDao.Properties.Feed_object_type.a(object_type));
		qb.a(ActionFeedsDao.Properties.Feed_object_id.a(object_id));
		qb.a_5().b();
	}
	
	public void deleteActionFeedsByUser(long user_id)
	{
		QueryBuilder<ActionFeeds> qb = ZeppApplication.getDaoSession().getActionFeedsDao().queryBuilder();
		qb.a(ActionFeedsDao.Properties.User_id.a(user_id));
		qb.a_5().b();
	}
	
	public void deleteActionFeedById(long id)
	{
		QueryBuilder<ActionFeeds> qb = ZeppApplication.getDaoSession().getActionFeedsDao().queryBuilder();
		qb.a(ActionFeedsDao.Properties.Id.a(id));
		qb.a_5().b();
	}

	/**for eval table**/
	public List<Eval> getEvals(int evals_count, User user){
		QueryBuilder<Eval> qb = ZeppApplication.getDaoSession().getEvalDao().queryBuilder();
		if(user != null )
		{
			// Evals are keyed by generated_id when the user has one (> 0), and by the server s_id
			// otherwise. A null user means no user filter at all.
			if( user.getGenerated_id() > 0 )
			{
				qb.a(EvalDao.Properties.Generated_id.a(user.getGenerated_id()));
			}
			else
			{
				qb.a(EvalDao.Properties.User_id.a(user.getS_id()));
			}
		}
		qb.b(EvalDao.Properties.Client_created);
		
		// A count of 0 means no limit; otherwise the limit is count times 30.
		if (evals_count != 0)
		{
			qb.a(evals_count*30);
		}
		
		return qb.a_7();
	}
	
	public Eval getEvalByEvalId(long id)
	{
		QueryBuilder<Eval> qb = ZeppApplication.getDaoSession().getEvalDao().queryBuilder();
		qb.a(EvalDao.Properties.Eval_id.a(id));
		List<Eval> evals = qb.a_7();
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
		qb.a(EvalDao.Properties._id.a(id));
		List<Eval> evals = qb.a_7();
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
		return ZeppApplication.getDaoSession().getEvalDao().insertOrReplace(eval);
	}
	
	public void updateEval(Eval eval) {
		ZeppApplication.getDaoSession().getEvalDao().update(eval);
	}
	
	public void deleteEvalById(long id)
	{
		QueryBuilder<Eval> qb = ZeppApplication.getDaoSession().getEvalDao().queryBuilder();
		qb.a(EvalDao.Properties._id.a(id));
		qb.a_5().b();
	}
	
	/**For day summary table**/
	public void deleteDaySummariesByUser(long user_id) {
		QueryBuilder<DaySummary> qb = ZeppApplication.getDaoSession().getDaySummaryDao().queryBuilder();
		qb.a(DaySummaryDao.Properties.User_id.a(user_id));
		qb.a_5().b();
	}
	
	public List<DaySummary> getDaySummaries(long user_id, long day, int count) {
		QueryBuilder<DaySummary> qb = ZeppApplication.getDaoSession().getDaySummaryDao().queryBuilder();
		qb.a(DaySummaryDao.Properties.User_id.a(user_id));
		// Returns summaries bounded by the given day, newest first; a count of 0 means no limit.
		qb.a(DaySummaryDao.Properties.Swing_date.f(day));
		qb.b(DaySummaryDao.Properties.Swing_date);
		if (count != 0)
		{
			qb.a(count);
		}
		return qb.a_7();
	}
	
	public List<DaySummary> getDaySummariesInRange(long user_id, long from_day, long to_day) {
		QueryBuilder<DaySummary> qb = ZeppApplication.getDaoSession().getDaySummaryDao().queryBuilder();
		qb.a(DaySummaryDao.Properties.User_id.a(user_id));
		qb.a(DaySummaryDao.Properties.Swing_date.f(from_day),DaySummaryDao.Properties.Swing_date.e(to_day));
		qb.b(DaySummaryDao.Properties.Swing_date);
		return qb.a_7();
	}
	
	/**
	 * The timestamp is split into year, month and day in the device's default time zone, with the
	 * month starting at 1 to match the stored values.
	 */
	public DaySummary getDaySummaryForDate(long user_id, long date){
		Calendar cd = Calendar.getInstance();
		cd.setTimeInMillis(date);
		
		int year = cd.get(Calendar.YEAR);
		int month = cd.get(Calendar.MONTH)+1;
		int day = cd.get(Calendar.DAY_OF_MONTH);
		
		QueryBuilder<DaySummary> qb = ZeppApplication.getDaoSession().getDaySummaryDao().queryBuilder();
		qb.a(DaySummaryDao.Properties.User_id.a(user_id));
		qb.a(DaySummaryDao.Properties.Year.a(year),DaySummaryDao.Properties.Month.a(month),
				DaySummaryDao.Properties.Day.a(day));
		
		List<DaySummary> daySummaries = qb.a_7();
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
	 * The exact Swing_date value must match the stored key. This also removes that day's swings
	 * for the user that pass the s_id filter in deleteSwingsForDay.
	 */
	public void deleteDaySummaryByDate(long date, long userId) {
		QueryBuilder<DaySummary> qb = ZeppApplication.getDaoSession().getDaySummaryDao().queryBuilder();
		qb.a(DaySummaryDao.Properties.Swing_date.a(date),DaySummaryDao.Properties.User_id.a(userId));
		qb.a_5().b();
		
		deleteSwingsForDay(userId, date);
	}
	
	public void deleteSwingsForDay(long userId, long date) 
	{
		Calendar cd = Calendar.getInstance();
		cd.setTimeInMillis(date);
		
		int year = cd.get(Calendar.YEAR);
		int month = cd.get(Calendar.MONTH)+1;
		int day = cd.get(Calendar.DAY_OF_MONTH);
		
		QueryBuilder<Swing> qb = ZeppApplication.getDaoSession().getSwingDao().queryBuilder();
		qb.a(SwingDao.Properties.User_id.a(userId),
			SwingDao.Properties.Year.a(year),
			SwingDao.Properties.Month.a(month),
			SwingDao.Properties.Day.a(day),
			SwingDao.Properties.S_id.e(1));
		qb.a_5().b();
	}
	
	public void saveDaySummary(DaySummary daySummary)
	{
		ZeppApplication.getDaoSession().getDaySummaryDao().insertOrReplace(daySummary);
	}
	
	/**
	 * For bat summary table
	 */
	public void saveBatSummary( BatSummary batSummary ){
		ZeppApplication.getDaoSession().getBatSummaryDao().insertInTx(batSummary);
	}
	
	public void updateBatSummary( BatSummary batSummary ) {
		ZeppApplication.getDaoSession().getBatSummaryDao().update(batSummary);
	}
	
	public List<BatSummary> getBatSummaries( long user_id ) {
		QueryBuilder<BatSummary> qb = ZeppApplication.getDaoSession().getBatSummaryDao().queryBuilder();
		qb.a(BatSummaryDao.Properties.User_id.a(user_id));
		return qb.a_7();
	}
	
	public void deleteBatSummariesByUser(long user_id )
	{
		QueryBuilder<BatSummary> qb = ZeppApplication.getDaoSession().getBatSummaryDao().queryBuilder();
		qb.a(BatSummaryDao.Properties.User_id.a(user_id));
		qb.a_5().b();
	}
	
	
	/**for insight table**/
	public Insight getInsightByMonday(String monday){
		QueryBuilder<Insight> qb = ZeppApplication.getDaoSession().getInsightDao().queryBuilder();
		qb.a(InsightDao.Properties.Monday.a(monday));
		List<Insight> insights = qb.a_7();
		// Assumes the query result is never null; only an empty list is handled.
		return insights.size()>0?insights.get(0):null;
	}
	
	public void saveInsight(Insight insight){
		ZeppApplication.getDaoSession().getInsightDao().insertInTx(insight);
	}
	
	public void deleteInsightsByUser(long userId){
		QueryBuilder<Insight> qb = ZeppApplication.getDaoSession().getInsightDao().queryBuilder();
		qb.a(InsightDao.Properties.User_id.a(userId));
		qb.a_5().b();
	}
	
	public List<Insight> getInsights( long user_id, long time, int weeks_count ){
		QueryBuilder<Insight> qb = ZeppApplication.getDaoSession().getInsightDao().queryBuilder();
		qb.a(InsightDao.Properties.User_id.a(user_id));
		qb.b(InsightDao.Properties.Monday);
		if (weeks_count != 0)
		{
			// Each week allows 200 rows; a count of 0 means no limit.
			qb.a(weeks_count*200);
		}
		return qb.a_7();
	}
	
	/**
	 * Uses the start of the current week at 00:00:00 local time (milliseconds are not cleared) as
	 * the reference time for BatSummaryManager.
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
				
		return BatSummaryManager.getInstance().getWeekNumber(user_id, time, use_session);
	}
	
	/**For SwingCountInfo**/
	public void saveSwingCountInfos(List<SwingCountInfo> infos) {
		ZeppApplication.getDaoSession().getSwingCountInfoDao().insertOrReplaceInTx(infos);
	}
	
	public List<SwingCountInfo> getSwingCountInfos(String startDate, String endDate, long userId) {
		QueryBuilder<SwingCountInfo> qb = ZeppApplication.getDaoSession().getSwingCountInfoDao().queryBuilder();
		qb.a(SwingCountInfoDao.Properties.Date.e(startDate),SwingCountInfoDao.Properties.Date.f(endDate), 
				SwingCountInfoDao.Properties.User_id.a(userId));
		
		return qb.a_7();
	}
	
	public void deleteSwingCountInfos(String startDate, String endDate, long userId) {
		QueryBuilder<SwingCountInfo> qb = ZeppApplication.getDaoSession().getSwingCountInfoDao().queryBuilder();
		qb.a(SwingCountInfoDao.Properties.Date.e(startDate),SwingCountInfoDao.Properties.Date.f(endDate),
				SwingCountInfoDao.Properties.User_id.a(userId));
		qb.a_5().b();
	}
	
	/**
	 * The same date is used as both bounds, so this returns the row for exactly that date; the
	 * bounds must include their endpoints for this to match anything.
	 */
	public SwingCountInfo getSwingCountInfo(String date, long userId) {
		List<SwingCountInfo> infos = getSwingCountInfos(date, date, userId);
		
		return infos.size() > 0 ? infos.get(0) : null;
	}
	
	public void deleteSwingCountInfosByUser(long userId) {
		QueryBuilder<SwingCountInfo> qb = ZeppApplication.getDaoSession().getSwingCountInfoDao().queryBuilder();
		qb.a(SwingCountInfoDao.Properties.User_id.a(userId));
		qb.a_5().b();
	}
	
	/**
	 * Get Evals of the user, scoped on the eval's client created time
	 */
	public List<Eval> getEvalsForUser(User user, Long created_time_start, Long created_time_end){
		QueryBuilder<Eval> qb = ZeppApplication.getDaoSession().getEvalDao().queryBuilder();
		
		if(user.getGenerated_id() > 0)
		{
			qb.a(EvalDao.Properties.Generated_id.a(user.getGenerated_id()));
		}
		else
		{
			qb.a(EvalDao.Properties.User_id.a(user.getS_id()));
		}
			
		if(created_time_end != null){
			qb.a(EvalDao.Properties.Client_created.e(created_time_end));
		}
		
		if(created_time_start != null && created_time_start != 0){
			qb.a(EvalDao.Properties.Client_created.f(created_time_start));
		}
		
		return qb.a_7();		
	}
	
	public void deleteEvalByEvalId(Long eval_id){
		QueryBuilder<Eval> qb = ZeppApplication.getDaoSession().getEvalDao().queryBuilder();
		qb.a(EvalDao.Properties.Eval_id.a(eval_id));
		qb.a_5().b();
		
	}
	
	public void deleteEvalsByUser( long user_id ){
		QueryBuilder<Eval> qb = ZeppApplication.getDaoSession().getEvalDao().queryBuilder();
		qb.a(EvalDao.Properties.User_id.a(user_id));
		qb.a_5().b();
	}
	
	/**
	 * Copies the local primary key from the stored row that has the same server id, so that
	 * insertOrReplace updates that row instead of adding a duplicate. It does nothing when the
	 * object already has a local key or has no server id. Returns true only when a match was
	 * found.
	 */
	public boolean syncPlanHistoryId( PlanHistory planHistory ) {
		boolean ret = false;
		if (planHistory == null || planHistory.get_id() != null || planHistory.getId() == null){
			return ret;
		}
		
		QueryBuilder<PlanHistory> qb = ZeppApplication.getDaoSession().getPlanHistoryDao().queryBuilder();
		qb.a(PlanHistoryDao.Properties.Id.a(planHistory.getId()));
		List<PlanHistory> data = qb.a_7();
		if (data.size() != 0){
			PlanHistory old = data.get(0);
			planHistory.set_id(old.get_id());
			
			ret = true;
		}
		return ret;
	}
	
	/**
	 * Returns Long.MIN_VALUE when planHistory is null. The drill histories are re-linked to the
	 * returned local id before they are saved. Upload is optional so that startPlan can upload
	 * once, after the drills exist.
	 */
	public long savePlanHistoryRecord(PlanHistory planHistory, boolean upload){
		// MIN_VALUE marks "nothing saved"; callers check localId > 0.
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
			
			if (upload){
				CloudSyncManager.getInstance().updatePlanHistory(planHistory);
			}
		}
		return localId;
	}
	
	public long savePlanHistory(PlanHistory planHistory) {
		return savePlanHistoryRecord(planHistory, true);
	}
	
	public List<PlanHistory> getActivePlanHistories() {
		List<PlanHistory> planHistories = null;
		PlanHistoryDao planHistoryDao = ZeppApplication.getDaoSession().getPlanHistoryDao();
		QueryBuilder<PlanHistory> qb = planHistoryDao.queryBuilder();
		qb.a(PlanHistoryDao.Properties.Plan_status.a(CoachManager.TYPE_3));
		qb.a(PlanHistoryDao.Properties.User_id.a(UserManager.getInstance().getCurrentUserId()));
		qb.a(PlanHistoryDao.Properties.Sport_type.a(ShareTemplateHelper.getPrimarySportCode()));
		planHistories = qb.a_7();
		return planHistories;
	}
	
	public PlanHistory getLatestPlanHistory() {
		List<PlanHistory> planHistories = null;
		PlanHistory latestHistory = null;
		PlanHistoryDao planHistoryDao = ZeppApplication.getDaoSession().getPlanHistoryDao();
		QueryBuilder<PlanHistory> qb = planHistoryDao.queryBuilder();
		qb.a(PlanHistoryDao.Properties.User_id.a(UserManager.getInstance().getCurrentUserId()));
		qb.a(PlanHistoryDao.Properties.Sport_type.a(ShareTemplateHelper.getPrimarySportCode()));
		qb.b(PlanHistoryDao.Properties.Client_created);
		planHistories = qb.a_7();
		if (planHistories.size() > 0){
			latestHistory = planHistories.get(0);
			List<DrillHistory> drillHistories = getDrillHistories(latestHistory.get_id());
			latestHistory.setDrill_histories(drillHistories);
		}
		return latestHistory;
	}
	
	/**
	 * The latest plan moves to TYPE_2 unless it is already TYPE_3, and is saved (and uploaded)
	 * before the new TYPE_1 plan is created.
	 */
	public void startPlan(long planId) {
		PlanHistory oldHistory = getLatestPlanHistory();
		if (oldHistory != null){
			if (oldHistory.getPlan_status() != CoachManager.TYPE_3){
				oldHistory.setPlan_status(CoachManager.TYPE_2);
			}
			savePlanHistory(oldHistory);
		}
		
		PlanHistory newHistory = new PlanHistory();
		newHistory.setPlan_status(CoachManager.TYPE_1);
		long time = System.currentTimeMillis();
		newHistory.setClient_created(time);
		// client_hour is given the formatted day key here, not a day*100+hour value.
		newHistory.setClient_hour(Long.valueOf(DateUtils.formatDay(time)));
		newHistory.setUser_id(UserManager.getInstance().getCurrentUserId());
		newHistory.setPlan_id(planId);
		newHistory.setSport_type(ShareTemplateHelper.getPrimarySportCode());
		
		// Saved without uploading; the upload happens below, once the drill histories are
		// attached.
		long localId = savePlanHistoryRecord(newHistory, false);
		if (localId > 0){
			// getPlanById is expected to return a plan for this id; otherwise getDrills() has
			// nothing to be called on.
			List<Drill> drills = CoachManager.getInstance().getPlanById(planId).getDrills();
			List<DrillHistory> histories = new ArrayList<DrillHistory>();
			DrillHistory history;
			for (Drill drill : drills){
				history = new DrillHistory();
				history.setPlanhistory_local_id(Long.valueOf(localId));
				history.setUser_id(UserManager.getInstance().getCurrentUserId());
				history.setDrill_id(drill.getId());
				history.setDrill_status(CoachManager.DRILL_STATUS_DEFAULT);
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
		qb.a(PlanHistoryDao.Properties.User_id.a(userId));
		qb.a_5().b();
	}
	
	public void deletePlanHistory(long localId) {
		PlanHistoryDao planHistoryDao = ZeppApplication.getDaoSession().getPlanHistoryDao();
		planHistoryDao.deleteByKey(Long.valueOf(localId));
		deleteDrillHistories(localId);
	}
	
	public PlanHistory getPlanHistoryById(long id) {
		PlanHistory planHistory = null;
		PlanHistoryDao planHistoryDao = ZeppApplication.getDaoSession().getPlanHistoryDao();
		QueryBuilder<PlanHistory> qb = planHistoryDao.queryBuilder();
		qb.a(PlanHistoryDao.Properties.Id.a(Long.valueOf(id)));
		List<PlanHistory> histories = qb.a_7();
		if ( histories != null && histories.size() != 0){
			planHistory = histories.get(0);
		}
		return planHistory;
	}
	
	public PlanHistory getPlanHistoryByLocalId(long localId) {
		PlanHistory planHistory = null;
		PlanHistoryDao planHistoryDao = ZeppApplication.getDaoSession().getPlanHistoryDao();
		QueryBuilder<PlanHistory> qb = planHistoryDao.queryBuilder();
		qb.a(PlanHistoryDao.Properties._id.a(Long.valueOf(localId)));
		List<PlanHistory> histories = qb.a_7();
		if ( histories != null && histories.size() != 0){
			planHistory = histories.get(0);
			List<DrillHistory> drillHistories = getDrillHistories(localId);
			planHistory.setDrill_histories(drillHistories);
		}
		return planHistory;
	}
	
	/**
	 * The same key copying as syncPlanHistoryId, but matched on drill id plus the parent plan's
	 * local id.
	 */
	public boolean syncDrillHistoryId( DrillHistory drillHistory ) {
		boolean ret = false;
		if (drillHistory == null || drillHistory.get_id() != null || drillHistory.getPlanhistory_local_id() == null){
			return ret;
		}
		
		QueryBuilder<DrillHistory> qb = ZeppApplication.getDaoSession().getDrillHistoryDao().queryBuilder();
		qb.a(DrillHistoryDao.Properties.Drill_id.a(drillHistory.getDrill_id()));
		qb.a(DrillHistoryDao.Properties.Planhistory_local_id.a(drillHistory.getPlanhistory_local_id()));
		List<DrillHistory> data = qb.a_7();
		if (data.size() != 0){
			DrillHistory old = data.get(0);
			drillHistory.set_id(old.get_id());
			
			ret = true;
		}
		return ret;
	}
	
	public void saveDrillHistories(long localId, List<DrillHistory> drillHistories) {
		if (drillHistories != null){
			for (DrillHistory history : drillHistories){
				history.setPlanhistory_local_id(Long.valueOf(localId));
				saveDrillHistory(history);
			}
		}
	}
	
	public void saveDrillHistory(DrillHistory drillHistory){
		DrillHistoryDao drillHistoryDao = ZeppApplication.getDaoSession().getDrillHistoryDao();
		if (drillHistory != null){
			syncDrillHistoryId( drillHistory );
			drillHistory.setUser_id(UserManager.getInstance().getCurrentUserId());
			drillHistoryDao.insertOrReplace(drillHistory);
		}
	}
	
	/**
	 * A localId of 0 or less drops the plan filter and returns every drill history for the current
	 * user, sorted by drill id.
	 */
	public List<DrillHistory> getDrillHistories(long localId) {
		List<DrillHistory> drillHistories = null;
		DrillHistoryDao drillHistoryDao = ZeppApplication.getDaoSession().getDrillHistoryDao();
		QueryBuilder<DrillHistory> qb = drillHistoryDao.queryBuilder();
		if (localId > 0){
			qb.a(DrillHistoryDao.Properties.Planhistory_local_id.a(localId));
		}
		qb.a(DrillHistoryDao.Properties.User_id.a(UserManager.getInstance().getCurrentUserId()));
		qb.a(DrillHistoryDao.Properties.Drill_id);
		drillHistories = qb.a_7();
		return drillHistories;
	}
	
	/**
	 * When localId is 0 or less, this deletes all drill histories of the current user, not just
	 * one plan's.
	 */
	public void deleteDrillHistories(long localId) {
		List<DrillHistory> histories = getDrillHistories(localId);
		DrillHistoryDao drillHistoryDao = ZeppApplication.getDaoSession().getDrillHistoryDao();
		drillHistoryDao.deleteInTx(histories);
	}
	
	public void deleteDrillHistoriesByUser( long userId ) {
		QueryBuilder<DrillHistory> qb = ZeppApplication.getDaoSession().getDrillHistoryDao().queryBuilder();
		qb.a(DrillHistoryDao.Properties.User_id.a(userId));
		qb.a_5().b();
	}
	
	public boolean syncTestReportId( TestReport testReport ) {
		boolean ret = false;
		if (testReport == null || testReport.get_id() != null || testReport.getId() == null){
			return ret;
		}
		
		QueryBuilder<TestReport> qb = ZeppApplication.getDaoSession().getTestReportDao().queryBuilder();
		qb.a(TestReportDao.Properties.Id.a(testReport.getId()));
		List<TestReport> data = qb.a_7();
		if (data.size() != 0){
			TestReport old = data.get(0);
			testReport.set_id(old.get_id());
			
			ret = true;
		}
		return ret;
	}
	
	public TestReport getTestReportById(long localId) {
		TestReport testReport = null;
		TestReportDao testReportDao = ZeppApplication.getDaoSession().getTestReportDao();
		QueryBuilder<TestReport> qb = testReportDao.queryBuilder();
		qb.a(TestReportDao.Properties._id.a(Long.valueOf(localId)));
		qb.a(TestReportDao.Properties.User_id.a(UserManager.getInstance().getCurrentUserId()));
		List<TestReport> data = qb.a_7();
		if ( data != null && data.size() > 0){
			testReport = data.get(0);
		}
		
		return testReport;
	}
	
	/**
	 * The key is synced first so that a report with a known server id replaces its local row. The
	 * null check only guards the setters; a null report still reaches insertOrReplace.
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
	 * Gives a locally stored report its server id and saves it again. The lookup only finds
	 * reports that belong to the current user.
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
		qb.a(TestReportDao.Properties.User_id.a(userId));
		qb.a_5().b();
	}
	
	public boolean syncNonSensorTestReportId( NonSensorTestReport nonSensorTestReport ) {
		boolean ret = false;
		if (nonSensorTestReport == null || nonSensorTestReport.get_id() != null || nonSensorTestReport.getId() == null){
			return ret;
		}
		
		QueryBuilder<NonSensorTestReport> qb = ZeppApplication.getDaoSession().getNonSensorTestReportDao().queryBuilder();
		qb.a(NonSensorTestReportDao.Properties.Id.a(nonSensorTestReport.getId()));
		List<NonSensorTestReport> data = qb.a_7();
		if (data.size() != 0){
			NonSensorTestReport old = data.get(0);
			nonSensorTestReport.set_id(old.get_id());
			
			ret = true;
		}
		return ret;
	}
	
	/**
	 * The local id is written back before the upload so that the uploaded object carries its key.
	 */
	public long saveNonSensorTestHistory( NonSensorTestHistory nonSensorTestHistory ) {
		NonSensorTestHistoryDao nonSensorTestHistoryDao = ZeppApplication.getDaoSession().getNonSensorTestHistoryDao();
		nonSensorTestHistory.setUser_id(UserManager.getInstance().getCurrentUserId());
		long localId = nonSensorTestHistoryDao.insert(nonSensorTestHistory);
		if (localId > 0){
			nonSensorTestHistory.set_id(Long.valueOf(localId));
			CloudSyncManager.getInstance().uploadNonSensorTestHistory(nonSensorTestHistory);
		}
		return localId;
	}
	
	public List<NonSensorTestHistory> getNonSensorTestHistories(int trainingTestId) {
		List<NonSensorTestHistory> nonSensorTestHistories = null;
		NonSensorTestHistoryDao nonSensorTestHistoryDao = ZeppApplication.getDaoSession().getNonSensorTestHistoryDao();
		QueryBuilder<NonSensorTestHistory> qb = nonSensorTestHistoryDao.queryBuilder();
		qb.a(NonSensorTestHistoryDao.Properties.User_id.a(UserManager.getInstance().getCurrentUserId()));
		qb.a(NonSensorTestHistoryDao.Properties.Training_test_id.a(trainingTestId));
		nonSensorTestHistories = qb.a_7();
		return nonSensorTestHistories;
	}
	
	public void deleteNonSensorTestHistory(long localId) {
		NonSensorTestHistoryDao nonSensorTestHistoryDao = ZeppApplication.getDaoSession().getNonSensorTestHistoryDao();
		nonSensorTestHistoryDao.deleteByKey(Long.valueOf(localId));
	}
	
	public void deleteNonSensorTestHistoriesByUser( long userId ) {
		QueryBuilder<NonSensorTestHistory> qb = ZeppApplication.getDaoSession().getNonSensorTestHistoryDao().queryBuilder();
		qb.a(NonSensorTestHistoryDao.Properties.User_id.a(userId));
		qb.a_5().b();
	}
	
	public long saveNonSensorTestReport(NonSensorTestReport nonSensorTestReport) {
		
		// update or insert
		syncNonSensorTestReportId(nonSensorTestReport);
		
		NonSensorTestReportDao nonSensorTestReportDao = ZeppApplication.getDaoSession().getNonSensorTestReportDao();
		nonSensorTestReport.setUser_id(UserManager.getInstance().getCurrentUserId());
		// A missing or zero primary sport falls back to the current primary sport.
		if (nonSensorTestReport.getPrimary_sport() == null
				|| nonSensorTestReport.getPrimary_sport() == 0) {
			nonSensorTestReport.setPrimary_sport(ShareTemplateHelper.getPrimarySportCode());
		}
		return nonSensorTestReportDao.insertOrReplace(nonSensorTestReport);
	}
	
	public NonSensorTestReport getNonSensorTestReport(long trainingTestId) {
		NonSensorTestReport nonSensorTestReport = null;
		NonSensorTestReportDao nonSensorTestReportDao = ZeppApplication.getDaoSession().getNonSensorTestReportDao();
		QueryBuilder<NonSensorTestReport> qb = nonSensorTestReportDao.queryBuilder();
		qb.a(NonSensorTestReportDao.Properties.Training_test_id.a(trainingTestId));
		qb.a(NonSensorTestReportDao.Properties.User_id.a(UserManager.getInstance().getCurrentUserId()));
		List<NonSensorTestReport> data = qb.a_7();
		if (data.size() > 0){
			nonSensorTestReport = data.get(0);
		}
		
		return nonSensorTestReport;
	}
	
	public void deleteNonSensorTestReportsByUser( long userId ) {
		QueryBuilder<NonSensorTestReport> qb = ZeppApplication.getDaoSession().getNonSensorTestReportDao().queryBuilder();
		qb.a(NonSensorTestReportDao.Properties.User_id.a(userId));
		qb.a_5().b();
	}
	
	public List<PlanHistory> getPlanHistoriesInRange(long from_timestamp, long to_timestamp, int user_history_count, int drill_history_count) {
		List<PlanHistory> histories = null;
		QueryBuilder<PlanHistory> qb = ZeppApplication.getDaoSession().getPlanHistoryDao().queryBuilder();
		qb.b(PlanHistoryDao.Properties.Client_created);
		if (from_timestamp != 0){
			qb.a(PlanHistoryDao.Properties.Client_created.f(from_timestamp));
		}
		qb.a(PlanHistoryDao.Properties.Sport_type.a(ShareTemplateHelper.getPrimarySportCode()));
		qb.a(PlanHistoryDao.Properties.Client_created.e(to_timestamp));
		qb.a(PlanHistoryDao.Properties.User_id.a(UserManager.getInstance().getCurrentUserId()));
		// The history count is multiplied by 30 with no zero check, so 0 gives a limit of 0.
		qb.a(user_history_count * 30);
		histories = qb.a_7();
		return histories;
	}
	
	public List<TestReport> getTestReportsByMetric(long from_timestamp, long to_timestamp, int user_report_count, String metric){
		List<TestReport> reports = null;
		QueryBuilder<TestReport> qb = ZeppApplication.getDaoSession().getTestReportDao().queryBuilder();
		qb.b(TestReportDao.Properties.Client_created);
		qb.a(TestReportDao.Properties.Featured_metric.a(metric));
		qb.a(TestReportDao.Properties.Sport_type.a(ShareTemplateHelper.getPrimarySportCode()));
		if (from_timestamp != 0){
			qb.a(TestReportDao.Properties.Client_created.f(from_timestamp));
		}
		qb.a(TestReportDao.Properties.Client_created.e(to_timestamp));
		qb.a(TestReportDao.Properties.User_id.a(UserManager.getInstance().getCurrentUserId()));
		if (user_report_count != 0){
			qb.a(user_report_count * 30);
		}
		reports = qb.a_7();
		return reports;
	}
	
	public List<TestReport> getTestReportsByFeaturedMetric(String metric) {
		List<TestReport> reports = null;
		QueryBuilder<TestReport> qb = ZeppApplication.getDaoSession().getTestReportDao().queryBuilder();
		qb.a(TestReportDao.Properties.Featured_metric.a(metric));
		reports = qb.a_7();
		return reports;
	}
	
	public Map<String,Integer> getFeaturedMetricCounts() {
		Cursor c = null;
		
		Map<String, Integer> result = new HashMap<String, Integer>();
		
		SQLiteDatabase db = ZeppApplication.getDatabase();
		// Counts reports per featured metric for the current user. The metric column is read by
		// its property name; the count is read by position 1.
		String sql = "SELECT " + TestReportDao.Properties.Featured_metric.a_4 + ", count(*) FROM TEST_REPORT WHERE "
						+ TestReportDao.Properties.User_id.a_4 +" = "+ UserManager.getInstance().getCurrentUserId()+" GROUP BY "
						+ TestReportDao.Properties.Featured_metric.a_4;
		try{
			c = db.rawQuery(sql, null);
			
			if(c == null){
				return result;
			}
			
			while(c.moveToNext()){
				result.put(c.getString(c.getColumnIndex(TestReportDao.Properties.Featured_metric.b)), c.getInt(1));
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
	
	public Map<String,Integer> getUnsyncedFeaturedMetricCounts(){
		Cursor c = null;
		
		Map<String, Integer> result = new HashMap<String, Integer>();
		
		SQLiteDatabase db = ZeppApplication.getDatabase();
		// Like getFeaturedMetricCounts, but only counts reports with no server id.
		String sql = "SELECT " + TestReportDao.Properties.Featured_metric.a_4 + ", count(*) FROM TEST_REPORT WHERE "
						+ TestReportDao.Properties.User_id.a_4 +" = "+ UserManager.getInstance().getCurrentUserId()
						+" AND "+TestReportDao.Properties.Id.a_4 + " is null"
						+" GROUP BY "+ TestReportDao.Properties.Featured_metric.a_4;
		try{
			c = db.rawQuery(sql, null);
			
			if(c == null){
				return result;
			}
			
			while(c.moveToNext()){
				result.put(c.getString(c.getColumnIndex(TestReportDao.Properties.Featured_metric.b)), c.getInt(1));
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
	
	public long saveSeason(Season season){
		season.setPrimary_sport(ShareTemplateHelper.getPrimarySportCode());
		long id = ZeppApplication.getDaoSession().getSeasonDao().insertOrReplace(season);
		Logger2.info(tag, "season insert id = " + id);
		return id;
	}
	
	public void saveSeasons(List<Season> seasons){
		ZeppApplication.getDaoSession().getSeasonDao().insertOrReplaceInTx(seasons);
	}
	
	public void deleteAllSeasons(){
		ZeppApplication.getDaoSession().getSeasonDao().deleteAll();
	}
	
	public Season getSeason(int year, int type){
		QueryBuilder<Season> qb = ZeppApplication.getDaoSession().getSeasonDao().queryBuilder();
		qb.a(SeasonDao.Properties.Season.a(year));
		qb.a(SeasonDao.Properties.Type.a(type));
		qb.a(SeasonDao.Properties.Primary_sport.a(ShareTemplateHelper.getPrimarySportCode()));
		List<Season> seasons = qb.a_7();
		return seasons != null && seasons.size() != 0 ? seasons.get(0) : null; 
	}

	public List<Season> getSeasons(){
		QueryBuilder<Season> qb = ZeppApplication.getDaoSession().getSeasonDao().queryBuilder();
		qb.a(SeasonDao.Properties.Type.a(1));
		qb.a(SeasonDao.Properties.Primary_sport.a(ShareTemplateHelper.getPrimarySportCode()));
		qb.b(SeasonDao.Properties.Season);
		return qb.a_7();
	}
	
	public List<Season> getSeasonsByYear(int year){
		QueryBuilder<Season> qb = ZeppApplication.getDaoSession().getSeasonDao().queryBuilder();
		qb.a(SeasonDao.Properties.Season.a(year));
		qb.a(SeasonDao.Properties.Type.a(2));
		qb.a(SeasonDao.Properties.Primary_sport.a(ShareTemplateHelper.getPrimarySportCode()));
		qb.b(SeasonDao.Properties.Season);
		return qb.a_7();
	}
	
	public void deleteSeason(int year){
		QueryBuilder<Season> qb = ZeppApplication.getDaoSession().getSeasonDao().queryBuilder();
		qb.a(SeasonDao.Properties.Season.a(year));
		qb.a(SeasonDao.Properties.Primary_sport.a(ShareTemplateHelper.getPrimarySportCode()));
		qb.a_5().b();
	}
	
	/**
	 * The builder here is never run; the delete goes by the season entity's key alone.
	 */
	public void deleteSeasonRecord(Season season) {
		SeasonDao seasonDao = ZeppApplication.getDaoSession().getSeasonDao();
		QueryBuilder<Season> qb = seasonDao.queryBuilder();
		qb.a(SeasonDao.Properties.Primary_sport.a(ShareTemplateHelper.getPrimarySportCode()));
		seasonDao.delete(season);
	}
	
	/**
	 * The primary sport is overwritten with the current one before the update; the builder here is
	 * never run.
	 */
	public void updateSeason(Season season){
		season.setPrimary_sport(ShareTemplateHelper.getPrimarySportCode());
		SeasonDao seasonDao = ZeppApplication.getDaoSession().getSeasonDao();
		QueryBuilder<Season> qb = seasonDao.queryBuilder();
		qb.a(SeasonDao.Properties.Season.a(season.getSeason()));
		seasonDao.update(season);
	}

	public Sharing getSharingById(int id) {
		QueryBuilder<Sharing> qb = ZeppApplication.getDaoSession().getSharingDao().queryBuilder();
		qb.a(SharingDao.Properties.Id.a(id));
		List<Sharing> sharings = qb.a_7();
		return sharings != null && sharings.size() > 0 ? sharings.get(0) : null; 
	}
	
	public List<Sharing> getSharingPage(int pageSize) {
		QueryBuilder<Sharing> qb = ZeppApplication.getDaoSession().getSharingDao().queryBuilder();
		// The row limit is pageSize times 20.
		qb.a(pageSize * 20);
		qb.b(SharingDao.Properties.Id);
		return qb.a_7();
	}

	public List<Sharing> getSharingRange(int from, int to) {
		QueryBuilder<Sharing> qb = ZeppApplication.getDaoSession().getSharingDao().queryBuilder();
		qb.a(SharingDao.Properties.Id.d(from));
		qb.a(SharingDao.Properties.Id.e(to));
		qb.b(SharingDao.Properties.Id);
		return qb.a_7();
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
		qb.a(SharingDao.Properties.Id.a(id));
		qb.a_5().b();
	}
	
	public boolean hasSharingAfter(int id){
		QueryBuilder<Sharing> qb = ZeppApplication.getDaoSession().getSharingDao().queryBuilder();
		qb.a(SharingDao.Properties.Id.d(id));
		List<Sharing> sharings = qb.a_7();
		return sharings != null && sharings.size() > 0;
	}
	
	public List<SharingMessage> getSharingMessagesRange(int from, int to) {
		QueryBuilder<SharingMessage> qb = ZeppApplication.getDaoSession().getSharingMessageDao().queryBuilder();
		qb.a(SharingMessageDao.Properties.Id.d(from));
		qb.a(SharingMessageDao.Properties.Id.e(to));
		qb.b(SharingMessageDao.Properties.Created_at);
		return qb.a_7();
	}

	public List<SharingMessage> getSharingMessagesPage(int pageSize) {
		QueryBuilder<SharingMessage> qb = ZeppApplication.getDaoSession().getSharingMessageDao().queryBuilder();
		qb.a(pageSize * 20);
		qb.b(SharingMessageDao.Properties.Created_at);
		return qb.a_7();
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
		qb.a(SharingMessageDao.Properties.Id.a(id));
		qb.a_5().b();
	}
	
	/**
	 * The filter uses the Sharing id property on the message query, so it depends on both tables
	 * having the same id column name.
	 */
	public boolean isSharingMessagesEmpty(int id){
		QueryBuilder<SharingMessage> qb = ZeppApplication.getDaoSession().getSharingMessageDao().queryBuilder();
		qb.a(SharingDao.Properties.Id.d(id));
		List<SharingMessage> messages = qb.a_7();
		return messages == null || messages.size() <= 0;
	}

	public SharingMessage getOldestSharingMessage() {
		QueryBuilder<SharingMessage> qb = ZeppApplication.getDaoSession().getSharingMessageDao().queryBuilder();
		qb.b(SharingMessageDao.Properties.Created_at);
		List<SharingMessage> messages = qb.a_7();
		return messages != null && messages.size() > 0 ? messages.get(0) : null;
	}

	/**
	 * MAX over an empty set reads back as 0, because SQL NULL is returned as 0.0 by getDouble.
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
		
		return ZeppApplication.getDaoSession().getChallengeReportDao().insert(report);	
	}
		
	public ChallengeReport getChallengeReportById(final long id) {
		List<ChallengeReport> challengeReports = null;
		ChallengeReport challengeReport = null;
		
		ChallengeReportDao challengeReportDao = ZeppApplication.getDaoSession().getChallengeReportDao();
		QueryBuilder<ChallengeReport> qBuilder = challengeReportDao.queryBuilder();
		qBuilder.a(ChallengeReportDao.Properties._id.a(Long.valueOf(id)));
		challengeReports = qBuilder.a_7();
		if(challengeReports.size() > 0){
			challengeReport = challengeReports.get(0);
		}
		
		return challengeReport;
	}
	
	public void updateChallengeReport(ChallengeReport challengeReport) {
		ZeppApplication.getDaoSession().getChallengeReportDao().update(challengeReport);
	}
	
	public List<ChallengeReport> getPendingChallengeReports(final int challenge_id) {

		QueryBuilder<ChallengeReport> qBuilder = ZeppApplication.getDaoSession().getChallengeReportDao().queryBuilder();
		qBuilder.a(ChallengeReportDao.Properties.Challenge_id.a(challenge_id)
					, ChallengeReportDao.Properties.Is_upload.a(0));
		
		return qBuilder.a_7();
	}
	
	public float getMaxScore(final int challenge_id) {
		Cursor c = null;
		
		float result = 0;
		
		SQLiteDatabase db = ZeppApplication.getDatabase();
		// Only reports that are not uploaded are counted. With no rows, the result stays 0.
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
	 * Returns 0 when no pending reports exist. The comparison uses the raw score while the stored
	 * result is rounded, so two scores that round the same way are compared unrounded.
	 */
	public int getMinScoreRounded(final int challenge_id) {

		int result = 0;
		
		QueryBuilder<ChallengeReport> qBuilder = ZeppApplication.getDaoSession().getChallengeReportDao().queryBuilder();
		qBuilder.a(ChallengeReportDao.Properties.Challenge_id.a(challenge_id)
					, ChallengeReportDao.Properties.Is_upload.a(0));
		
		List<ChallengeReport> reports = qBuilder.a_7();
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
	
	public int countChallengeScores(final int challenge_id) {

		QueryBuilder<ChallengeReport> qBuilder = ZeppApplication.getDaoSession().getChallengeReportDao().queryBuilder();
 		// Counts pending reports whose score passes the builder's condition against 0.
 		qBuilder.a(ChallengeReportDao.Properties.Challenge_id.a(challenge_id)
					, ChallengeReportDao.Properties.Is_upload.a(0)
					, ChallengeReportDao.Properties.Score_value.c(0));
 		
 		return qBuilder.a_7().size();
	}
	
	public int countPendingChallengeReports(final int challenge_id){

		return getPendingChallengeReports(challenge_id).size();
	}
	
	public List<ChallengeReport> getChallengeReportsByMonth(String monthInt) {
		List<ChallengeReport> challengeReports = null;
		
		ChallengeReportDao challengeReportDao = ZeppApplication.getDaoSession().getChallengeReportDao();
		QueryBuilder<ChallengeReport> qBuilder = challengeReportDao.queryBuilder();
		qBuilder.a(ChallengeReportDao.Properties.Month_int.a(monthInt), ChallengeReportDao.Properties.Is_upload.a(0));
		challengeReports = qBuilder.a_7();
		
		return challengeReports;
	}
	
	public void deleteAllChallengeReports() {
		ZeppApplication.getDaoSession().getChallengeReportDao().deleteAll();
	}
	
	/**
	 * The database setup states held in dbOperation; DB_NONE is the default.
	 */
	public static enum DB_OPERATION
	{
		DB_CLEAR, DB_MIGRATE, DB_NOT_FIRST_INSTALL, DB_NONE;
	}

}
