/*
 * Shows the shared sensor-message layout with the no-sensor icon and the not-found text. A scan
 * through SensorConnectManager runs only while the fragment is resumed: onResume starts it and
 * onPause stops it. Leaving the screen or sending the app to the background therefore ends the
 * scan.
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
 * Sensor list with no sensor known or found yet: says so while the scan looks for one.
 */
public class NoSensorFragment extends LoggingFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_sensor_message, container, false);
        ((ImageView) layout.findViewById(R.id.iv_sensor_message)).setImageResource(ResourceUtil.getInstance().getNoSensorConnectedIcon());
        ((TextView) layout.findViewById(R.id.tv_sensor_message)).setText(R.string.str_no_sensor_found);
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The scan starts after the super call and is paired with the stop in onPause, so each
        // resume starts exactly one scan.
        SensorConnectManager.getInstance().startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        // This stop matches the start in onResume.
        SensorConnectManager.getInstance().stopScan();
    }
}
