/*
 * Gathers app, package and device facts from the Android framework and tears down view trees so
 * they drop their listeners and drawables. Call initialize first. It fills the shared static
 * channel and deviceId, and deviceId is computed only once per process, so the first userId passed
 * is the one kept. Package queries go through PackageManager and turn a missing package into
 * false, -1 or null instead of throwing. releaseView walks a view tree depth-first, clearing each
 * node and then emptying each ViewGroup. The settings openers start activities with a fallback,
 * and the localized-string getters build a locale-specific context without touching the caller's
 * own configuration.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Helpers for app, package, device and view information.
 */
public class AppVersionInfo {

    /**
     * Holds a device identity shaped as uuid/lowercased-user-id. It is null until initialize runs,
     * and generateDeviceId never overwrites it once it is set.
     */
    public static String deviceId;

    /**
     * Assigned by initialize from StubProvider.getStub and null before that call.
     */
    public static String channel;

    /**
     * Sets channel before the device id. Calling it again refreshes channel but leaves deviceId
     * unchanged, because generateDeviceId returns early once deviceId is non-null.
     */
    public static void initialize(Context context, String userId) {
        channel = StubProvider.getStub(context);
        generateDeviceId(context,userId);
    }

    /**
     * Check whether the app's own process is in the foreground.
     */
    public static boolean isAppInForeground(final Context context) {
        final ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager
                .getRunningAppProcesses();
        // getRunningAppProcesses may return null. That case, like finding no matching process,
        // yields false.
        if (runningAppProcesses != null) {
            for (final ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                // Only the process whose name equals the package name is checked, so a secondary
                // process with a suffixed name never decides the result. The first match returns
                // at once.
                if (processInfo.processName.equals(context.getPackageName())) {
                    // Only IMPORTANCE_FOREGROUND counts, so a visible or service-level importance
                    // yields false.
                    return processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean installed = false;
        if (packageName != null) {
            // Starts as true and falls back to false only when PackageManager throws
            // NameNotFoundException. A null packageName returns false without any lookup.
            installed = true;
            PackageManager pm = context.getPackageManager();
            try {
                pm.getApplicationInfo(packageName, 0);
            }
            catch (PackageManager.NameNotFoundException e) {
                installed = false;
            }
        }
        return installed;
    }

    public static boolean isPackageEnabled(Context context, String packageName) {
        boolean enable = false;
        if (packageName != null) {
            PackageManager pm = context.getPackageManager();
            try {
                ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
                if (appInfo != null) {
                    // A missing package or a null name also gives false, so false does not tell a
                    // disabled package apart from one that is not installed.
                    enable = appInfo.enabled;
                }
            }
            catch (PackageManager.NameNotFoundException e) {
                enable = false;
            }
        }
        return enable;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Optimize memory as much as possible by setting listeners to null so that can be GCed as soon as possible
     *
     * @param view the view to be handled
     */
    public static void releaseView(View view) {
        if (view != null) {
            // Each listener reset sits in its own try. A view type that rejects one setter still
            // gets the rest cleared, for example an AdapterView such as ListView, which throws
            // from setOnClickListener.
            try {
                view.setOnClickListener(null);
            }
            catch (Throwable e) {

            }
            try {
                view.setOnCreateContextMenuListener(null);
            }
            catch (Throwable e) {
            }
            try {
                view.setOnFocusChangeListener(null);
            }
            catch (Throwable e) {
            }
            try {
                view.setOnKeyListener(null);
            }
            catch (Throwable e) {
            }
            try {
                view.setOnLongClickListener(null);
            }
            catch (Throwable e) {
            }
            try {
                view.setOnClickListener(null);
            }
            catch (Throwable e) {
            }
            try {
                view.setOnTouchListener(null);
            }
            catch (Throwable e) {
            }
            view.destroyDrawingCache();
            // The background's callback is unhooked before the reference is dropped, so the old
            // drawable no longer points back at this view.
            if (view.getBackground() != null) {
                view.getBackground().setCallback(null);
                view.setBackgroundDrawable(null);
            }
            if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                Drawable image = imageView.getDrawable();
                // The drawable's callback is cleared first. Then both the drawable and bitmap
                // setters are called with null so the view keeps neither.
                if (image != null) {
                    image.setCallback(null);
                }
                imageView.setImageDrawable(null);
                imageView.setImageBitmap(null);
            }

            // The WebView is stopped and destroyed, so it cannot be used again after this call.
            if (view instanceof WebView) {
                WebView webView = (WebView) view;
                webView.stopLoading();
                webView.destroy();
            }

            if (view instanceof ImageButton) {
                ImageButton imageButton = (ImageButton) view;
                Drawable image = imageButton.getDrawable();
                if (image != null) {
                    image.setCallback(null);
                }
                imageButton.setImageDrawable(null);
                imageButton.setImageBitmap(null);
            }

            // The adapter and item listeners exist only on AdapterView types. Each reset is
            // guarded like the view listeners above.
            if (view instanceof ListView) {

                ListView listView = (ListView) view;
                try {
                    listView.setAdapter(null);
                }
                catch (Throwable e) {
                }
                try {
                    listView.setOnScrollListener(null);
                }
                catch (Throwable e) {
                }
                try {
                    listView.setOnItemClickListener(null);
                }
                catch (Throwable e) {
                }

                try {
                    listView.setOnItemLongClickListener(null);
                }
                catch (Throwable e) {
                }
                try {
                    listView.setOnItemSelectedListener(null);
                }
                catch (Throwable e) {
                }
            }

            if (view instanceof ViewGroup) {
                // The child count is read once, and every child is released before removeAllViews,
                // because getChildAt returns null after removal. Grandchildren are handled by the
                // same recursion.
                int count = ((ViewGroup) view).getChildCount();
                for (int i = 0; i < count; i++)
                    releaseView(((ViewGroup) view).getChildAt(i));

                try {
                    ((ViewGroup) view).removeAllViews();
                }
                catch (Throwable e) {

                }
            }
        }
    }

    public static int getReleaseVersionCode() {

        int versionCode = 0;
        String versionName = Build.VERSION.RELEASE;
        // Turns the release string into a number by dropping the dots. Results of two characters
        // or fewer get a trailing zero: 8.1.0 gives 810, 7.1 gives 71 then 710, 9 gives 90, and 10
        // gives 100.
        String parsedVersionName = versionName.replace(".", "");
        if (parsedVersionName.length() <= 2) {
            parsedVersionName = parsedVersionName + "0";
        }

        // A release string containing letters fails parseInt, so the method returns 0.
        try {
            versionCode = Integer.parseInt(parsedVersionName);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Get versionName from the local app manifests
     *
     * @param context the context use to find out the version name
     * @return version name from the app manifest
     */
    public static String getVersionName(Context context) {

        String versionName = null;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;

        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Get versionCode from the local app manifests
     *
     * @param context the context use to find out the version name
     * @return versionCode from the app manifest
     */
    public static int getVersionCode(Context context) {

        // Stays -1 when the app's own package cannot be found.
        int versionCode = -1;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pInfo.versionCode;
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;

    }

    /**
     * generate identity string for device based on android id, serial and user id
     */
    private static void generateDeviceId(Context context, String userId) {

        // Runs only while deviceId is null, so the first initialize call fixes the identity for
        // the life of the process.
        if (deviceId == null) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

            String serialCode = android.os.Build.SERIAL;

            /**
             * The version 3 UUID is derived directly from the bits of its name
             * parameter.
             */
            UUID uuidDevice = null;

            String stringDeviceId = "";


            Logger2.logMessage("androidId=", "" + androidId);
            Logger2.logMessage("deviceId=", "" + stringDeviceId);
            Logger2.logMessage("serialId=", "" + serialCode);
            try {
                // The same android id and serial always give the same UUID. A null android id or
                // serial is concatenated as the text null. With userId AbC the result ends in
                // /abc, and with a null userId it ends in a bare slash.
                uuidDevice = UUID.nameUUIDFromBytes((androidId + serialCode).getBytes("utf8"));
                deviceId = uuidDevice.toString() + "/" + (userId != null ? (userId).toLowerCase() : "");


            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }


    }

    public static Integer getTargetSdkVersion(Context context) {
        // Stays null if the package lookup fails. PermissionUtil treats that null like a target
        // below M.
        Integer targetSdkVersion = null;

        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            targetSdkVersion = pInfo.applicationInfo.targetSdkVersion;
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return targetSdkVersion;
    }

    /**
     * whether the gps or the network location provider is enabled
     */
    public static final boolean isLocationEnabled(Context context) {

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        final boolean gpsEnabled = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        final boolean networkEnabled = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // Returns true when either provider is switched on. It does not check whether a location
        // fix exists.
        return gpsEnabled || networkEnabled;
    }


    /**
     * show location settings page, falling back to the general settings page
     */
    public static void openLocationSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application context,
        // start the settings screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        }
        catch (ActivityNotFoundException e) {
            // The same intent is reused with the general settings action. A second failure is
            // swallowed, so the caller gets no sign that nothing opened.
            intent.setAction(Settings.ACTION_SETTINGS);
            try {
                context.startActivity(intent);
            }
            catch (Exception e1) {
            }
        }
    }

    /**
     * show Bluetooth settings page, falling back to the general settings page
     */
    public static void openBluetoothSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        }
        catch (ActivityNotFoundException e) {
            // Uses the same fallback as openLocationSettings, and a second failure is ignored in
            // the same way.
            intent.setAction(Settings.ACTION_SETTINGS);

            try {
                context.startActivity(intent);
            }
            catch (Exception e1) {
            }
        }
    }

    public static String getLocalizedString(Context context, Locale targetLocale, int id) {
        // Copies the configuration so setLocale leaves the caller's resources untouched. The
        // context built from it resolves the string in targetLocale for this one lookup.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(targetLocale);
        return context.createConfigurationContext(configuration).getString(id);
    }

    public static String getLocalizedFormattedString(Context context, Locale targetLocale, int id, Object... args) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(targetLocale);
        // The args fill the format placeholders of the string resource, as in getString with
        // format arguments.
        return context.createConfigurationContext(configuration).getString(id, args);
    }

    // The call sites use these names for isAppInForeground and releaseView.
    public static boolean isAppOnForeground(Context context) {
        // Delegates unchanged to isAppInForeground.
        return isAppInForeground(context);
    }

    /**
     * releaseViews, recycle and unbindViews each do exactly what releaseView does.
     */
    public static void releaseViews(View view) {
        releaseView(view);
    }

    public static void recycle(View view) {
        releaseView(view);
    }

    public static void unbindViews(View view) {
        releaseView(view);
    }
}
