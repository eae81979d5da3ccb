package com.ixbetia.eagle.util;

import com.ixbetia.eagle.ui.activity.profile.SubCompleteProfileActivity;
import android.content.Context;
import android.content.Intent;

import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.User;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import unnamed.LoginHelper;
import unnamed.MixpanelUserTracker;
import unnamed.AppPreferences;
import unnamed.SwingTypes;
import unnamed.AlgoTrace;
import unnamed.Logger2;
import unnamed.ProPackageLoader;

/**
 * Holds the signed-in user, the sub user, the current club and the user settings for the running app session.
 */
public class UserManager {
    public Club selectedClub;
    private User subUser;

    private User currentUser;
    private User pendingUser;

    private Club currentClub;

    private static UserManager instance;

    private UserManager() {}

    /**
     * Lazily creates the single shared instance on first call; every caller gets the same object
     * afterwards.
     */
    public static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    /**
     * Falls back to the current user when no sub user has been set, so callers get the signed-in
     * user by default.
     */
    public User getSubUser() {
        return subUser == null ? getCurrentUser() : subUser;
    }


    public void setSubUser(User user) {
        subUser = user;
        Logger2.logInfo("SwingActivity", "setSubUser id = %d", subUser.getId());
        MixpanelUserTracker.syncMixpanelUser(currentUser, subUser);
    }

    public User getPendingUser() {
        return pendingUser;
    }

    public void setPendingUser(User pendingUser) {
        this.pendingUser = pendingUser;
    }

    /**
     * On first access the current user is loaded from the DB using the id stored in preferences.
     * The result stays cached until setCurrentUser replaces it.
     */
    public User getCurrentUser() {
        if (currentUser == null) {
            currentUser = DBManager.getInstance().getUserById(AppPreferences.getInstance().getCurrentUserId());
        }
        return currentUser;
    }

    public void setCurrentUser(User currentUser) {
        this.currentUser = currentUser;
    }

    /**
     * Checks only the cached field. Unlike getCurrentUser, it never loads from the DB, so it can
     * be false while a stored user exists.
     */
    public boolean hasCurrentUser() {
        return currentUser != null;
    }

    /**
     * Returns -1 when no user is cached, again without loading from the DB.
     */
    public long getCurrentUserId() {
        return currentUser == null ? -1 : currentUser.getId();
    }

    /**
     * get the age according to the birth year from user profile
     *
     * @param birth_year user's birth year
     * @return may less than the real age
     */
    public int getAge(int birth_year) {
        // A birth year of 0 means unset, and 1985 is used instead, the same default as
        // getCurrentBirthYear. Only calendar years are subtracted, so the result ignores whether
        // the birthday has passed this year.
        if (birth_year == 0) {
            birth_year = 1985;
        }
        Calendar currentDate = Calendar.getInstance();
        return currentDate.get(Calendar.YEAR) - birth_year;
    }

    /**
     * get current user's height
     *
     * @return 173 if user's height is not set in profile, 0 if there is no current user
     */
    public double getCurrentHeight() {
        if (currentUser == null) {
            return 0;
        }
        // A height of 0 means unset, so the default of 173 is returned.
        if (currentUser.getHeight() == 0) {
            return 173;
        } else {
            return currentUser.getHeight();
        }
    }

    public int getCurrentBirthYear() {
        if (currentUser == null) {
            return 0;
        }
        // A birth year of 0 means unset, so the default of 1985 is returned, matching getAge.
        if (currentUser.getBirth_year() == 0) {
            return 1985;
        } else {
            return currentUser.getBirth_year();
        }
    }

    public void refreshUserState() {
    }

    /** After the sign-out request: the signed-in user's data goes, so the app goes on to the login. */
    public void refreshUserData() {
        resetAllData();
    }

