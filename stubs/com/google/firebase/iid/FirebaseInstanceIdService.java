// Stand-in for com.google.firebase.iid.FirebaseInstanceIdService (Firebase instance id: push registration, a
// service that can't be had here). No token ever changes, so onTokenRefresh runs only when called.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
