/*
 * Fills the base reset screen for the X-axis step: after the base setup it sets the zero-X icon
 * and the reset-X text, and starts no animation.
 */
package unnamed;

import android.os.Bundle;

import com.ixbetia.ResourceUtil;
import com.ixbetia.ble.R;

public class ResetXAxisFragment extends ResetSensorFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        sensorView.setBackgroundResource(ResourceUtil.getInstance().getXZeroIcon());
        introText.setText(R.string.str_common_resetx_des);
    }

}
