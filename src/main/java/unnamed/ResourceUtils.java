/*
 * Looks up a string resource through the application context.
 */
package unnamed;

import com.ixbetia.z3a.common.ZPApplication;

public class ResourceUtils {

    public static String getResourceString(int resId) {
        return ZPApplication.getAppContext().getString(resId);
    }
}
