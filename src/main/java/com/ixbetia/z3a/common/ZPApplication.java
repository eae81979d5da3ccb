package com.ixbetia.z3a.common;

import android.app.Application;
import android.content.Context;

import unnamed.FeatureToggle;
import unnamed.MediaItem;

/**
 * Application base shared by the apps: it keeps the running instance so that code without a
 * Context can reach the application context. The accessors are valid once onCreate has run.
 */
public abstract class ZPApplication extends Application {

    private static ZPApplication instance;
    protected static Context appContext;

    public abstract MediaItem getAppConfig();

    @Override
    public void onCreate() {
        super.onCreate();
        // Both fields are set before the version check, so onNewVersion can already use
        // getInstance and getAppContext.
        instance = this;
        appContext = getApplicationContext();
        // A version code other than the one stored at the last start means the app was updated.
        if (FeatureToggle.getInstance().isVersionChanged()) {
            onNewVersion();
            // The version is stored only after onNewVersion returns, so a start that fails in it
            // runs it again.
            FeatureToggle.getInstance().saveVersionCode();
        }
    }

    /** Called from onCreate on the first start after the app was installed or updated. */
    public void onNewVersion() {
    }

    /** Called when the device has finished booting. */
    public void onBootComplete() {
    }

    public static ZPApplication getInstance() {
        return instance;
    }

    /**
     * Null until onCreate has run.
     */
    public static Context getAppContext() {
        return appContext;
    }

    public static Context getContext() {
        return appContext;
    }
}
