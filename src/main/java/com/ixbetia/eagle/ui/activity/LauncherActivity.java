/*
 * Entry screen that chooses a start path from the database operation flag, then routes to the
 * guide, the main screen or login. A none flag runs first-install setup in a background task, and
 * a not-first-install flag loads the last user and syncs reports. A migrate flag runs the
 * migration pipeline behind a blocking loading dialog, and any other value sets the current user
 * directly. The helper classes in this package call back into its package-private methods and
 * share oldUser and loadingDialog with it.
 */
package com.ixbetia.eagle.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.dao.UserDao;
import com.ixbetia.eagle.ui.fragment.OpenglFragment;
import com.ixbetia.eagle.util.UserManager;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

import unnamed.SwingDataManager;
import unnamed.AppInitializer;
import unnamed.UserColumns;
import unnamed.ReportSyncManager;
import unnamed.CacheCleaner;
import unnamed.UserDbHelper;
import unnamed.Navigator;
import unnamed.AppSettings;
import unnamed.ProPackageManager;
import unnamed.FileUtils;
import unnamed.Logger;
import unnamed.ConfirmDialog2;
import unnamed.LoadingDialog2;

public class LauncherActivity extends Activity {
    static final String TAG = LauncherActivity.class.getSimpleName();

    /**
     * The last or migrated user. While it is null, jumpToMainOrLogin opens plain login. The
     * migration observer writes it on an io thread, and the UI thread reads it later.
     */
    User oldUser = null;

