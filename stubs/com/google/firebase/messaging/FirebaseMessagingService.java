// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud Messaging: push, a service
// that can't be had here). No push arrives; a message can still be handed in through onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
