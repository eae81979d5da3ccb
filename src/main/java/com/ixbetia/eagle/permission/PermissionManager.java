/*
 * Singleton that checks Android runtime permissions through PermissionRequester and requests the
 * missing ones. requestPermissions first filters out granted permissions. If none are missing it
 * calls onAllGranted at once. Otherwise it subscribes to the request and handles each emitted
 * Permission: a registered resultListener takes every result, and without one, a denied storage,
 * camera, microphone or location permission brings up a dialog offering app settings. When the
 * request stream completes, every originally asked permission is checked again, and onAllGranted
 * fires only if all are granted. locationPermissionType is state shared across calls and decides
 * how a location denial is reported.
 */
package com.ixbetia.eagle.permission;

import android.Manifest;
import android.content.Context;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

import unnamed.ActivityLauncher;
import unnamed.ConfirmDialog;
import unnamed.MessageDialogs;
import unnamed.Permission;
import unnamed.PermissionRequester;

public class PermissionManager {

    /**
     * When non-null it receives every result, and the built-in dialogs and toast are skipped
     * entirely.
     */
    private PermissionResultListener resultListener;

    /**
     * Lives on the singleton, so it persists between requests. After a non-SENSOR denial it is
     * reset to SENSOR, so any other value applies to one denial only.
     */
    private LocationPermissionType locationPermissionType = LocationPermissionType.SENSOR;

    public interface PermissionResultListener {
        public void onPermissionResult(Permission permission);
    }

    public interface PermissionGrantCallback {
        void onAllGranted();
    }

    public enum LocationPermissionType {
        SENSOR,
        COURSE
    }

    /**
     * The context is ignored and the same instance is always returned.
     */
    public static PermissionManager getInstance(Context context) {
        return PermissionManagerHolder.INSTANCE;
    }

    /**
     * The holder is initialized by the JVM on first access to INSTANCE, which makes creation lazy
     * and happen once even across threads.
     */
    static final class PermissionManagerHolder {
        public static final PermissionManager INSTANCE = new PermissionManager();

        private PermissionManagerHolder() {
        }
    }

    public void requestPermissions(final Context context, final String title, final String message,
            final PermissionGrantCallback grantCallback, final ConfirmDialog.PermissionCallback callback, final String... permissions) {
        // Only permissions not yet granted are requested. For example, asking for CAMERA and
        // RECORD_AUDIO with CAMERA already granted requests just RECORD_AUDIO.
        List<String> deniedPermissions = new ArrayList<>();

        for (int i = 0; i < permissions.length; i++) {
            if (!PermissionRequester.getInstance(context).isGranted(permissions[i])) {
                deniedPermissions.add(permissions[i]);
            }
        }

        // Nothing left to request, including an empty permissions argument: the grant callback
        // runs synchronously and no subscription is made.
        if (deniedPermissions.size() == 0) {
            if (grantCallback != null) {
                grantCallback.onAllGranted();
            }
            return;
        }

        // request takes an array, so the list is copied into one of matching size.
        final String[] deniedArray = new String[deniedPermissions.size()];
        for (int i = 0; i < deniedArray.length; i++) {
            deniedArray[i] = deniedPermissions.get(i);
        }

        // Three handlers are attached: per-permission results, errors, and completion, which does
        // the final all-granted check.
        PermissionRequester.getInstance(context).request(deniedArray)
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        handleResult(permission);
                    }