    // Reset pref and clear all user data.
    public void resetAllData() {
        // Session state (cookie, saved user, club prefs) is cleared before any per-user data is
        // removed.
        AppPreferences.getInstance().clearRetrofitCookie(null);
        AppPreferences.getInstance().saveCurrentUser(null);
        currentUser = null;
        subUser = null;
        AppPreferences.getInstance().clearHitClubPrefs();
        DBManager.getInstance().deleteAllChallengeReports();

        LoginHelper.logoutFacebook();
        ZeppApplication.releaseWxApi();

        SwingTypes.getInstance().unregister();

        // Each subfolder of the app files directory whose name is only digits is treated as a
        // local user id.
        File root = new File(ZeppApplication.getContext().getFilesDir().toString());
        File[] userFolders = root.listFiles();
        // Folders whose id is at or below the latest local user's id are kept. Only higher ids are
        // wiped, or every numeric folder when there is no local user.
        User latestLocalUser = DBManager.getInstance().getLatestLocalUser();

        // Each numeric folder holds the files of one local user
        for (File folder : userFolders) {
            if (folder == null) {
                continue;
            }
            if (!folder.isDirectory()) {
                continue;
            }
            String sUserId = folder.getName();
            if (!sUserId.matches("[0-9]*")) {
                continue;
            }
            int localUserId = Integer.parseInt(sUserId);
            if (latestLocalUser == null || localUserId > latestLocalUser.getId()) {
                // Removes users whose master is this user before the user itself.
                DBManager.getInstance().deleteUsersByMasterId((long) localUserId);
                // The row is read before deleteUserById so that its s_id is still available for
                // deleteClubsByUserId.
                User localUser = DBManager.getInstance().getUserById(localUserId);
                DBManager.getInstance().deleteSwingsByUser(localUserId);
                DBManager.getInstance().deleteUserById((long) localUserId);
                DBManager.getInstance().deleteActionFeedsByUser(localUserId);
                DBManager.getInstance().deleteBatSummariesByUser(localUserId);
                if (localUser != null) {
                    DBManager.getInstance().deleteClubsByUserId(localUser.getS_id());
                }
                DBManager.getInstance().deleteDaySummariesByUser(localUserId);
                DBManager.getInstance().deleteDrillHistoriesByUser(localUserId);
                DBManager.getInstance().deleteEvalsByUser(localUserId);
                DBManager.getInstance().deleteInsightsByUser(localUserId);
                DBManager.getInstance().deleteNonSensorTestHistoriesByUser(localUserId);
                DBManager.getInstance().deleteNonSensorTestReportsByUser(localUserId);
                DBManager.getInstance().deletePlanHistoriesByUser(localUserId);
                DBManager.getInstance().deleteSwingCountInfosByUser(localUserId);
                DBManager.getInstance().deleteTestReportsByUser(localUserId);
                DBManager.getInstance().deleteAllSeasons();

                // The folder on disk is removed only after its DB rows.
                AlgoTrace.deleteDirectory(folder);
            }
        }
    }

