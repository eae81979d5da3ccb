/*
 * First page of the sensor guides. It fills the shared sensor-message layout with the
 * turn-on-sensor icon from ResourceUtil and the prepare-device description, and keeps no state.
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
 * First step of the sensor guides: turn the sensor on.
 */
public class PrepareDeviceFragment extends LoggingFragment {

    public static PrepareDeviceFragment newInstance() {
        return new PrepareDeviceFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here; the fragment manager adds the returned view to the
        // container.
        View layout = inflater.inflate(R.layout.fragment_sensor_message, container, false);
        ((ImageView) layout.findViewById(R.id.iv_sensor_message)).setImageResource(ResourceUtil.getInstance().getTurnOnSensorIcon());
        ((TextView) layout.findViewById(R.id.tv_sensor_message)).setText(R.string.str_prepare_device_des);
        return layout;
    }
}
