package com.ixbetia.eagle.gcm;

import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyInstanceIDListenerService extends FirebaseInstanceIdService {

    /**
     * Called if InstanceID token is updated. This may occur if the security of
     * the previous token had been compromised. Note that this is called when
     * the InstanceID token is initially generated so this is where
     * you would retrieve the token.
     */
    @Override
    public void onTokenRefresh() {
        // Registration runs in the IntentService on a worker thread, so network work stays off
        // this callback's thread.
        Intent intent = new Intent(this, RegistrationIntentService.class);
        startService(intent);
    }

}
