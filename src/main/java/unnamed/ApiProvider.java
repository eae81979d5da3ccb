package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.preference.PreferenceManager;

import com.ixbetia.z3a.common.R;

import javax.inject.Inject;

/**
 * Gives the cloud clients their base url and user agent. The url is an app setting: the
 * preference key_cloud_service_url, or the resource cloud_service_url when it is not set.
 */
public class ApiProvider {

    private final Context context;

    @Inject
    public ApiProvider(Application application) {
        // Holding the application, not an activity, keeps no screen alive.
        this.context = application;
    }

    /**
     * Read on every call, so a changed preference takes effect at once. A saved preference always
     * wins over the resource value.
     */
    public static String getServiceUrl(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.key_cloud_service_url), context.getString(R.string.cloud_service_url));
    }

    public String getCloudClient() {
        return getServiceUrl(context);
    }

    /**
     * The user agent: app package, Android release and device model.
     */
    public String getHeaders() {
        // For example, package com.x on release 9 with model M gives "com.x (Android 9; M)".
        return context.getPackageName() + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }
}
