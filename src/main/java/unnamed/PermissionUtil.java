/*
 * Reports whether a permission is granted, treating every device below Android M as granting all
 * permissions.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.PermissionChecker;

public class PermissionUtil {
    public static boolean hasPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Integer targetSdkVersion = AppVersionInfo.getTargetSdkVersion(context);
            // Apps that target M or later use the platform check. A null or older target falls
            // back to the support library's PermissionChecker.
            if (targetSdkVersion != null && targetSdkVersion >= Build.VERSION_CODES.M) {
                return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            } else {
                return PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            }
        }
        return true;
    }
}
