/*
 * Runs once per app start to pick a startup path from the database operation state that DBManager
 * reports, and then sends the user to the guide screens, the main screen or the login screen. On a
 * fresh install or cleared data it wipes and re-seeds local data. On a normal upgrade it only
 * refreshes flags and packages. On a legacy-database upgrade it runs a migration that can call the
 * cloud to map the old account to a new server id. The oldUser field carries the resolved user
 * from these background steps to finishLaunch and jumpMainOrLogin, and finishLaunch marks the
 * database state as not-first-install so later starts take the normal path.
 */
package com.ixbetia.eagle.ui.activity.launcher;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.dao.UserDao;
import com.ixbetia.eagle.net.request.GetIdRequest;
import com.ixbetia.eagle.net.response.GetIdResponse;
import com.ixbetia.eagle.ui.activity.coach.CoachPlansActivity;
import com.ixbetia.eagle.ui.activity.coach.DrillDetailActivity;
import com.ixbetia.eagle.ui.activity.content.FocusListActivity;
import com.ixbetia.eagle.ui.activity.login.SubLoginActivity;
import com.ixbetia.eagle.ui.activity.training.SwingEvalCountActivity;
import com.ixbetia.eagle.ui.fragment.training.OpenglFragment;
import com.ixbetia.eagle.util.UserManager;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import unnamed.SensorConnectManager;
import unnamed.FirmwareUtils;
import unnamed.DbColumns;
import unnamed.CloudService;
import unnamed.CloudSyncManager;
import unnamed.LegacyCleaner;
import unnamed.UserMigrator;
import unnamed.ActivityLauncher;
import unnamed.AppPreferences;
import unnamed.ProPackageLoader;
import unnamed.AlgoTrace;
import unnamed.Logger2;
import unnamed.ConfirmDialog2;
import unnamed.LoadingDialog;

/**
 * Launcher screen that decides, from the database operation state, which setup work runs before
 * the app moves on to its next screen.
 */
public class LauncherActivity extends Activity {

    private static final String TAG = LauncherActivity.class.getSimpleName();

    /**
     * Created lazily on the first migration attempt and reused on retries, so repeated
     * startMigration calls never stack dialogs.
     */
    private LoadingDialog loadingDialog;

    /**
     * User resolved during startup: loaded from preferences and the DAO on the install and upgrade
     * paths, or replaced by the migrated legacy user on the migration path; null means no known
     * user and leads to the login screen.
     */
    private User oldUser = null;

    public LauncherActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        // Stores the app's internal files directory path in a static field of the OpenGL fragment
        // before any startup branch runs.
        OpenglFragment.glSourceKey = ZeppApplication.getContext().getFilesDir().getAbsolutePath();
        Logger2.log(TAG, "onCreate operation = %s", DBManager.getInstance().getDbOperation().toString());

