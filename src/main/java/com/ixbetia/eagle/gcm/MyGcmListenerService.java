package com.ixbetia.eagle.gcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyGcmListenerService  extends FirebaseMessagingService {

    /**
     * Mutable static shared by every instance; not synchronized.
     */
    public static int notificationId = 1;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        // This can be null for some messages.
        String from = message.getFrom();

        if (from != null && from.startsWith("/topics/")) {
            // message received from some topic.
        }
    }

}
