// Stand-in for Google Cloud Messaging's topic subscriber (com.google.android.gms.gcm.GcmPubSub, not served): checks
// the topic name as the service would, then fails, as Play services can't be had here.
package com.google.android.gms.gcm;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.iid.InstanceID;

import java.io.IOException;
import java.util.regex.Pattern;

public class GcmPubSub {
    private static final Pattern TOPIC = Pattern.compile("/topics/[a-zA-Z0-9-_.~%]{1,900}");
    private static GcmPubSub instance;

    public static synchronized GcmPubSub getInstance(Context context) {
        if (instance == null) instance = new GcmPubSub();
        return instance;
    }

    public void subscribe(String token, String topic, Bundle extras) throws IOException {
        if (token == null || token.isEmpty()) throw new IllegalArgumentException("no token");
        if (topic == null || !TOPIC.matcher(topic).matches()) throw new IllegalArgumentException("bad topic " + topic);
        throw new IOException(InstanceID.ERROR_SERVICE_NOT_AVAILABLE);
    }
}
