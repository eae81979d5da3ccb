// Stand-in for Google Play services' instance id (com.google.android.gms.iid.InstanceID, not served): push tokens
// come from Play services, which can't be had here, so getToken fails the way it does on a device without them.
package com.google.android.gms.iid;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;

public class InstanceID {
    public static final String ERROR_SERVICE_NOT_AVAILABLE = "SERVICE_NOT_AVAILABLE";

    private static InstanceID instance;

    public static synchronized InstanceID getInstance(Context context) {
        if (instance == null) instance = new InstanceID();
        return instance;
    }

    public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        if (authorizedEntity == null || authorizedEntity.isEmpty() || scope == null || scope.isEmpty()) {
            throw new IllegalArgumentException("sender id and scope are needed");
        }
        throw new IOException(ERROR_SERVICE_NOT_AVAILABLE);
    }
}
