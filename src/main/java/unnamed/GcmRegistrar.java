/*
 * Handles push registration: registerIfNeeded starts RegistrationIntentService only when the
 * push-enabled preference is off, the registered flag is unset and Google Play Services are
 * available. When they are not, checkPlayServices either shows a resolution dialog or turns the
 * preference on, and both outcomes make later calls return early. unregister turns the preference
 * off first, then asks the server through ZeppApiService to drop the stored token, clearing the
 * local token and register id only when the response reports status 200.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.GoogleApiAvailability;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.gcm.RegistrationIntentService;
import com.ixbetia.eagle.net.request.GCMPushRequest;
import com.ixbetia.eagle.net.response.BaseResponse;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class GcmRegistrar {

    /**
     * Taken from the runtime class, so log lines carry the concrete subclass name.
     */
    private String logTag = getClass().getSimpleName();
    /**
     * Set when the resolution dialog is cancelled; it only guards this instance, unlike the
     * push-enabled preference.
     */
    public boolean registered;

    /**
     * Starts the registration service unless it was already handled or
     * Google Play Services are not available on the device.
     */
    public void registerIfNeeded(Context context) {

        // Already handled?
        if (AppPreferences.getInstance().isPushEnabled() || registered){
            return;
        }

        // Are google services available?
        if (!checkPlayServices(context)) {
            return;
        }

        // Reached only when the preference is off, registered is false and the services check
        // passed.
        Intent intent = new Intent(context, RegistrationIntentService.class);
        context.startService(intent);

    }

    /**
     * Check the device to make sure it has the Google Play Services APK. If
     * it doesn't and the error can be resolved, display an error dialog.
     */
    private boolean checkPlayServices(final Context context) {
        boolean result = false;

        final GoogleApiAvailability availability = GoogleApiAvailability.getInstance();

        int resultCode = availability.isGooglePlayServicesAvailable(context);

        // 0 means the services are available
        if (resultCode == 0) {
            result = true;
        } else {
            if (availability.isUserResolvableError(resultCode)) {
                // The cast requires context to be an Activity on this path; any other context
                // throws ClassCastException before a dialog appears, and this branch still returns
                // false, so registration waits for a later call.
                Dialog playErrorDialog = availability.getErrorDialog((Activity) context, resultCode,
                        9000, new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                // Availability is checked again once the dialog is dismissed; only
                                // a result of 1 turns the preference on, while registered is set
                                // either way.
                                int gmsAvailable = availability.isGooglePlayServicesAvailable(context);
                                if (gmsAvailable == 1) {
                                    AppPreferences.getInstance().setPushEnabled(true);
                                }
                                registered = true;
                            }
                        }
                );
                playErrorDialog.show();
            } else {
                Log.i(logTag, "This device is not supported.");
                // Turning the preference on makes registerIfNeeded return early from then on,
                // until unregister turns it off.
                AppPreferences.getInstance().setPushEnabled(true);
            }
        }

        return result;
    }

    /**
     * Asks the server to unregister the stored push token.
     */
    public void unregister() {

        // Done before the request, so the preference is off whatever the server answers.
        AppPreferences.getInstance().setPushEnabled(false);

        // Server-side unregistration
        String identifier = DBManager.getInstance().getDeviceId();

        String packageName = ZeppApplication.getContext().getPackageName();
        // The cast requires LogUploader's service to be a ZeppApiService, the same cast
        // ProviderModule makes.
        ZeppApiService service = (ZeppApiService) LogUploader.getInstance().getService();
        String pushToken = AppPreferences.getInstance().getPushToken();
        Logger2.log("RegIntentService", "gcmPushToken : " + pushToken + " , resgisterID : "+AppPreferences.getInstance().getPushRegisterId());
        // The request runs on the io scheduler and the subscriber's callbacks run on the Android
        // main thread.
        service.unregisterAndroidRegistrationId(
                new GCMPushRequest(pushToken, AppPreferences.getInstance().getPushRegisterId(), packageName, identifier))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the token and register id stay stored while the preference is
                        // already off.
                        Logger2.log(logTag, "unregister_android_registration_id unregister error");
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // Stored token and id are cleared only after the server accepted the request
                        if (response != null && response.getStatus() == 200) {
                            // A null response or any other status leaves both stored values in
                            // place.
                            AppPreferences.getInstance().setPushToken("");
                            AppPreferences.getInstance().setPushRegisterId("");
                        }
                    }
                });

    }

}
