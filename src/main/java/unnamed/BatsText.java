/*
 * Builds localized bats and swings text from app string resources, and picks the no-sensor help
 * URL by the current user's primary sport.
 */
package unnamed;

import com.ixbetia.ble.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.util.UserManager;

public class BatsText {

    public static String formatSwingsBats(int sessionSwings, int sessionNumBats) {
        return ZeppApplication.getContext().getString(R.string.s_swings_bats, sessionSwings, sessionNumBats);
    }

    public static String getBatsLabel() {
        return ZeppApplication.getContext().getString(R.string.str_common_bats);
    }

    /**
     * A primary sport of 2 selects dont_have_sensor_url; every other value, 0 included, selects
     * the softball resource. A current user must exist, since it is dereferenced directly.
     */
    public static String getNoSensorUrl(){
        int primarySport = UserManager.getInstance().getCurrentUser().getPrimary_sport();
        if(primarySport == 2){
            return ZeppApplication.getContext().getString(com.ixbetia.eagle.R.string.dont_have_sensor_url);
        }else{
            return ZeppApplication.getContext().getString(com.ixbetia.eagle.R.string.dont_have_sensor_softball_url);
        }
    }
}
