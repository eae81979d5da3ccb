/*
 * Maps a device id string to a SportType, and a SportType to its localized display name from the
 * app's string resources.
 */
package unnamed;

import com.ixbetia.z3a.common.R;
import com.ixbetia.z3a.common.ZPApplication;
import com.ixbetia.z3a.common.util.SportType;

public class DeviceIdUtils {

    /**
     * Set by the first parseSportType call and returned by every later call, whatever id is
     * passed.
     */
    private static SportType cachedSportType = null;

    public static SportType parseSportType(String deviceId) {
        if(cachedSportType != null) {
            return cachedSportType;
        }

        // Case-insensitive match, e.g. "GOLF" gives GOLF; null or any other text gives NONE.
        if ("Baseball".equalsIgnoreCase(deviceId)) {
            cachedSportType = SportType.BASEBALL;
        } else if ("Golf".equalsIgnoreCase(deviceId)) {
            cachedSportType = SportType.GOLF;
        } else if ("Tennis".equalsIgnoreCase(deviceId)) {
            cachedSportType = SportType.TENNIS;
        } else if ("Soccer".equalsIgnoreCase(deviceId)) {
            cachedSportType = SportType.SOCCER;
        } else if ("Basketball".equalsIgnoreCase(deviceId)) {
            cachedSportType = SportType.BASKETBALL;
        } else {
            cachedSportType = SportType.NONE;
        }

        return cachedSportType;
    }

    public static String getSportName(SportType sportType) {
        int nameRes = -1;

        if (sportType == SportType.BASEBALL) {
            nameRes = R.string.str_common_baseball;
        } else if (sportType == SportType.GOLF) {
            nameRes = R.string.str_golf;
        } else if (sportType == SportType.TENNIS) {
            nameRes = R.string.str_tennis;
        } else if (sportType == SportType.BASKETBALL) {
            nameRes = R.string.str_basketball;
        } else if (sportType == SportType.SOCCER) {
            nameRes = R.string.str_soccer;
        }

        // NONE or any unmatched type gives null instead of a name.
        return (nameRes == -1) ? null : ZPApplication.getAppContext().getString(nameRes);
    }
}
