package unnamed;

import android.content.Context;

/**
 * The video player's device helpers: the network check of NetworkUtil, the dp conversion of
 * DimensionConverter, and the height of the system status bar.
 */
public class DeviceUtils {

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtil.isNetworkAvailable(context);
    }

    /**
     * Widens DimensionConverter's rounded int, so the result is always a whole number.
     */
    public static float dpToPx(Context context, float dp) {
        return DimensionConverter.dpToPx(context, dp);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks the dimension up by name in the platform's own resources; getIdentifier returns 0
        // when the name is not found, hence the check.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
