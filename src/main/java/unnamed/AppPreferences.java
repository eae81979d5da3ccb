/*
 * Keeps app settings, one-way onboarding flags, push data and per-club statistics in the default
 * shared preferences, reached through one lazily created instance. Every setter writes through a
 * single shared editor and commits before it returns. Getters read the same store and fall back to
 * a fixed default when a key is absent. Most keys are string resources and a few are literal text.
 * Some setters also make UserManager reload its settings, and the hit-club statistics use
 * composite keys that include the key DateUtils.getYearMonthKey returns, so they read as defaults
 * whenever that key changes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.util.BalanceType;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.eagle.video_recorder.CountDownValue;

import java.util.List;
import java.util.Map;

/**
 * Preferences wrapper around the app's default shared preferences.
 * <p/>
 * Be sure to call <code>getInstance()</code> to retrieve an instance of this wrapper.
 */
public class AppPreferences {

    /**
     * Log tag passed to Logger2: the simple class name.
     */
    private final String tag = AppPreferences.class.getSimpleName();

    /**
     * Set on the first getInstance call and never reset, so this object and its editor last for
     * the rest of the process.
     */
    private static AppPreferences instance;

    /**
     * Field initializers run in declaration order: context is read first, and prefs, editor and
     * mixpanelPrefs all dereference it, so the application context must exist when getInstance
     * first builds the object.
     */
    private Context context = ZeppApplication.getContext();

    private SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

    /**
     * Every setter shares this one editor. Puts build up in it until the next commit, which is why
     * each setter commits; a put left uncommitted would be written by whichever method commits
     * next.
     */
    private SharedPreferences.Editor editor = prefs.edit();

    /**
     * A separate private preferences file, distinct from prefs, so a key written in one file is
     * never seen in the other.
     */
    private SharedPreferences mixpanelPrefs = context.getSharedPreferences("MIXPANEL_PREF", Context.MODE_PRIVATE);

