/*
 * Registers the device for push messages on a background intent. onHandleIntent gets a token,
 * saves it, sends it to the server, subscribes to the topics and records the result in the
 * sentTokenToServer preference. It then broadcasts registrationComplete whether or not it
 * succeeded. sendRegistrationToServer gets a second token, the registration id, and posts both on
 * an io thread. The reply arrives on the main thread, where an error resets sentTokenToServer and
 * an HTTP 200 status turns push on.
 */
package com.ixbetia.eagle.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.iid.InstanceID;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.net.request.GCMPushRequest;
import com.ixbetia.eagle.net.response.BaseResponse;

import java.io.IOException;

import javax.net.ssl.HttpsURLConnection;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.AppPreferences;
import unnamed.InstanceIdClient;
import unnamed.Logger2;
import unnamed.LogUploader;
import unnamed.SportResources;
import unnamed.ZeppApiService;

public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";
    private static final String[] TOPICS = {"global"};
    InstanceIdClient instanceId;
    /**
     * Read from the application context when the service is created; it comes from a different
     * resource than the sender id used in onHandleIntent.
     */
    private String senderId = ZeppApplication.getContext().getString(R.string.gcm_sender_id);

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(this);
        try {
            InstanceID instanceID = InstanceID.getInstance(this);
            // This call blocks, which is fine because IntentService runs onHandleIntent on a
            // worker thread; if it throws, no push token is saved.
            String token = instanceID.getToken(getString(R.string.gcm_defaultSenderId),
                    "GCM", null);
						Log.i(TAG, "GCM Registration Token received");

						AppPreferences.getInstance().setPushToken(token);
            // This returns once the request is subscribed, not when the server answers. The true
            // flag below is therefore written first, and a later onError can set it back to false.
            sendRegistrationToServer(token);
						// Subscribe to topic channels
            subscribeTopics(token);

            // Remember whether the token registration went through
            sharedPreferences.edit().putBoolean("sentTokenToServer", true).apply();
        } catch (Exception e) {
            // Catches a failed token fetch or a failed topic subscription alike; steps after the
            // failing one are skipped.
            Log.d(TAG, "Failed to complete token refresh", e);
            sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();
        }
        // Notify that registration has completed.
        Intent registrationComplete = new Intent("registrationComplete");
        // Sent after both success and failure, so listeners must read sentTokenToServer to tell
        // which happened.
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    /**
     * Registers the push token and the registration id with the server.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
	    final String packageName = SportResources.getPackageName();
	    // Starts empty, so if the lookup fails an empty id is still saved and sent.
	    String registrationId = "";
			try {
				// Created lazily and reused for later calls on this service instance.
				if (instanceId == null)
					instanceId = InstanceIdClient.getInstance(this);
				registrationId = instanceId.getToken(senderId);

				Logger2.log(TAG, "Device registered, packageName = " + packageName);

			} catch (Exception e) {
				e.printStackTrace();
			}

		    AppPreferences.getInstance().setPushRegisterId(registrationId);

			String device_id = DBManager.getInstance().getDeviceId();

			((ZeppApiService) LogUploader.getInstance().getService()).registerAndroidRegistrationId(new GCMPushRequest(token, registrationId, packageName, device_id))
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Subscriber<BaseResponse>() {
						@Override
						public void onCompleted() {

						}

						@Override
						public void onError(Throwable e) {
							Logger2.log(TAG, "register_android_registration_id register error");
							// Uses the application context because this callback can run after the
							// IntentService has stopped itself.
							PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
									.putBoolean("sentTokenToServer", false).apply();
						}

						@Override
						public void onNext(BaseResponse baseResponse) {
							onRegisterResponse(baseResponse);
						}
					});
		}

		private void onRegisterResponse(BaseResponse baseResponse) {
			// Only a non-null reply with status 200 turns push on; any other reply leaves the
			// setting unchanged.
			if (baseResponse != null && baseResponse.getStatus() == HttpsURLConnection.HTTP_OK) {
				AppPreferences.getInstance().setPushEnabled(true);
			}
		}


		/**
     * Subscribe to any GCM topics of interest, as defined by the TOPICS constant.
     *
     * @throws IOException if unable to reach the GCM PubSub service
     */
    private void subscribeTopics(String token) throws IOException {
        GcmPubSub pubSub = GcmPubSub.getInstance(this);
        for (String topic : TOPICS) {
            // The "/topics/" prefix matches the prefix that MyGcmListenerService checks on
            // incoming messages.
            pubSub.subscribe(token, "/topics/" + topic, null);
        }
    }

}
