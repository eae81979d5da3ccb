/*
 * Starts the app's process-wide services in a fixed order from onCreate. The dependency component
 * is built first because its injected apiProvider feeds registerServices. Next come the local
 * database and a check of a legacy database file, whose result tells DBManager whether to migrate,
 * clear or do nothing. Assets, log upload, reporting and the Bluetooth sensor manager follow, with
 * sensor callbacks that launch screens and send analytics events. Static fields hold the database,
 * the DAO session and a lazily created WeChat API handle, and static getters share them with the
 * rest of the app.
 */
package com.ixbetia.eagle;

import com.ixbetia.eagle.ui.activity.profile.SubUserListActivity;
import com.ixbetia.eagle.ui.activity.profile.SensorHelpActivity;
import com.ixbetia.eagle.ui.activity.profile.HowConnectSensorIIActivity;
import com.ixbetia.eagle.ui.activity.profile.HowConnectSensorIActivity;
import com.ixbetia.eagle.ui.activity.profile.SubCompleteProfileActivity;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;

import com.facebook.FacebookSdk;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.ixbetia.BthManager;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.DaoMaster;
import com.ixbetia.eagle.data.dao.DaoSession;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.permission.PermissionManager;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.z3a.common.ZPApplication;
import com.ixbetia.z3a.common.util.SportType;

import java.io.File;
import java.text.ParseException;

import org.json.JSONObject;

import unnamed.AssetInitializer;
import unnamed.ReportConfig;
import unnamed.ReportManager;
import unnamed.StatusCallback;
import unnamed.DefaultAppConfig;
import unnamed.CalibFiles;
import unnamed.SensorCalibrator;
import unnamed.ResetController;
import unnamed.SensorResetter;
import unnamed.OfflineSwingProcessor;
import unnamed.DatabaseHelper;
import unnamed.ZeppOpenHelper;
import unnamed.AppComponent;
import unnamed.ZeppApiService;
import unnamed.MixpanelTracker;
import unnamed.ActivityLauncher;
import unnamed.AppPreferences;
import unnamed.DateUtils;
import unnamed.WechatConfig;
import unnamed.MediaItem;
import unnamed.HeaderManager;
import unnamed.LogUploader;
import unnamed.LogApi;
import unnamed.ApiProvider;
import unnamed.ConfirmDialog;
import unnamed.AppVersionInfo;
import unnamed.Logger2;
import unnamed.FeatureToggle;
import unnamed.DeviceIdUtils;
import unnamed.CrashSdk;
import unnamed.CrashReporter;

public class ZeppApplication extends ZPApplication {

    /**
     * Created on the first getWxApi call and reused after that. It is set back to null by
     * releaseWxApi, so the next getWxApi call builds and registers a new handle.
     */
    private static IWXAPI wxApi;
    private static final String logTag = ZeppApplication.class.getName();

    /**
     * These three are assigned only by initDatabase during onCreate, so the static getters return
     * null if they are called before that.
     */
    private static DaoSession daoSession;
    private static DaoMaster daoMaster;
    private static SQLiteDatabase database;

    /**
     * Shared static configuration: getSubtitle names the database file, isVisible turns on event
     * tracking, and the three values logged in onCreate come from here.
     */
    private static final MediaItem appConfig = new DefaultAppConfig();

    static String getLogTag() {
        return logTag;
    }

    @Override
    public MediaItem getAppConfig() {
        return appConfig;
    }

    @Override
    public void onCreate() {

        Logger2.debug(logTag, "Log level %d, Enable crash report %b, enable event tracking %b", appConfig.getPriority(), appConfig.isEnabled(), appConfig.isVisible());

        // From API 24 on, this replaces the VM policy with one that detects nothing, which also
        // turns off the file URI exposure check that apps targeting that level get by default.
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }

        super.onCreate();

        CrashSdk.init(this, new CrashReporter());

        FacebookSdk.sdkInitialize(getContext());

        // Must run before registerServices, which dereferences apiProvider, and injection is what
        // fills that field.
        initBthHelper();

        initDatabase();

        // Reads FeatureToggle's first-install flag, so it has to run before markFirstInstallDone
        // at the end of onCreate.
        checkDbMigration();

        AssetInitializer.copyNbHitClubAssets();

        registerServices();

        initSdkTracker();

        // Runs after reporting is set up, because the callbacks registered here send crash reports
        // and analytics events.
        initBthManager();

        AppVersionInfo.initialize(getContext(), "Baseball");