    /**
     * Package-private, so code in this package could build a second instance with its own editor
     * over the same default preferences; other code must go through getInstance.
     */
    AppPreferences() {}

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences();
        }
        return instance;
    }


    /**
     * Switches the signed-in user. UserManager is updated and its settings are loaded or cleared
     * first, and the stored id is written or removed afterwards, so getCurrentUserId changes only
     * after UserManager does. Passing null signs the user out.
     */
    public void saveCurrentUser(User user) {
        Logger2.log(tag, "[userdebug]saveCurrentUser");
        if (user != null) {
            Logger2.log(tag, "[userdebug]saveCurrentUser user id = %d, email = %s",user.getId(),user.getEmail());
            UserManager.getInstance().setCurrentUser(user);
            UserManager.getInstance().loadUserSettings();
            // commit writes synchronously, so the id is stored by the time this method returns.
            editor.putLong(context.getString(R.string.pref_login_current_user_id), user.getId()).commit();
        } else {
            Logger2.log(tag, "[userdebug]saveCurrentUser user null");
            UserManager.getInstance().setCurrentUser(null);
            UserManager.getInstance().clearUserSettings();
            editor.remove(context.getString(R.string.pref_login_current_user_id)).commit();
        }
    }

    /**
     * Returns -1 when no id is stored, for example after saveCurrentUser(null) removed it; the
     * primitive long is boxed to Long.
     */
    public Long getCurrentUserId() {
        return prefs.getLong(context.getString(R.string.pref_login_current_user_id), -1);
    }

    /**
     * Under the SharedPreferences.Editor contract, putting a null string removes the key.
     */
    public void clearRetrofitCookie(String s) {
        editor.putString(context.getString(R.string.pref_retrofit_cookie), null).commit();
    }

    public int getUnitConfig() {
        return prefs.getInt(context.getString(R.string.pref_setting_unit_config), 0);
    }

    /**
     * The unit, Wi-Fi sync and tagging setters reload UserManager settings after committing, so
     * UserManager sees the new value; the video setters further down do not reload it.
     */
    public void setUnitConfig(int value) {
        editor.putInt(context.getString(R.string.pref_setting_unit_config), value).commit();
        UserManager.getInstance().loadUserSettings();
    }

    public void setSyncWifi(boolean enabled) {
        editor.putBoolean(context.getString(R.string.pref_setting_sync_wifi), enabled).commit();
        UserManager.getInstance().loadUserSettings();
    }

    public boolean isSyncWifi() {
        // Defaults to true, so Wi-Fi-only sync is on until false is stored.
        return prefs.getBoolean(context.getString(R.string.pref_setting_sync_wifi), true);
    }

    /**
     * This value lives in FeatureToggle, not in these preferences; this wrapper only forwards it
     * and then reloads UserManager settings.
     */
    public void setFeatureEnabled(boolean enabled) {
        FeatureToggle.getInstance().setVoiceConfig(enabled);
        UserManager.getInstance().loadUserSettings();
    }

    public boolean isFeatureEnabled() {
        return FeatureToggle.getInstance().isVoiceConfig();
    }

    public void setTaggingEnabled(boolean enabled) {
        editor.putBoolean(context.getString(R.string.pref_setting_tagging_state), enabled).commit();
        UserManager.getInstance().loadUserSettings();
    }

    public boolean isTaggingEnabled() {
        return prefs.getBoolean(context.getString(R.string.pref_setting_tagging_state), false);
    }

    public void setCountDownValue(int value) {
        editor.putInt(context.getString(R.string.pref_stake_video_count_down), value).commit();
    }

    public int getCountDownValue() {
        // Defaults to the integer form of CountDownValue.NONE when nothing has been stored.
        return prefs.getInt(context.getString(R.string.pref_stake_video_count_down), CountDownValue.toInt(CountDownValue.NONE));
    }

    /**
     * The video settings commit without reloading UserManager. Perspective defaults to 1, frame
     * guide to true and camera orientation to 0.
     */
    public void setVideoPerspective(int value) {
        editor.putInt(context.getString(R.string.pref_stake_video_perspective), value).commit();
    }

    public int getVideoPerspective() {
        return prefs.getInt(context.getString(R.string.pref_stake_video_perspective), 1);
    }

    public void setFrameGuideEnabled(boolean enabled) {
        editor.putBoolean(context.getString(R.string.pref_stake_video_frame_guide), enabled).commit();
    }

    public boolean isFrameGuideEnabled() {
        return prefs.getBoolean(context.getString(R.string.pref_stake_video_frame_guide), true);
    }

    public void setCameraOrientation(int value) {
        editor.putInt(context.getString(R.string.pref_stake_video_camera_orientation), value).commit();
    }

    public int getCameraOrientation() {
        return prefs.getInt(context.getString(R.string.pref_stake_video_camera_orientation), 0);
    }

    /**
     * Returns null when no user is signed in. Otherwise it first looks up the stored club id. If
     * that row is missing, it returns the first club of the stored owner sid, which defaults to
     * the current user's id. Example: with no saved club id, clubId is 0; if getClubById(0) finds
     * nothing, the user's first club is returned, or null if the user has none.
     */
    public Club getCurrentClub() {
        if (UserManager.getInstance().getCurrentUser() != null) {
            long userSid = prefs.getLong(context.getString(R.string.pref_current_club_user_id), UserManager.getInstance().getCurrentUser().getId());
            long clubId = prefs.getLong(context.getString(R.string.pref_current_club_id), 0);
            Club club = DBManager.getInstance().getClubById(clubId);
            if(club != null)
                return club;
            List<Club> clublist = DBManager.getInstance().getClubsByUserId(userSid);
            if(clublist != null && clublist.size() > 0)
                return clublist.get(0);
        }
        return null;
    }

    /**
     * Reads the entry saveCurrentClub writes under the plain decimal text of a user sid, so
     * getStoredSid(userSid) returns that user's saved club s_id. A missing key reads as -1, and
     * any negative value becomes 0; for example, getStoredSid(42) with nothing saved returns 0.
     */
    public long getStoredSid(long id){
        long time = prefs.getLong(String.valueOf(id), -1);
        if (time >= 0) {
            return time;
        } else {
            return 0;
        }
    }

    /**
     * Stores the owner sid and the club id, and also the club's s_id under the sid's decimal text
     * when the club exists and has one. All puts go out in the single commit at the end, which
     * SharedPreferences applies atomically. Unboxing a null userSid or id throws
     * NullPointerException.
     */
    public void saveCurrentClub(Long userSid, Long id) {
        Club club = null;
        club = DBManager.getInstance().getClubById(id);
        editor.putLong(context.getString(R.string.pref_current_club_user_id), userSid);
        editor.putLong(context.getString(R.string.pref_current_club_id), id);
        // When the club or its s_id is missing, the earlier value under this key stays as it was.
        if(club != null && club.getS_id() != null)
        editor.putLong(String.valueOf(userSid), club == null ? -1 : club.getS_id());
        Logger2.print("BatListActivity","preference saveCurrentClub club _id = "+id+" , user Sid = "+userSid);
        editor.commit();
    }

    public void setSensorConnectDialogShown(boolean show) {
        editor.putBoolean(context.getString(R.string.pref_show_sensor_connect_dialog_for_drill_task), show);
        editor.commit();
    }

    /**
     * Reads any boolean key. Absent keys read as true, so a flag counts as enabled until false is
     * stored; isPrefSet behaves the same way.
     */
    public boolean isPrefEnabled(String key) {
        return prefs.getBoolean(key, true);
    }

    /**
     * Stores false under a fixed literal key, so reading that key through isPrefEnabled or
     * isPrefSet then returns false instead of the default true.
     */
    public void resetLegacyFlag2016() {
        editor.putBoolean("2016121600", false);
        editor.commit();
    }

    public String getProSwingVersion() {
        // An empty string means no version has been stored.
        return prefs.getString(context.getString(R.string.pref_update_pro_swing_version), "");
    }

    public void setProSwingVersion(String version) {
        editor.putString(context.getString(R.string.pref_update_pro_swing_version), version);
        editor.commit();
    }

    public void setPushEnabled(boolean enabled){
        editor.putBoolean(context.getString(R.string.pref_notification_push), enabled);
        editor.commit();
    }

    public boolean isPushEnabled(){
        return prefs.getBoolean(context.getString(R.string.pref_notification_push), false);
    }

    public void setPushToken(String pushToken){
        editor.putString(context.getString(R.string.pref_notification_push_token), pushToken);
        editor.commit();
    }

    /**
     * The token and the register id both read as empty strings until they are set.
     */
    public String getPushToken(){
        return prefs.getString(context.getString(R.string.pref_notification_push_token), "");
    }

    public void setPushRegisterId(String registerId){
        editor.putString(context.getString(R.string.pref_notification_push_register_id), registerId);
        editor.commit();
    }

    public String getPushRegisterId(){
        return prefs.getString(context.getString(R.string.pref_notification_push_register_id), "");
    }

    public void setNewMessage(boolean been){
        editor.putBoolean(context.getString(R.string.pref_new_message), been);
        editor.commit();
    }

    public boolean hasNewMessage(){
        // Defaults to false, so there is no unread message until setNewMessage(true) is stored.
        return prefs.getBoolean(context.getString(R.string.pref_new_message), false);
    }

    public void setFirstZeppNowBanner(boolean value){
        editor.putBoolean(context.getString(R.string.pref_first_zepp_now_banner), value);
        editor.commit();
    }

    public boolean isFirstZeppNowBanner(){
        return prefs.getBoolean(context.getString(R.string.pref_first_zepp_now_banner), true);
    }

    public void setFirstPageGuide(boolean value){
        editor.putBoolean(context.getString(R.string.pref_first_page_guide), value);
        editor.commit();
    }

    public boolean isFirstPageGuide(){
        // True until the guide is completed (setFirstPageGuide(false)).
        return prefs.getBoolean(context.getString(R.string.pref_first_page_guide), true);
    }

    public void setZeppNowPointTag(boolean value){
        editor.putBoolean(context.getString(R.string.pref_zepp_now_point_tag), value);
        editor.commit();
    }

    public boolean isZeppNowPointTag(){
        return prefs.getBoolean(context.getString(R.string.pref_zepp_now_point_tag), false);
    }

    /**
     * Impact detection defaults to on.
     */
    public boolean isImpactDetection(){
        return prefs.getBoolean(context.getString(R.string.pref_impact_detection), true);
    }

    public void setImpactDetection(boolean value){
        editor.putBoolean(context.getString(R.string.pref_impact_detection), value);
        editor.commit();
    }

    public void setModeType(int value){
        editor.putInt(context.getString(R.string.pref_mode_type), value);
        editor.commit();
    }

    public int getModeType(){
        // Defaults to 1 when no mode has been stored.
        return prefs.getInt(context.getString(R.string.pref_mode_type), 1);
    }

    /**
     * Stores the value passed as sensorMac; getSensorPermotion returns 0 until a value is stored.
     */
    public void setSensorPermotion(long sensorMac){
        editor.putLong(context.getString(R.string.pref_sensor_permotion), sensorMac);
        editor.commit();
    }

    public long getSensorPermotion(){
        return prefs.getLong(context.getString(R.string.pref_sensor_permotion), 0);
    }

    /**
     * The tip shows by default; dismissSensorTip stores false, and no method here sets it back to
     * true.
     */
    public boolean isSensorTip() {
        return prefs.getBoolean(context.getString(R.string.pref_sensor_tip), true);
    }

    public void dismissSensorTip() {
        editor.putBoolean(context.getString(R.string.pref_sensor_tip), false);
        editor.commit();
    }

    /**
     * The mark methods only ever store true, and their getters default to false, so each flag is
     * one-way: no method in this class sets it back to false.
     */
    public void markSensorFirstConnected() {
        editor.putBoolean(context.getString(R.string.pref_sensor_first_connected), true);
        editor.commit();
    }

    public boolean isSensorFirstConnected() {
        return prefs.getBoolean(context.getString(R.string.pref_sensor_first_connected), false);
    }

    public void markFirstWatchVideo() {
        editor.putBoolean(context.getString(R.string.pref_first_watch_video), true);
        editor.commit();
    }

    public boolean isFirstWatchVideo() {
        return prefs.getBoolean(context.getString(R.string.pref_first_watch_video), false);
    }

    public void markFirstVideoRecord() {
        editor.putBoolean(context.getString(R.string.pref_first_video_record), true);
        editor.commit();
    }

    public boolean isFirstVideoRecord() {
        return prefs.getBoolean(context.getString(R.string.pref_first_video_record), false);
    }

    public void markFirstSwingCapture() {
        editor.putBoolean(context.getString(R.string.pref_first_swing_capture), true);
        editor.commit();
    }

    public boolean isFirstSwingCapture() {
        return prefs.getBoolean(context.getString(R.string.pref_first_swing_capture), false);
    }

    public void markFirstTrainingPlanComplete() {
        editor.putBoolean(context.getString(R.string.pref_first_training_plan_complete), true);
        editor.commit();
    }

    public boolean isFirstTrainingPlanComplete() {
        return prefs.getBoolean(context.getString(R.string.pref_first_training_plan_complete), false);
    }

    public void markFirstTrainingTestComplete() {
        editor.putBoolean(context.getString(R.string.pref_first_training_test_complete), true);
        editor.commit();
    }

    public boolean isFirstTrainingTestComplete() {
        return prefs.getBoolean(context.getString(R.string.pref_first_training_test_complete), false);
    }

    public void markFirstEvalComplete() {
        editor.putBoolean(context.getString(R.string.pref_first_eval_complete), true);
        editor.commit();
    }

    public boolean isFirstEvalComplete() {
        return prefs.getBoolean(context.getString(R.string.pref_first_eval_complete), false);
    }

    /**
     * Unlike the mark methods, this flag defaults to true and is cleared to false.
     */
    public void clearFirstShare() {
        editor.putBoolean(context.getString(R.string.pref_first_share), false);
        editor.commit();
    }

    public boolean isFirstShare() {
        return prefs.getBoolean(context.getString(R.string.pref_first_share), true);
    }

    public void markFirstNonSensorTrainingTestCompleted() {
        editor.putBoolean(context.getString(R.string.pref_first_non_sensor_training_test_completed), true);
        editor.commit();
    }

    public boolean isFirstNonSensorTrainingTestCompleted() {
        return prefs.getBoolean(context.getString(R.string.pref_first_non_sensor_training_test_completed), false);
    }

    public void markFirstGameSavedMySeason() {
        editor.putBoolean(context.getString(R.string.pref_first_game_saved_my_season), true);
        editor.commit();
    }

    public boolean isFirstGameSavedMySeason() {
        return prefs.getBoolean(context.getString(R.string.pref_first_game_saved_my_season), false);
    }

    public void markFirstSeasonSavedMySeason() {
        editor.putBoolean(context.getString(R.string.pref_first_season_saved_my_season), true);
        editor.commit();
    }

    public boolean isFirstSeasonSavedMySeason() {
        return prefs.getBoolean(context.getString(R.string.pref_first_season_saved_my_season), false);
    }

    public void markFirstSensorTrainingTestCompleted() {
        editor.putBoolean(context.getString(R.string.pref_first_sensor_training_test_completed), true);
        editor.commit();
    }

    public boolean isFirstSensorTrainingTestCompleted() {
        return prefs.getBoolean(context.getString(R.string.pref_first_sensor_training_test_completed), false);
    }


    public long getRatingTime(){
        // Uses ZeppApplication.getContext() instead of the context field, and reads the key
        // setRatingTime writes, defaulting to 0.
        return prefs.getLong(ZeppApplication.getContext().getString(R.string.rating_time), 0);
    }

    public void setRatingTime(long time) {
        editor.putLong(context.getString(R.string.rating_time), time);
        editor.commit();
    }

    public int getFirstUsedAppCount(){
        return prefs.getInt(context.getString(R.string.pref_first_used_app), 0);
    }

    /**
     * Read, then write one higher: a stored 0 becomes 1, then 1 becomes 2. An absent key counts as
     * 0, so the first call stores 1.
     */
    public void incrementFirstUsedAppCount() {
        int count = getFirstUsedAppCount();
        editor.putInt(context.getString(R.string.pref_first_used_app), count+1);
        editor.commit();
    }

    public boolean isRatedApp() {
        return prefs.getBoolean(context.getString(R.string.pref_rated_app), false);
    }

    public void markRatedApp() {
        editor.putBoolean(context.getString(R.string.pref_rated_app), true);
        editor.commit();
    }

    public void markFirstSwing(){
        editor.putBoolean(context.getString(R.string.pref_first_swing), true);
        editor.commit();
    }

    public boolean isFirstSwing(){
        return prefs.getBoolean(context.getString(R.string.pref_first_swing), false);
    }

    public void setFirstBalanceHitClub(int value){
        // The first-balance and filter keys are the hit-club tag, an underscore, then the
        // setting's own resource text. Because they contain the tag, clearHitClubPrefs removes
        // them too.
        editor.putInt(context.getString(R.string.hit_club_tag) + "_" +context.getString(R.string.pref_first_balance_hit_club), value);
        editor.commit();
    }

    public int getFirstBalanceHitClub(){
        // Defaults to BalanceType.BALANCE_DESC in its integer form.
        return prefs.getInt(context.getString(R.string.hit_club_tag) + "_" + context.getString(R.string.pref_first_balance_hit_club), BalanceType.BALANCE_DESC.toInt());
    }

    public void setFilterGender(int gender){
        editor.putInt(context.getString(R.string.hit_club_tag) + "_" + context.getString(R.string.filter_gender), gender);
        editor.commit();
    }

    public int getFilterGender(){
        return prefs.getInt(context.getString(R.string.hit_club_tag) + "_" + context.getString(R.string.filter_gender), 0);
    }

    public void setFilterAge(int age){
        editor.putInt(context.getString(R.string.hit_club_tag) + "_" + context.getString(R.string.filter_age), age);
        editor.commit();
    }

    public int getFilterAge(){
        return prefs.getInt(context.getString(R.string.hit_club_tag) + "_" + context.getString(R.string.filter_age), 0);
    }

    public void setFilterLocation(int location){
        editor.putInt(context.getString(R.string.hit_club_tag) + "_" + context.getString(R.string.filter_location), location);
        editor.commit();
    }

    public int getFilterLocation(){
        return prefs.getInt(context.getString(R.string.hit_club_tag) + "_" + context.getString(R.string.filter_location), 0);
    }

    public void setFilterSport(int sport){
        editor.putInt(context.getString(R.string.hit_club_tag) + "_" + context.getString(R.string.filter_sport), sport);
        editor.commit();
    }

    public int getFilterSport(){
        return prefs.getInt(context.getString(R.string.hit_club_tag) + "_" + context.getString(R.string.filter_sport), 0);
    }

    public void setFilterHanded(int hand){
        editor.putInt(context.getString(R.string.hit_club_tag) + "_" + context.getString(R.string.filter_handed), hand);
        editor.commit();
    }

    public int getFilterHanded(){
        return prefs.getInt(context.getString(R.string.hit_club_tag) + "_" + context.getString(R.string.filter_handed), 0);
    }

    public void setPersonalBest(int club, float distance){
        // The key is tag, "_", club, "_", period key, "_", suffix. For club 3 that is the tag,
        // then "_3_", the DateUtils.getYearMonthKey value, "_", and the personal-best resource
        // text. When the period key changes, the getter reads 0 until a new value is written, and
        // older entries stay stored until clearHitClubPrefs runs.
        editor.putFloat(context.getString(R.string.hit_club_tag) + "_" + String.valueOf(club) +"_"+ DateUtils.getYearMonthKey() + "_"+ context.getString(R.string.personal_best), distance);
        editor.commit();
    }

    public float getPersonalBest(int club){
        return prefs.getFloat(context.getString(R.string.hit_club_tag) + "_" + String.valueOf(club) +"_"+ DateUtils.getYearMonthKey() + "_"+ context.getString(R.string.personal_best), 0);
    }

    public void setChallengeWonTime(int club, int won){
        // The won and total challenge counters use the same layout with their own suffixes, stored
        // as ints that default to 0.
        editor.putInt(context.getString(R.string.hit_club_tag) + "_" + String.valueOf(club) +"_"+ DateUtils.getYearMonthKey() + "_"+ context.getString(R.string.challenge_won_time), won);
        editor.commit();
    }

    public int getChallengeWonTime(int club){
        return prefs.getInt(context.getString(R.string.hit_club_tag) + "_" + String.valueOf(club) +"_"+ DateUtils.getYearMonthKey() + "_"+ context.getString(R.string.challenge_won_time), 0);
    }

    public void setChallengeTime(int club, int challenge){
        editor.putInt(context.getString(R.string.hit_club_tag) + "_" + String.valueOf(club) +"_"+ DateUtils.getYearMonthKey() + "_"+ context.getString(R.string.challenge_time), challenge);
        editor.commit();
    }

    public int getChallengeTime(int club){
        return prefs.getInt(context.getString(R.string.hit_club_tag) + "_" + String.valueOf(club) +"_"+ DateUtils.getYearMonthKey() + "_"+ context.getString(R.string.challenge_time), 0);
    }

    public void setSessionTime(int club, long time){
        // Session times use only the club number plus "_time", with no tag and no period key. They
        // are therefore kept across periods, and clearHitClubPrefs matches them only if the tag
        // text happens to occur inside that key.
        editor.putLong(String.valueOf(club) +"_time", time);
        editor.commit();
    }

    public long getSessionTime(int club){
        return prefs.getLong(String.valueOf(club) +"_time" , 0);
    }

    public void setHitClubValue(int club, int swingCount){
        // The swing count uses the same prefix with no suffix, so its key never equals the
        // personal-best or challenge keys for the same club and period.
        editor.putInt(context.getString(R.string.hit_club_tag) + "_" + String.valueOf(club) +"_"+ DateUtils.getYearMonthKey(), swingCount);
        editor.commit();
    }

    public int getHitClubValue(int club) {
        return prefs.getInt(context.getString(R.string.hit_club_tag) + "_" + String.valueOf(club) + "_" + DateUtils.getYearMonthKey(),0);
    }

    /**
     * Scans every stored key and removes each one whose text contains the hit-club tag anywhere in
     * it, committing after each removal. This covers the per-club statistics and the filter and
     * first-balance settings.
     */
    public void clearHitClubPrefs() {
        Map<String, ?> prefKeysClear = prefs.getAll();
        for (Map.Entry<String, ?> entryClear : prefKeysClear.entrySet()) {
            if (entryClear.getKey().contains(context.getString(R.string.hit_club_tag)))
                editor.remove(entryClear.getKey()).commit();
        }
    }

    /**
     * These tooltip and fragment keys are literal strings, not resources; both tooltips default to
     * not shown.
     */
    public boolean isHistoryTooltipShown(){
        return prefs.getBoolean("HISTORY_TOOLTIP_SHOWN", false);
    }

    public void markHistoryTooltipShown(){
        editor.putBoolean("HISTORY_TOOLTIP_SHOWN", true);
        editor.commit();
    }

    public boolean isStarTooltipShown(){
        return prefs.getBoolean("STAR_TOOLTIP_SHOWN", false);
    }

    public void markStarTooltipShown(){
        editor.putBoolean("STAR_TOOLTIP_SHOWN", true);
        editor.commit();
    }

    public int getSwingFragment(){
        // Defaults to 1 when no fragment has been stored.
        return prefs.getInt("SWING_FRAGMENT", 1);
    }

    public void setSwingFragment(int fragment){
        editor.putInt("SWING_FRAGMENT", fragment);
        editor.commit();
    }

    /**
     * Same lookup as isPrefEnabled: absent keys read as true.
     */
    public boolean isPrefSet(String prefKey) {
        return prefs.getBoolean(prefKey, true);
    }

    public void resetLegacyFlag2017() {
        editor.putBoolean("20170315", false);
        editor.commit();
    }

    /**
     * Reads through ZeppApplication.getContext() and defaults to false, so consent counts as not
     * given until it is stored.
     */
    public boolean isAcceptGdpr() {
        return prefs.getBoolean(ZeppApplication.getContext().getString(R.string.pref_accept_gdpr), false);
    }

    /**
     * putBoolean takes a primitive, so a null Boolean throws NullPointerException when it is
     * unboxed.
     */
    public void setAcceptGdpr(Boolean accept) {
        editor.putBoolean(ZeppApplication.getContext().getString(R.string.pref_accept_gdpr), accept);
        editor.commit();
    }

    // The swing screen calls the favourite (star) tooltip flag its swing step, and the balance
    // screen stores an achievement's start as its session time.
    public boolean isSwingStepShown() {
        // Reads the STAR_TOOLTIP_SHOWN entry, which defaults to false.
        return isStarTooltipShown();
    }

    /**
     * Writes the same key as markStarTooltipShown, so the star tooltip flag and the swing step
     * flag always change together.
     */
    public void setSwingStepShown() {
        markStarTooltipShown();
    }

    /**
     * Shares setSessionTime's key space: an achievement id equal to a club number reads and writes
     * the same "<n>_time" entry.
     */
    public void saveAchievementStartTime(int achievementId, long time) {
        setSessionTime(achievementId, time);
    }
}
