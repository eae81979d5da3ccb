// Stand-in for Google Cloud Messaging's registration client (com.google.android.gms.gcm.GoogleCloudMessaging,
// not served; named unnamed.InstanceIdClient in the code): registration needs Play services, which can't be had
// here, so getToken fails the way it does on a device without them.
package unnamed;

import android.content.Context;

import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

public class InstanceIdClient {
    private static InstanceIdClient instance;

    public static synchronized InstanceIdClient getInstance(Context context) {
        if (instance == null) instance = new InstanceIdClient();
        return instance;
    }

    public String getToken(String senderId) throws IOException {
        if (senderId == null || senderId.isEmpty()) {
            throw new IllegalArgumentException("no sender id");
        }
        throw new IOException(InstanceID.ERROR_SERVICE_NOT_AVAILABLE);
    }
}
