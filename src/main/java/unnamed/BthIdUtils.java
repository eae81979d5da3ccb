package unnamed;

import com.ixbetia.z3a.common.util.SportType;

/**
 * Name under which a sensor set up for a sport is shown.
 */
public class BthIdUtils {
    /**
     * Null or NONE gives null. Locale.US keeps the lower-casing the same under any device locale.
     */
    public static String toDeviceId(SportType type) {
        if (type == null || type == SportType.NONE) {
            return null;
        }
        return type.name().toLowerCase(java.util.Locale.US);
    }
}
