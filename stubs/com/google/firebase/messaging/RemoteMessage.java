// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Cloud Messaging: push, a service that can't
// be had here). getFrom() is the sender ("from").
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.Map;

public class RemoteMessage {
    private final String from;
    private final Map<String, String> data;

    public RemoteMessage(String from, Map<String, String> data) {
        this.from = from;
        this.data = data == null ? Collections.<String, String>emptyMap() : data;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }
}