        //FirstInstall Or ClearData
        if (DBManager.getInstance().getDbOperation() == DBManager.DB_OPERATION.DB_NONE) {
            // Fresh install or cleared data: the heavy reset runs off the main thread, and
            // onPostExecute then continues on the main thread.
            new AsyncTask<Void, Integer, Integer>() {

                @Override
                protected Integer doInBackground(Void... params) {

                    Logger2.log(TAG, "backgroundWorkForFirstInstall");
                    // Clears legacy data, temp files and settings, then re-imports packages and
                    // default firmware, so the app starts from a known baseline.
                    resetLocalData();

                    SensorConnectManager.getInstance().release();

                    return 0;
                }

                @Override
                protected void onPostExecute(Integer integer) {
                    onFirstInstallDone(integer);
                }

                protected void onFirstInstallDone(Integer integer) {

                    // On this path the user lookup runs on the main thread after the reset, so it
                    // sees the state the reset left behind.
                    loadCurrentUser();
                    finishLaunch();
                }
            }.execute();
        } else if (DBManager.getInstance().getDbOperation() == DBManager.DB_OPERATION.DB_NOT_FIRST_INSTALL) {
            //Normal upgrade
            Observable.create(new Observable.OnSubscribe<Object>() {
                @Override
                public void call(Subscriber<? super Object> subscriber) {

                    // Normal upgrade path: flags are cleared and packages re-imported on the io
                    // scheduler, and the current user is loaded there too, before onNext runs on
                    // the main thread.
                    LegacyCleaner.clearLegacyFlags();

                    ProPackageLoader.importProPackages();

                    SensorConnectManager.getInstance().release();

                    loadCurrentUser();

                    // A single placeholder emission is the signal that moves the flow to the
                    // main-thread subscriber; its value is ignored.
                    subscriber.onNext("");
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable throwable) {

                }

                @Override
                public void onNext(Object o) {
                    // Plan histories are synced only when loadCurrentUser found a stored user;
                    // with no user the app goes straight on to the next screen.
                    if (oldUser!=null){
                        //user logged in
                        CloudSyncManager.getInstance().syncPlanHistories(1,null);
                    }

                    finishLaunch();
                }
            });
        } else if (DBManager.getInstance().getDbOperation() == DBManager.DB_OPERATION.DB_MIGRATE) {

            //Old Line Upgrade
            Observable.create(new Observable.OnSubscribe<Object>() {
                @Override
                public void call(Subscriber<? super Object> subscriber) {

                    // Legacy-database upgrade: only flags and packages are prepared here, while
                    // the user is resolved later inside startMigration.
                    LegacyCleaner.clearLegacyFlags();

                    ProPackageLoader.importProPackages();

                    subscriber.onNext("");
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable throwable) {

                }

                // startMigration shows a dialog, so it is called from the main-thread subscriber
                // rather than from the io work above.
                @Override
                public void onNext(Object o) {

                    //Start Migration
                    startMigration();
                }
            });

        } else {
            //Restart cause old line upgrade in middle
            Observable.create(new Observable.OnSubscribe<Object>() {
                @Override
                public void call(Subscriber<? super Object> subscriber) {

                    // Restart after an interrupted legacy upgrade: the legacy database is deleted
                    // instead of migrated again, and oldUser is never loaded on this path, so
                    // jumpMainOrLogin gets null and opens the login screen.
                    LegacyCleaner.clearLegacyFlags();

                    ProPackageLoader.importProPackages();

                    UserMigrator.deleteLegacyDatabase();

                    subscriber.onNext("");
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable throwable) {

                }

                @Override
                public void onNext(Object o) {
                    SensorConnectManager.getInstance().release();

                    finishLaunch();
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Looks up the user whose id is saved in preferences and keeps the first match; when nothing
     * matches, oldUser keeps its previous value, which is null on a fresh activity.
     */
    private void loadCurrentUser() {

        //get current
        Long uid = AppPreferences.getInstance().getCurrentUserId();
        List<User> userList = ZeppApplication.getDaoSession().getUserDao().queryBuilder()
                .where(UserDao.Properties.Id.eq(uid)).list();
        if (userList != null && userList.size() > 0) {
            oldUser = userList.get(0);
        }
    }

    /**
     * Shared reset used on fresh install, after a migration emits, and before jumping to login.
     * The steps run in a fixed order: wipe data, temp files, settings and flags, then re-import
     * packages and make sure default firmware exists.
     */
    private void resetLocalData() {

        LegacyCleaner.clearLegacyData();

        LegacyCleaner.clearTempFiles();

        LegacyCleaner.clearSettings();

        LegacyCleaner.clearLegacyFlags();

        ProPackageLoader.importProPackages();

        FirmwareUtils.ensureDefaultFirmware(false);
    }

    /**
     * Migrates a legacy user into the new storage. A blocking dialog is shown first. The io chain
     * then renames user folders, deletes the old package directory and resolves the legacy user's
     * server id. onNext resets local data and copies the user and their dependent local users.
     * onCompleted then picks the next screen on the UI thread.
     */
    private void startMigration() {

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // The dialog cannot be cancelled by touch or back, so the user waits until onCompleted or
        // onError dismisses it.
        loadingDialog.setMessage(R.string.str_transfering_data);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        // Observable.just(0) only starts the chain; the integer is unused and all the work happens
        // inside flatMap on the io scheduler.
        Observable.just(0).flatMap(new Func1<Integer, Observable<User>>() {

            @Override
            public Observable<User> call(Integer integer) {
                Logger2.log(TAG, "flatMap thread name=" + Thread.currentThread().getName());
                // Folders are renamed before any reset runs, so existing user folders survive
                // resetLocalData and stay findable through UserMigrator.renamedFolders.
                clearUserFolders();

                clearLegacyPropackage();

                // Returns the first row with non-zero role and generated_id <= 0, which the
                // migration treats as the main account.
                final User legacyUser = findLegacyUser();
                if (legacyUser == null) {
                    //No user need to migrate
                    return Observable.just(null);
                } else {
                    // A stored token is exchanged for a new-system user id. Without a token the
                    // user is passed on unchanged, and onCompleted then routes them to
                    // registration.
                    if (legacyUser.getAuthentication_token() != null) {
                        //Need to get user id for new system
                        GetIdRequest request = new GetIdRequest(legacyUser.getAuthentication_token());

                        return CloudService.getInstance().getRepository().getUserId(request).flatMap(new Func1<GetIdResponse, Observable<User>>() {
                            @Override
                            public Observable<User> call(GetIdResponse getIdResponse) {
                                Logger2.log(TAG, "getId flatMap thread name=" + Thread.currentThread().getName());

                                // Success needs status 200 and a user object, and the returned id
                                // becomes s_id. Any other response, or a null one, stores -1,
                                // which onCompleted treats as s_id <= 0 and answers with the retry
                                // popup.
                                if (getIdResponse != null && getIdResponse.getStatus() == 200 && getIdResponse.getUser() != null) {
                                    //Migrate Old User Success,Init new User
                                    Logger2.log(TAG, "GetIdResponse = %s", getIdResponse.toString());
                                    Logger2.log(TAG, "set s id = %d", getIdResponse.getUser().getId());
                                    legacyUser.setS_id(getIdResponse.getUser().getId());
                                } else if (getIdResponse != null && getIdResponse.getStatus() != 200) {
                                    //Need to login
                                    Logger2.log(TAG, "GetIdResponse = %s", getIdResponse.toString());
                                    legacyUser.setS_id(-1L);
                                } else {
                                    //Network error
                                    legacyUser.setS_id(-1L);
                                }

                                return Observable.just(legacyUser);
                            }
                        });

                    } else {
                        return Observable.just(legacyUser);
                    }
                }

            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Observer<User>() {
            // Runs after onNext on an io thread, so all dialog and navigation work is posted to
            // the UI thread through runOnUiThread.
            @Override
            public void onCompleted() {
                Logger2.log(TAG, "startMigration onCompleted thread name=" + Thread.currentThread().getName());

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Outcomes: no legacy user leads to onboarding; a token with a valid
                        // server id leads to finishing the launch; a token without a server id
                        // leads to the retry popup; no token leads to registration.
                        if (oldUser == null) {
                            Logger2.log(TAG, "onCompleted old user ==null, go to no user onboarding");
                            goToNoUserOnboarding();
                        } else {
                            if (oldUser.getAuthentication_token() != null) {
                                if (oldUser.getS_id() > 0) {
                                    Logger2.log(TAG, "onCompleted old user s id= %d, has auth = %b", oldUser.getS_id(), oldUser.getAuthentication_token() != null);
                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                    // The legacy database is deleted only after a successful
                                    // migration, so a failed attempt can still be retried from the
                                    // same data.
                                    UserMigrator.deleteLegacyDatabase();
                                    finishLaunch();
                                } else {
                                    Logger2.log(TAG, "onCompleted old user s id <=0 , retry");
                                    // A failed id lookup undoes partial migration state before the
                                    // user is asked what to do next.
                                    UserMigrator.cleanUpMigration();
                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                    showRetryPopup(oldUser);
                                }

                            } else {
                                Logger2.log(TAG, "onCompleted old user token = null, go to register");
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }

                                jumpToRegister(oldUser);
                            }
                        }
                    }
                });

            }

            // A failed network call or a migration exception ends up here; the partial migration
            // is cleaned up on the io thread before the popup is posted to the UI thread.
            @Override
            public void onError(Throwable e) {
                Logger2.log(TAG, "startMigration onError thread name=" + Thread.currentThread().getName());
                Logger2.log(TAG, "onError  error = %s", e.getMessage());
                UserMigrator.cleanUpMigration();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        showRetryPopup(oldUser);
                    }
                });
            }

            // Called once with the resolved legacy user, or with null when there is none, on the
            // io scheduler; migration only happens for users with both a token and a positive
            // server id.
            @Override
            public void onNext(User user) {

                Logger2.log(TAG, "startMigration onNext thread name=" + Thread.currentThread().getName());
                // Resetting here clears settings and data, but the folders renamed earlier are
                // kept for the migration below to use.
                resetLocalData();

                SensorConnectManager.getInstance().release();

                if (user == null) {
                    Logger2.log(TAG, "startMigration onNext old user = null");
                } else {
                    Logger2.log(TAG, "startMigration onNext old user s id= %d, has auth = %b", user.getS_id(), user.getAuthentication_token() != null);

                    // Assigned here so that onCompleted, running later, can read the migrated
                    // user.
                    oldUser = user;
                    if (oldUser.getAuthentication_token() != null && oldUser.getS_id() > 0) {

                        long oldMainUserId = oldUser.getId();

                        // The main user is migrated with true and each dependent local user with
                        // false, so the main account is written first.
                        UserMigrator.migrateUser(oldUser, oldUser.getId(), true);

                        //migrate the local users belonging to the main user
                        Cursor cursor = DBManager.getInstance().getDatabase().query("users",
                                DbColumns.UserColumns.COLUMNS,
                                "role != 0 and generated_id > 0 and master_user_id = ? ",
                                new String[]{String.valueOf(oldMainUserId)}, null, null, "_id asc");
                        // Local users are linked by master_user_id to the main user's legacy id
                        // and have a positive generated_id, and they are migrated in ascending _id
                        // order.
                        if (cursor != null && cursor.moveToFirst()) {
                            if (cursor.getCount() > 0) {
                                do {
                                    User oldLocalUser = UserMigrator.readUser(cursor);
                                    UserMigrator.migrateUser(oldLocalUser, oldLocalUser.getId(), false);
                                } while (cursor.moveToNext());
                            }
                        }
                    }
                }

            }


        });
    }

    /**
     * Folders whose names parse as a long are treated as user folders. Each is renamed to a "temp"
     * prefix plus its id, and the new path is recorded in UserMigrator.renamedFolders, keyed by the
     * user id. For example, folder "42" becomes "temp42" under filesDir. Names that are not
     * numeric throw in parseLong, and those folders are skipped.
     */
    private void clearUserFolders() {

        //rename all user folders, not delete them
        File filesDir = this.getFilesDir();
        // Lists every entry in the internal files directory; only directories are considered, and
        // plain files are left as they are.
        String[] fileNameList = filesDir.list();

        for (String fileName : fileNameList) {
            File f = new File(filesDir.getAbsolutePath(), fileName);
            if (f.isDirectory()) {
                //it's a user folder if its name is a user id
                try {
                    long userId = Long.parseLong(fileName);

                    // The rename result is only logged; the temp path is recorded in the map
                    // whether the rename succeeded or not.
                    boolean result = AlgoTrace.renameFileInDirectory(filesDir.getAbsolutePath(), fileName, "temp" + fileName);

                    // Example: user id 42 maps to filesDir plus "/temp42", which the migration can
                    // then look up by id.
                    UserMigrator.renamedFolders.put(userId, filesDir.getAbsolutePath() + "/temp" + fileName);
                    Logger2.log(TAG, "clearUserFolders rename %s, result %b", fileName, result);
                } catch (Exception e) {
                    Logger2.log(TAG, "clearUserFolders can't rename %s", fileName);
                }
            }
        }
    }

    /**
     * Reads the legacy users table directly and closes the cursor on both branches; returns null
     * when no row matches.
     */
    private User findLegacyUser() {

        //Get the first user
        User oldUser = null;
        Cursor cursor = DBManager.getInstance().getDatabase().query("users",
                DbColumns.UserColumns.COLUMNS,
                "role != 0 and generated_id <= 0",
                null,
                null, null, "_id asc");
        if (cursor.moveToFirst() && cursor.getCount() > 0) {
            oldUser = UserMigrator.readUser(cursor);
            cursor.close();
        } else {
            cursor.close();
        }

        return oldUser;
    }

    /**
     * Builds a non-cancellable confirm dialog with a network-error title and hidden message view.
     * The parameter is not used; the positive listener reads the activity's oldUser field instead.
     */
    private void showRetryPopup(final User oldUser) {

        Logger2.log(TAG, "goToRetryPopup");
        final ConfirmDialog2 dialog = new ConfirmDialog2(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(R.string.str_error_network_conn);
        dialog.build();
        dialog.getMessageView().setVisibility(View.GONE);
        dialog.setPositiveText(R.string.str_common_retry);
        dialog.setNegativeText(R.string.s_cancel);
        dialog.getMessageView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        // Dismisses the dialog, then calls jumpToLogin with the activity's current oldUser, which
        // cleans up the migration and opens the login screen.
        dialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                jumpToLogin(LauncherActivity.this.oldUser);
            }
        });

        // Dismisses the dialog, then calls retryMigration, which runs startMigration again from
        // the folder rename onward.
        dialog.setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                retryMigration();
            }
        });
        dialog.show();
    }

    private void retryMigration() {
        startMigration();
    }

    /**
     * Opens the login screen in register mode and passes the legacy user along. The user is put in
     * the extras, so the User type must be Serializable or Parcelable.
     */
    private void jumpToRegister(User user) {
        Logger2.log(TAG, "jumpMainOrLogin user = null");

        Intent intent = new Intent(this, SubLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("KEY_FROM_MIGRATION", true);
        intent.putExtra("KEY_MIGRATION_USER", user);
        intent.putExtra("KEY_GO_TO_REGISTER", true);
        startActivity(intent);
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        finish();
    }

    /**
     * Gives up on migration before opening login: it undoes partial state, deletes the legacy
     * database and resets local data, all on the main thread where the click runs.
     */
    private void jumpToLogin(User user) {
        UserMigrator.cleanUpMigration();
        UserMigrator.deleteLegacyDatabase();
        resetLocalData();
        SensorConnectManager.getInstance().release();

        Logger2.log(TAG, "jumpMainOrLogin user = null");

        Intent intent = new Intent(this, SubLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("KEY_FROM_MIGRATION", true);
        intent.putExtra("KEY_MIGRATION_USER", user);
        // Same extras as jumpToRegister except this flag, which tells the login screen to open in
        // login mode instead of register.
        intent.putExtra("KEY_GO_TO_REGISTER", false);
        startActivity(intent);
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        finish();
    }

    /**
     * Path for when no legacy user was found: the old database is dropped and the normal launch
     * continues with oldUser still null.
     */
    private void goToNoUserOnboarding() {
        UserMigrator.deleteLegacyDatabase();
        finishLaunch();
    }


    /**
     * The old package directory is deleted so resetLocalData can import fresh packages into it.
     */
    private void clearLegacyPropackage() {

        Logger2.log(TAG, "clear legacy propackage");
        AlgoTrace.deletePath(ProPackageLoader.proPackagesDirPath);
    }

    private void finishLaunch() {

        // On a first run the guide shows first, then the upgrade guide until it is done; each
        // RESULT_OK (request 1) comes back here.
        if (AppPreferences.getInstance().isFirstPageGuide()) {
            // Request code 1 matches the check in onActivityResult, which calls finishLaunch again
            // after each guide returns.
            startActivityForResult(new Intent(this, GuideActivity.class), 1);
        } else if (AppPreferences.getInstance().isPrefSet("20170315")) {
            startActivityForResult(new Intent(this, GuideUpgradeActivity.class), 1);
        } else {
            jumpMainOrLogin(oldUser);
        }
        // Runs even while a guide is open, so a restart after this point takes the normal-upgrade
        // path instead of repeating install or migration work.
        DBManager.getInstance().setDbOperation(DBManager.DB_OPERATION.DB_NOT_FIRST_INSTALL);
    }

    /**
     * With a user, it saves them as current, starts the main screen, refreshes the user manager
     * and may open one requested screen on top. Without a user it opens the login screen. This
     * launcher is finished in both cases.
     */
    private void jumpMainOrLogin(User user) {
        if (user != null) {
            Logger2.log(TAG, "jumpMainOrLogin old user s id= %d, has auth = %b", user.getS_id(), user.getAuthentication_token() != null);

            //Login successfully
            AppPreferences.getInstance().saveCurrentUser(user);
            ActivityLauncher.startMain(this);
            UserManager.getInstance().refreshUser();
            //Open the screen requested by the launching intent
            jumpToRequestedClass();
        } else {
            Logger2.log(TAG, "jumpMainOrLogin user = null");

            Intent intent = new Intent(this, SubLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        }
        finish();
    }

    /**
     * This reuses the launch intent and its extras. The jumpClass extra is compared with simple
     * class names, and a missing or empty value opens nothing. An unmatched name keeps the
     * intent's existing target; SwingEvalCountActivity also gets the count extras.
     */
    private void jumpToRequestedClass() {

        // Reuses the intent that started this activity; the count extras below are added to it
        // before it is started.
        Intent intent = getIntent();
        if (intent != null) {
            String jumpClass = intent.getStringExtra("jumpClass");
            if (TextUtils.isEmpty(jumpClass)) {
                return;
            }

            if (FocusListActivity.class.getSimpleName().equals(jumpClass)) {
                intent.setClass(this, FocusListActivity.class);
            } else if (SwingEvalCountActivity.class.getSimpleName().equals(jumpClass)) {
                intent.setClass(this, SwingEvalCountActivity.class);
                // SwingEvalCountActivity is started with swingtotal 10 and flag 1 added to the
                // intent's other extras.
                intent.putExtra("swingtotal", 10);
                intent.putExtra("flag", 1);
            } else if (DrillDetailActivity.class.getSimpleName().equals(jumpClass)) {
                intent.setClass(this, DrillDetailActivity.class);
            } else if (CoachPlansActivity.class.getSimpleName().equals(jumpClass)) {
                intent.setClass(this, CoachPlansActivity.class);
            }

            startActivity(intent);
        }

    }

    /**
     * A guide that returns anything other than RESULT_OK with request 1 does not reach
     * finishLaunch, so no next screen is started from here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finishLaunch();
        }
    }
}
