/*
 * Returns the speed unit label for the user's unit setting from a lazily created singleton.
 */
package unnamed;

import com.ixbetia.ble.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.util.UserManager;

public class SpeedUnit {

    public static SpeedUnit instance;

    public static SpeedUnit getInstance() {
        if (instance == null) {
            instance = new SpeedUnit();
        }
        return instance;
    }

    /**
     * IMPERIAL gives the mph string; any other unit setting gives kph.
     */
    public String getSpeedUnitLabel() {
        String label;
        label = UserManager.getInstance().getUnitSettings().unit == UserManager.UNIT.IMPERIAL
                ? ZeppApplication.getContext().getString(R.string.str_common_mph)
                : ZeppApplication.getContext().getString(R.string.str_unit_kph);
        return label;
    }
}
