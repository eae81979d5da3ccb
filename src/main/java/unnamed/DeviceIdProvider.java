package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * The id is cached in a static field after the first call. Later calls ignore both context and
 * extra.
 */
public class DeviceIdProvider {

  private final static String TAG = DeviceIdProvider.class.getSimpleName();
  private static String cachedDeviceId = null;

  /**
   * @param context Context: used to obtain android secure id
   * @param extra String: what value to add to generated id
   * @return String UUID of device
   */
  public static String getDeviceId(Context context, String extra) {
    if (cachedDeviceId != null) {
      return cachedDeviceId;
    }
    String androidSecureId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    String tm = "";
    String serial = Build.SERIAL;

    Logger.log("androidId=", "" + androidSecureId);
    Logger.log("deviceId=", "" + tm);
    Logger.log("serialId=", "" + serial);

    // Combine ANDROID_ID and the serial number.
    String longId = androidSecureId + serial;

    try {
      // Name-based (MD5, version 3) UUID, so the same inputs always give the same id.
      cachedDeviceId = UUID.nameUUIDFromBytes(longId.getBytes("utf8")).toString();

      // Example: extra "ABC" yields "<uuid>/abc". A null extra yields "<uuid>/".
      cachedDeviceId += "/" + ((extra != null) ? extra.toLowerCase() : "");

    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }

    return cachedDeviceId;
  }

}