    LoadingDialog2 loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968650);

        TextView version_txt = (TextView) findViewById(R.id.version_txt);
        version_txt.setText(2131232019);

        OpenglFragment.filesPath = ZeppApplication.getInstance().getFilesDir().getAbsolutePath();
        Logger.d(TAG, "onCreate operation = %s", DBManager.getInstance().getOperation().toString());

        // Each branch reads getOperation() again. goToNextScreen sets the flag to
        // DB_NOT_FIRST_INSTALL, so the next launch takes this second branch.
        if(DBManager.getInstance().getOperation() == DBManager.DB_OPERATION.DB_NONE) {
            new LauncherActivity$1(this).execute();

        } else if(DBManager.getInstance().getOperation() == DBManager.DB_OPERATION.DB_NOT_FIRST_INSTALL) {
            SwingDataManager.getInstance().reset();
            loadOldUser();
            if(oldUser != null) {
                ReportSyncManager.getInstance().sync(1, null);
            }
            goToNextScreen();
        } else if(DBManager.getInstance().getOperation() == DBManager.DB_OPERATION.DB_MIGRATE) {
            startMigration();
        } else {
            UserDbHelper.initCurrentUser();
            SwingDataManager.getInstance().reset();
            goToNextScreen();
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
     * Looks up the user whose local id equals the saved last user id. When no row matches, oldUser
     * keeps its previous value instead of being cleared.
     */
    final void loadOldUser() {
        Long id = AppSettings.getInstance().getLastUserId();

        com.ixbetia.eagle.data.dao.DaoSession daoSession = ZeppApplication.getDaoSession();
        com.ixbetia.eagle.data.dao.UserDao userDao = daoSession.getUserDao();
        List<User> users = userDao.queryBuilder().where(UserDao.Properties.Id.eq(id)).list();
        if(users != null && users.size() > 0) {
            oldUser = users.get(0);
        }
    }

    /**
     * Clears expired caches, resets pro packages and reinitialises the app. It is called from the
     * first-install task and the migration observer on background threads, and from jumpToLogin on
     * the UI thread.
     */
    final void initData() {
        CacheCleaner.removeExpiredCameraCacheFile();
        CacheCleaner.removeExpiredComments();
        CacheCleaner.removeExpiredAllUpdatedUsersCache();

        ProPackageManager.resetAll();
        AppInitializer.init(false);
    }

    /**
     * Shows a loading dialog that back and outside touch cannot dismiss, then runs the migration
     * chain from Observable.just(0). The chain is both subscribed and observed on io threads, so
     * the observer posts its UI work back itself. retryMigration calls this again and reuses the
     * same dialog.
     */
    private void startMigration() {
        if(loadingDialog == null) {
            loadingDialog = new LoadingDialog2(this);
        }
        loadingDialog.setMessage(2131231931);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        Observable.just(0).flatMap(new LauncherActivity$3(this)).subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribe(new LauncherActivity$2(this));

    }

    // Moves every numeric user folder aside to "temp<name>" and remembers its new path.
    final void renameUserFolders() {
        File files = getFilesDir();
        for(String f: files.list()) {
            if(new File(files.getAbsolutePath(), f).isDirectory()) {
                try {
                    // A name that is not a number throws here and the catch skips it, so only
                    // numeric folders move. For a folder named 42 the map gets 42 mapped to the
                    // files path plus "/temp42", even when the rename reports false.
                    Long id = Long.parseLong(f);
                    boolean result = FileUtils.renameFile(files.getAbsolutePath(), f, "temp" + f);
                    UserDbHelper.renamedFolders.put(id, files.getAbsolutePath() + "/temp" + f);
                    Logger.d(TAG, "clearUserFolders rename %s, result %b", f, result);
                } catch(Exception e) {
                    Logger.d(TAG, "clearUserFolders can't rename %s", f);
                }
            }
        }
    }

    /**
     * Returns the oldest user, by local id, whose role is not 0 and whose generated_id is at or
     * below zero, or null when no row matches. The cursor is closed on both branches.
     */
    final User findMigrationUser() {
        User migrationUser = null;
        Cursor cur = DBManager.getInstance().getDatabase().query(
                "users",
                UserColumns.projection,
                "role != 0 and generated_id <= 0",
                null,
                null, null, "_id asc"
        );
        if (cur.moveToFirst() && cur.getCount() > 0) {
            migrationUser = UserDbHelper.fromCursor(cur);
            cur.close();
        } else {
            cur.close();
        }

        return migrationUser;
    }

    /**
     * Builds a popup that back and outside touch cannot dismiss, with its message hidden. The
     * positive button goes to login with the activity's oldUser, and the negative button retries
     * migration.
     */
    final void showRetryPopup(User oldUser) {
        Logger.d(TAG, "goToRetryPopup");

        ConfirmDialog2 dialog = new ConfirmDialog2(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(2131231757);
        dialog.setupViews();
        dialog.getMessageView().setVisibility(View.GONE);
        dialog.setPositiveText(2131231656);
        dialog.setNegativeText(2131230927);
        dialog.getMessageView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        dialog.setPositiveListener(new LauncherActivity$4(this, dialog));
        dialog.setNegativeListener(new LauncherActivity$5(this, dialog));
        dialog.show();
    }

    final void retryMigration() {
        startMigration();
    }

    /**
     * Opens sub-login marked as coming from migration, with the user attached and registration
     * requested, then finishes this activity. The register flag is the only extra that differs
     * from jumpToLogin.
     */
    final void jumpToRegister(User oldUser) {
        Logger.d(TAG, "jumpMainOrLogin user = null");
        Intent intent = new Intent(LauncherActivity.this, SubLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("KEY_FROM_MIGRATION", true);
        intent.putExtra("KEY_MIGRATION_USER", oldUser);
        intent.putExtra("KEY_GO_TO_REGISTER", true);
        startActivity(intent);
        overridePendingTransition(2131034128,
                2131034129);
        finish();
    }

    /**
     * Unlike jumpToRegister, this first clears and re-inits the current user and reinitialises app
     * and swing data. Only then does it open sub-login with the register flag set to false.
     */
    final void jumpToLogin(User oldUser) {
        UserDbHelper.clearCurrentUser();
        UserDbHelper.initCurrentUser();
        initData();
        SwingDataManager.getInstance().reset();

        Logger.d(TAG, "jumpMainOrLogin user = null");
        Intent intent = new Intent(LauncherActivity.this, SubLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("KEY_FROM_MIGRATION", true);
        intent.putExtra("KEY_MIGRATION_USER", oldUser);
        intent.putExtra("KEY_GO_TO_REGISTER", false);
        startActivity(intent);
        overridePendingTransition(2131034128,
                2131034129);
        finish();
    }

    final void continueLaunch() {
        UserDbHelper.initCurrentUser();
        goToNextScreen();
    }

    final void clearLegacyProPackage() {
        Logger.d(TAG, "clear legacy propackage");
        FileUtils.deleteFile(ProPackageManager.legacyPath);
    }

    /**
     * On first launch this starts the guide with request code 1 and keeps this activity open for
     * its result. Otherwise it jumps on and finishes. Either way the flag becomes
     * DB_NOT_FIRST_INSTALL, so later launches skip setup and migration.
     */
    final void goToNextScreen() {
        if(AppSettings.getInstance().isFirstLaunch()) {
            startActivityForResult(new Intent(this, GuideActivity.class), 1);
        } else {
            jumpToMainOrLogin(oldUser);
        }
        DBManager.getInstance().setOperation(DBManager.DB_OPERATION.DB_NOT_FIRST_INSTALL);
    }

    /**
     * With a user, this makes the user current, opens main, refreshes the user and forwards any
     * jump target from the launch intent, so the target starts after main. With null it opens
     * sub-login. Both paths finish this activity.
     */
    private void jumpToMainOrLogin(User user) {
        if(user != null){
            Logger.d(TAG, "jumpMainOrLogin old user s id= %d, auth = %s", user.getS_id(), user.getAuthentication_token() != null);
            AppSettings.getInstance().setCurrentUser(user);
            Navigator.navigateToMain(this);
            UserManager.getInstance().refreshUser();
            jumpToTargetClass();
        } else {
            Logger.d(TAG, "jumpMainOrLogin user = null");
            Intent intent = new Intent(LauncherActivity.this, SubLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            overridePendingTransition(2131034128,
                    2131034129);
        }
        finish();
    }

    /**
     * Forwards the launch intent itself, so its extras reach the target. For
     * SwingEvalCountActivity extras are added along with the class. Any other
     * non-empty name restarts the intent unchanged.
     */
    private void jumpToTargetClass() {

        Intent intent = getIntent();
        if (null != intent){
            String jumpClass = intent.getStringExtra("jumpClass");
            if (!TextUtils.isEmpty(jumpClass)){
                if (FocusListActivity.class.getSimpleName().equals(jumpClass)){
                    intent.setClass(this,FocusListActivity.class);
                } else if (SwingEvalCountActivity.class.getSimpleName().equals(jumpClass)){
                    intent.setClass(this,SwingEvalCountActivity.class);
                    // Example: a jumpClass equal to SwingEvalCountActivity's simple name opens
                    // that screen with swingtotal 10 and flag 1 added to the extras already
                    // present.
                    intent.putExtra("swingtotal",10);
                    intent.putExtra("flag",1);
                } else if (DrillDetailActivity.class.getSimpleName().equals(jumpClass)){
                    intent.setClass(this,DrillDetailActivity.class);
                } else if (CoachPlansActivity.class.getSimpleName().equals(jumpClass)) {
                    intent.setClass(this, CoachPlansActivity.class);
                }
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the guide continues; any other result leaves this activity on screen
        // with nothing started.
        if(requestCode == 1 && resultCode == RESULT_OK) {
            goToNextScreen();
        }
    }

}
