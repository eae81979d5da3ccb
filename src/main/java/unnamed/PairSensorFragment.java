/*
 * Second page of the sensor guide. It fills the shared sensor-message layout with the
 * turn-on-sensor icon from ResourceUtil and the pairing description, and keeps no state.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbetia.ResourceUtil;
import com.ixbetia.ble.R;

/**
 * Second step of the sensor guide: pair the sensor in the Bluetooth settings.
 */
public class PairSensorFragment extends LoggingFragment {

    public static PairSensorFragment newInstance() {
        return new PairSensorFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is left unattached (attachToRoot false) because the fragment manager attaches
        // the returned view.
        View layout = inflater.inflate(R.layout.fragment_sensor_message, container, false);
        ((ImageView) layout.findViewById(R.id.iv_sensor_message)).setImageResource(ResourceUtil.getInstance().getTurnOnSensorIcon());
        ((TextView) layout.findViewById(R.id.tv_sensor_message)).setText(R.string.str_pair_sensor_des);
        return layout;
    }
}