        if (getAppConfig().isVisible()) {
            Logger2.debug(logTag, "init event tracking");
            MixpanelTracker.enabled = true;
            MixpanelTracker.init(this);
        }
        if (getAppConfig().isEnabled()) {
        }

        AppPreferences.getInstance().incrementFirstUsedAppCount();

        // Kept last so that every earlier step of this launch still sees the first-install state.
        FeatureToggle.getInstance().markFirstInstallDone();
    }

    private void registerServices() {
        // Headers are stored under the same fixed sport string used elsewhere in this class, and
        // both API interfaces below share one cloud client.
        HeaderManager.getInstance().putHeaders(apiProvider.getHeaders(), "Baseball");

        LogUploader.getInstance().init(ZeppApiService.class, apiProvider.getCloudClient());
        LogUploader.getInstance().init(LogApi.class, apiProvider.getCloudClient());
    }

    /**
     * Decision table: no legacy "baseball.db" on a first install gives DB_NONE; no legacy file
     * otherwise gives DB_NOT_FIRST_INSTALL. A legacy file at version 14 gives DB_MIGRATE, and one
     * at any other version, say 12, gives DB_CLEAR.
     */
    private void checkDbMigration() {
        File legacyDb = getDatabasePath("baseball.db");
        Logger2.info(logTag, "[checkDbMigration] legacyDb exist = %b", legacyDb.exists());
        if (!legacyDb.exists()) {
            if (FeatureToggle.getInstance().isFirstInstall()) {
                DBManager.getInstance().setDbOperation(DBManager.DB_OPERATION.DB_NONE);
                Logger2.info(logTag, "[checkDbMigration] isFirstInstall = true, operation = DB_NONE");
            } else {
                DBManager.getInstance().setDbOperation(DBManager.DB_OPERATION.DB_NOT_FIRST_INSTALL);
                Logger2.info(logTag, "[checkDbMigration] isFirstInstall = false, operation = DB_NOT_FIRST_INSTALL");
            }
        } else {
            DatabaseHelper helper = new DatabaseHelper(getContext());
            SQLiteDatabase oldDb = helper.getWritableDatabase();
            Logger2.info(logTag, "[checkDbMigration] db version = %d, latest = %d", oldDb.getVersion(), 14);
            if (oldDb.getVersion() == 14) {
                DBManager.getInstance().setDbOperation(DBManager.DB_OPERATION.DB_MIGRATE);
                Logger2.info(logTag, "[checkDbMigration]  operation = DB_MIGRATE");
            } else {
                DBManager.getInstance().setDbOperation(DBManager.DB_OPERATION.DB_CLEAR);
                Logger2.info(logTag, "[checkDbMigration]  operation = DB_CLEAR");
            }

            // In both legacy cases the open writable handle goes to DBManager and is not closed
            // here, so DBManager holds it after this method returns.
            DBManager.getInstance().setDatabase(oldDb);

        }
    }


    private void initBthManager() {
        // Calibration files are prepared before BthManager receives the calibrator.
        CalibFiles.init();
        BthManager.getInstance().init(DeviceIdUtils.parseSportType("Baseball"), OfflineSwingProcessor.getInstance(), SensorCalibrator.getInstance(), SensorResetter.getInstance());
        BthManager.getInstance().setListener(new BthManager.BthCallback() {
            @Override
            public void onError(int i, String s, String s1) {
                // Only the two strings go into the reported Throwable; the int code is dropped.
                CrashReporter.report(new Throwable(s + ", " + s1));
            }

            @Override
            public void onSyncStart() {
                // Despite its name, this holds the current time when the sync starts.
                long installTime = System.currentTimeMillis();
                MixpanelTracker.setUserProfileOnce("synced", 1);
                MixpanelTracker.setUserProfileOnce("first_sensor_pair_date", installTime);

                // Stays 0 when registerTime is empty or neither date format parses. In that case
                // bindSensorDays counts days since the epoch rather than days since registration.
                long t2 = 0;
                if (UserManager.getInstance().getCurrentUser() != null) {
                    String registerTime = UserManager.getInstance().getCurrentUser().getCreated_at();
                    if (!TextUtils.isEmpty(registerTime)) {
                        try {
                            // The plain ISO format is tried first, and the millisecond variant
                            // only when that parse fails.
                            t2 = DateUtils.parseIsoDateTime(registerTime).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                            try {
                                t2 = DateUtils.parseIsoDateTimeMillis(registerTime).getTime();
                            } catch (ParseException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                    // Integer division truncates, so a registration 36 hours before sync
                    // (129,600,000 ms / 1000 / 3600 / 24) gives 1.
                    int bindSensorDays = (int) ((installTime - t2) / 1000 / 3600 / 24);
                    MixpanelTracker.setUserProfileOnce("time_to_first_sensor_connect", bindSensorDays); // 时间到第一次连接sensor的跨度
                    MixpanelTracker.trackEvent("event.sensor_paired");
                    // The stored preference flag makes the first-paired event fire only once for
                    // as long as that preference persists.
                    if (!AppPreferences.getInstance().isSensorFirstConnected()) {
                        AppPreferences.getInstance().markSensorFirstConnected();
                        MixpanelTracker.trackEvent("event.first_sensor_paired");
                    }

                    // Compares the type parsed from the fixed "Baseball" string, so this branch
                    // runs only if parseSportType maps that string to GOLF; release applies the
                    // same test.
                    if (DeviceIdUtils.parseSportType("Baseball") == SportType.GOLF) {
                        ResetController.getInstance().reset();
                    }

                    AppPreferences.getInstance().setSensorPermotion(System.currentTimeMillis());

                }

            }

            @Override
            public void release() {
                if (DeviceIdUtils.parseSportType("Baseball") == SportType.GOLF) {
                    ResetController.getInstance().release();
                }
            }

            @Override
            public void onStart() {
                Intent intent = new Intent(getContext(), SubCompleteProfileActivity.class);
                // The activity is started from the Application context rather than an Activity,
                // and Android requires FLAG_ACTIVITY_NEW_TASK for that.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("isOnboardInto", true);
                intent.putExtra("request_user", UserManager.getInstance().getCurrentUser());
                ZeppApplication.this.startActivity(intent);
            }


            @Override
            public void onFinish() {
            }

            @Override
            public boolean isActive() {
                return UserManager.getInstance().isUserActive();
            }

            @Override
            public boolean isPaused() {
                // Returns the logged-in state, not any pause state.
                return UserManager.getInstance().isLoggedIn();
            }

            @Override
            public void onReset() {
                ActivityLauncher.startMain(getContext());
            }

            @Override
            public void onTypeChanged(BthManager.BthType bthType) {
                Intent intent;
                // CLASSIC opens the first guide and BLE the second; any other type returns without
                // starting anything.
                if (bthType == BthManager.BthType.CLASSIC) {
                    intent = new Intent(getContext(), HowConnectSensorIActivity.class);
                } else if (bthType == BthManager.BthType.BLE) {
                    intent = new Intent(getContext(), HowConnectSensorIIActivity.class);
                } else {
                    return;
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ZeppApplication.this.startActivity(intent);
            }


            @Override
            public void onAttach(Context context) {
                // Asks for fine location, which Android requires for Bluetooth scanning on many
                // versions, and shows the two sensor explanation strings to the user.
                PermissionManager.getInstance(context).requestPermissions(context, getContext().getString(R.string.s_use_sensor_with_zepp), getContext().getString(R.string.s_allow_the_zepp_app_to_connect), new PermissionManager.PermissionGrantCallback() {
                    @Override
                    public void onAllGranted() {

                    }
                }, new ConfirmDialog.PermissionCallback() {
                    @Override
                    public void onGranted() {

                    }

                    @Override
                    public void onDenied() {

                    }
                }, Manifest.permission.ACCESS_FINE_LOCATION);
            }


            @Override
            public void onStateChanged(BthManager.BthType bthType) {
                Intent intent = new Intent(getContext(), SensorHelpActivity.class);
                // CLASSIC maps to 1; every other type, BLE included, maps to 2.
                intent.putExtra("sensor_type", bthType == BthManager.BthType.CLASSIC ? 1 : 2);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ZeppApplication.this.startActivity(intent);
            }

            @Override
            public String getLastAddress() {
                User user = UserManager.getInstance().getMasterUser();
                // Returns the master user's avatar URL, or null when there is no master user.
                return user == null ? null : user.getAvatar_url();
            }


            @Override
            public String getMessage() {
                User user = UserManager.getInstance().getMasterUser();
                // Joins the name parts, treating a null part as empty. For example, "Ann" and
                // "Lee" give "Ann Lee", a null first name with "Lee" gives " Lee", and two nulls
                // give "".
                return user == null ? null : ((user.getFirst_name() == null ? "" : user.getFirst_name()) + (user.getLast_name() == null ? "" : (" " + user.getLast_name())));
            }

            @Override
            public Long getStartTime() {
                User user = UserManager.getInstance().getMasterUser();
                return user == null ? null : user.getId();
            }

            @Override
            public void onDataReceived(String result, Long data) {
                // The Long argument is used as a user id for the lookup, and the result string is
                // not used.
                User user = DBManager.getInstance().getUserById(data);
                Intent intent = new Intent(getContext(), SubUserListActivity.class);
                intent.putExtra("USER", user);
                intent.putExtra("should_contain_master_user", true);
                intent.putExtra("pageJumpflag", 1);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ZeppApplication.this.startActivity(intent);
            }
        });

        // Each handler builds a JSON property set and tracks one event. Any exception is
        // swallowed, so an analytics failure never propagates back into BthManager.
        BthManager.getInstance().setDataSaver(new StatusCallback() {
            @Override
            public void onCode(int model) {

                try {
                    JSONObject properties = new JSONObject();
                    properties.put("hardware", model);
                    MixpanelTracker.trackEventWithProperties("event.sensor_connect_attempt", properties);
                    Logger2.verbose(getLogTag(), "MixPanelBth sensorConnectAttempt, " + properties.toString());
                } catch (Exception e) {
                }

            }

            @Override
            public void onError(int model) {
                try {
                    JSONObject properties = new JSONObject();
                    properties.put("hardware", model);
                    MixpanelTracker.trackEventWithProperties("event.sensor_connect_fail", properties);
                    Logger2.verbose(getLogTag(), "MixPanelBth sensorConnectFail, " + properties.toString());
                } catch (Exception e) {
                }
            }

            @Override
            public void onResult(String cmdType, int model) {
                try {
                    JSONObject properties = new JSONObject();
                    properties.put("cmdType", cmdType);
                    properties.put("hardware", model);
                    MixpanelTracker.trackEventWithProperties("event.sensor_init_timeout", properties);
                    Logger2.verbose(getLogTag(), "MixPanelBth sensorInitTimeOut, " + properties.toString());
                } catch (Exception e) {
                }
            }

            @Override
            public void onMessage(int online, String cause, int type) {
                try {
                    JSONObject properties = new JSONObject();
                    properties.put("online", online);
                    properties.put("cause", cause);
                    properties.put("hardware", type);
                    MixpanelTracker.trackEventWithProperties("event.sensor_swing_lost", properties);
                    Logger2.verbose(getLogTag(), "MixPanelBth sensorSwingLost, " + properties.toString());
                } catch (Exception e) {
                }
            }

        });

    }

    private void initSdkTracker() {
        ReportConfig config = ReportConfig.create(this);
        ReportManager.getInstance().init(config);
    }


    /**
     * One injection component, returned by getBthHelper, getAppComponent and getZeppComponent
     * alike.
     */
    protected AppComponent bthHelper;

    /**
     * Base url and user agent of the cloud clients, set by bthHelper.inject.
     */
    @javax.inject.Inject
    public ApiProvider apiProvider;

    void initBthHelper() {
        bthHelper = AppComponent.Creator.create(this);
        bthHelper.inject(this);
    }


    public static Context getContext() {
        return appContext;
    }

    private void initDatabase() {
        // The database file name comes from the shared config, not from a constant.
        String dbName = appConfig.getSubtitle();
        ZeppOpenHelper helper = new ZeppOpenHelper(this, dbName, null);
        database = helper.getWritableDatabase();
        daoMaster = new DaoMaster(database);

        daoSession = daoMaster.newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }


    public AppComponent getBthHelper() {
        return bthHelper;
    }

    // The screens ask for the component under these names.
    public AppComponent getAppComponent() {
        return bthHelper;
    }

    public AppComponent getZeppComponent() {
        return bthHelper;
    }

    /**
     * Builds the handle on first use with the configured app id, then registers it; later calls
     * return the same instance.
     */
    public static IWXAPI getWxApi() {
        if (wxApi == null) {
            String appId = WechatConfig.getInstance().getWechatAppId();
            Logger2.verbose(logTag, "get app id : =" + appId);
            wxApi = WXAPIFactory.createWXAPI(getContext(), appId, true);
            // 将该app注册到微信
            wxApi.registerApp(appId);
        }
        return wxApi;
    }

    public static void releaseWxApi() {
        if (wxApi != null) {
            wxApi.unregisterApp();
            wxApi = null;
        }
    }


    public static SQLiteDatabase getDatabase() {
        return database;
    }

    @Override
    public void onBootComplete() {
    }

    @Override
    public void onNewVersion() {
        Logger2.verbose(logTag, "onNewVersoin");
        // Runs when a new app version is detected, removing the stored calibration file.
        CalibFiles.deleteCalibFile();
    }
}