                    // Null results are ignored. Granted results trigger nothing here, because the
                    // completion handler covers the all-granted case.
                    public void handleResult(Permission permission) {
                        if (permission != null) {
                            if (resultListener != null) {
                                resultListener.onPermissionResult(permission);
                            } else {
                                if (!permission.granted) {
                                    // Denied storage: dialog with upper-cased Cancel and
                                    // go-to-settings labels. Settings opens the app's system
                                    // settings before notifying the caller's callback.
                                    if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        ConfirmDialog.showConfirmDialog(context, title, message,
                                                ZeppApplication.getContext().getString(R.string.s_cancel).toUpperCase(),
                                                ZeppApplication.getContext().getString(R.string.str_grant_go_setting).toUpperCase(),
                                                new ConfirmDialog.PermissionCallback() {
                                                    @Override
                                                    public void onCancelClicked() {
                                                        if (callback != null) {
                                                            callback.onCancelClicked();
                                                        }
                                                    }

                                                    @Override
                                                    public void onSettingsClicked() {
                                                        ActivityLauncher.openAppSettings(context);
                                                        if (callback != null) {
                                                            callback.onSettingsClicked();
                                                        }
                                                    }
                                                });
                                    } else if (permission.name.equals(Manifest.permission.CAMERA)
                                            || permission.name.equals(Manifest.permission.RECORD_AUDIO)) {
                                        ConfirmDialog.showConfirmDialog(context, title, message,
                                                ZeppApplication.getContext().getString(R.string.s_cancel).toUpperCase(),
                                                ZeppApplication.getContext().getString(R.string.str_grant_go_setting).toUpperCase(),
                                                new ConfirmDialog.PermissionCallback() {
                                                    @Override
                                                    public void onCancelClicked() {
                                                        if (callback != null) {
                                                            callback.onCancelClicked();
                                                        }
                                                    }

                                                    @Override
                                                    public void onSettingsClicked() {
                                                        ActivityLauncher.openAppSettings(context);
                                                        if (callback != null) {
                                                            callback.onSettingsClicked();
                                                        }
                                                    }
                                                });

                                    } else if (permission.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)
                                            || permission.name.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                        // Location denial shows the settings dialog only for
                                        // SENSOR. For any other type a warning toast is shown
                                        // instead, and the type is set back to SENSOR. Denials of
                                        // permissions not listed in these branches produce no
                                        // feedback.
                                        if (locationPermissionType == LocationPermissionType.SENSOR) {
                                            ConfirmDialog.showConfirmDialog(context, title, message,
                                                    ZeppApplication.getContext().getString(R.string.s_cancel).toUpperCase(),
                                                    ZeppApplication.getContext().getString(R.string.str_grant_go_setting).toUpperCase(),
                                                    new ConfirmDialog.PermissionCallback() {
                                                        @Override
                                                        public void onCancelClicked() {
                                                            if (callback != null) {
                                                                callback.onCancelClicked();
                                                            }
                                                        }

                                                        @Override
                                                        public void onSettingsClicked() {
                                                            ActivityLauncher.openAppSettings(context);
                                                            if (callback != null) {
                                                                callback.onSettingsClicked();
                                                            }
                                                        }
                                                    });
                                            ConfirmDialog.setDuration(4);
                                        } else {
                                            MessageDialogs.showIconTextToast(context, R.drawable.toast_warning, R.string.str_location_alert);
                                            locationPermissionType = LocationPermissionType.SENSOR;
                                        }
                                    }
                                }
                            }
                        }
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    // Errors are only printed. No callback is invoked, and the completion check
                    // below does not run for an errored stream.
                    public void handleError(Throwable th) {
                        th.printStackTrace();
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        // Rechecks the full original list, not just the denied ones. It stops at
                        // the first missing permission, and onAllGranted fires only when the last
                        // index is reached while granted. For example, with [CAMERA, RECORD_AUDIO]
                        // and audio denied, i=0 continues, i=1 breaks, and no callback runs.
                        for (int i = 0; i < permissions.length; i++) {
                            if (PermissionRequester.getInstance(context).isGranted(permissions[i])) {
                                if (i == permissions.length - 1) {
                                    if (grantCallback != null) {
                                        grantCallback.onAllGranted();
                                    }
                                } else {
                                    continue;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                });
    }

    // 判断权限的接口
    public boolean hasPermissions(Context context, String... permissions){
        // Returns false at the first permission not granted. An empty argument list returns true.
        for (int i = 0; i < permissions.length; i++) {
            if (!PermissionRequester.getInstance(context).isGranted(permissions[i])) {
                return false;
            }
        }
        return true;
    }

}