    public boolean ensureProfileCompleted(Context context) {
        boolean isCompleted = true;
        // getCurrentUser must return a user here. A ready_to_swing of 0 marks an incomplete
        // profile; the profile screen is then opened and false is returned.
        int isReady = UserManager.getInstance().getCurrentUser().getReady_to_swing();

        if (isReady == 0) {
            isCompleted = false;
            Intent intent = new Intent(context, SubCompleteProfileActivity.class);
            intent.putExtra("request_user", UserManager.getInstance().getCurrentUser());
            // FLAG_ACTIVITY_NEW_TASK is required when the passed context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return isCompleted;
    }

    /**
     * Save user into DB, updating the matching local user if there is one.
     *
     * @param user the user to save
     * @return Id of the user, 0 if user is null
     */
    public long saveUser(User user) {
        Logger2.logInfo("UserManager", "[userdebug]saveUserToDB user = null? %b", (user == null));
        long userId = 0;
        if (user != null) {
            User localUser;
            // A null or 0 id means there is no known local row, so the lookup uses the server id
            // (s_id) instead.
            if (user.getId() == null || user.getId() == 0) {
                localUser = DBManager.getInstance().getUserBySId(user.getS_id());
            } else {
                localUser = DBManager.getInstance().getUserById(user.getId());
            }

            // The insert path is taken only when no local row matched by id or s_id. A non-null id
            // with no matching row is cleared so the DB assigns a fresh one.
            if (localUser == null) {
                if (user.getId() != null) {
                    user.setId(null);
                }
                userId = DBManager.getInstance().insertUser(user);
                user.setId(userId);
            } else {
                // The update path reuses the local row's id so the existing row is overwritten.
                userId = localUser.getId();
                user.setId(userId);
                DBManager.getInstance().updateUser(user);
            }

            // The saved user is also stored as the current user in preferences.
            AppPreferences.getInstance().saveCurrentUser(user);

            refreshUserState();
        }
        return userId;
    }

    /**
     * Always rereads from preferences, overwriting the cached field.
     */
    public Club getCurrentClub() {
        currentClub = AppPreferences.getInstance().getCurrentClub();
        return currentClub;
    }

    public Club findClubForUser(User user) {
        Club club = null;
        Club storedClub = getCurrentClub();
        // The stored club is used only when it belongs to this user (club user_id equals the
        // user's s_id). Otherwise the club matching the stored sid is chosen, then the first club,
        // or null when the user has none.
        if (storedClub != null && storedClub.getUser_id().longValue() == user.getS_id()) {
            club = getCurrentClub();
        } else {
            List<Club> clubs = DBManager.getInstance().getClubsByUser(user);
            long clubSid = AppPreferences.getInstance().getStoredSid(user.getS_id());

            if (clubs != null && clubs.size() != 0) {
                for (Club c : clubs) {
                    if (c.getS_id() != null && c.getS_id().longValue() == clubSid) {
                        club = c;
                        break;
                    }
                }

                if (club == null) {
                    club = clubs.get(0);
                }
            }
        }
        return club;
    }

    public void setCurrentClub(Club currentClub) {
        if (currentClub != null) {
            this.currentClub = currentClub;

            // The club is kept in memory but not persisted when user_id or s_id is null. The next
            // getCurrentClub call rereads preferences and will not see it.
            if (this.currentClub.getUser_id() == null || this.currentClub.getS_id() == null) {
                return;
            }
            Logger2.logMessage("UserManager", "setCurrentClub : " + this.currentClub.getUser_id());
            AppPreferences.getInstance().saveCurrentClub(this.currentClub.getUser_id(), this.currentClub.getS_id());
        }
    }

    /**
     * The signed-in account (main, master, login user): the user whose id the sign-in stored. The
     * current user is the player in use (a player added or chosen becomes it), so the account is
     * that user only while it is in use, else its stored row.
     */
    public User getMainUser() {
        User current = getCurrentUser();
        long id = getMasterUserId();
        return current != null && current.getId() != null && current.getId() == id ? current : DBManager.getInstance().getUserById(id);
    }

    /** The caller has stored the account's row; it is held here only while it is the current user. */
    public void setMainUser(User user) {
        if (getMainUser() == currentUser) {
            setCurrentUser(user);
        }
    }

    public long getMasterUserId() { return AppPreferences.getInstance().getCurrentUserId(); }

    /** The current club's row id, -1 without one. */
    public long getCurrentClubId() {
        Club club = getCurrentClub();
        return club == null || club.getId() == null ? -1 : club.getId();
    }

    // The call sites reach the members above under these names too: the current user is the
    // player in use; the player picked for a screen is the sub (selected) user, which
    // setActiveUser sets; getActiveUser answers the signed-in account.
    public User getUser() { return getCurrentUser(); }
    public User getMasterUser() { return getMainUser(); }
    public User getLoginUser() { return getMainUser(); }
    public User getTrackingProfile() { return getCurrentUser(); }
    public User getActiveUser() { return getMainUser(); }
    public User getSelectedUser() { return getSubUser(); }
    public void setUser(User user) { setCurrentUser(user); }
    public void updateCurrentUser(User user) { setCurrentUser(user); }
    public void clearCurrentUser() { setCurrentUser(null); }
    public void setActiveUser(User user) { setSubUser(user); }
    public void saveSubUser(User user) { setSubUser(user); }
    public long getUserId() { return getCurrentUserId(); }
    public long getMasterId() { return getMasterUserId(); }
    public long getCurrentUserKey() { return getCurrentUserId(); }
    public long getActionFeedOwner() { return getCurrentUserId(); }
    /** The phone's latest local user; a pro that the pro import made a user of (s_id the negated package id) is none. */
    public User getLatestLocalUser() {
        User user = DBManager.getInstance().getLatestLocalUser();
        return user == null || ProPackageLoader.getProById((int) -user.getS_id()) == null ? user : null;
    }
    public boolean isLoggedIn() { return hasCurrentUser(); }
    public boolean isUserActive() { return hasCurrentUser(); }
    public void refreshUser() { refreshUserState(); }
    public void refreshUserSetting() { loadUserSettings(); }
    public void release() { clearUserSettings(); }
    public UserSettings getSettings() { return getUserSettings(); }
    public UserSettings getUnitSetting() { return getUserSettings(); }
    public UserSettings getUnitSettings() { return getUserSettings(); }
    public Club getSelectedClub() { return getCurrentClub(); }
    public Club getClubForUser(User user) { return findClubForUser(user); }
    public Club findClubOfUser(User user) { return findClubForUser(user); }
    public Club getDefaultClub(User user) { return findClubForUser(user); }
    public void addClub(Club club) { setCurrentClub(club); }
    public void saveCurrentClub(Club club) { setCurrentClub(club); }

    /**
     * Unit config: Metric and Imperial
     */
    public enum UNIT {
        IMPERIAL,
        METRIC
    }

    public class UserSettings {
        public boolean autoSwing;

        public UNIT unit;

        public boolean showTips;
        public boolean showGuide;
    }

    private UserSettings settings;

    /**
     * Settings are reloaded from preferences on every call into the same instance.
     */
    public UserSettings getUserSettings() {
        loadUserSettings();
        return settings;
    }

    public void loadUserSettings() {
        if (settings == null) {
            settings = new UserSettings();
        }

        // A unit config of 0 selects imperial; any other value selects metric.
        int unitConfig = AppPreferences.getInstance().getUnitConfig();
        if (unitConfig == 0) {
            settings.unit = UNIT.IMPERIAL;
        } else {
            settings.unit = UNIT.METRIC;
        }

        settings.showTips = AppPreferences.getInstance().isFeatureEnabled();
        settings.autoSwing = AppPreferences.getInstance().isSyncWifi();
        settings.showGuide = AppPreferences.getInstance().isTaggingEnabled();
    }

    public void clearUserSettings() {
        settings = null;
    }

    /**
     * Unknown roles map to "Player", the same as role 1.
     */
    public String getRoleName(int role) {
        String rs;

        switch (role) {
            case 1:
                rs = "Player";
                break;
            case 2:
                rs = "Coach";
                break;
            case 3:
                rs = "Instructor";
                break;
            case 4:
                rs = "Parents";
                break;
            default:
                rs = "Player";
                break;
        }
        return rs;
    }
}
