/*
 * Shows the sensor management screen by inflating fragment_sensorii_manage without a parent;
 * loadData does nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.ixbetia.eagle.R;

public class SensorManageFragment extends InflatingFragment {
    @Override
    protected void loadData() {

    }

    @Override
    protected View createView(LayoutInflater mInflater) {
        return mInflater.inflate(R.layout.fragment_sensorii_manage, null);
    }
}
