/*
 * Fills the base reset screen for the flip-to-Z step: after the base setup it sets the Y-to-Z icon
 * and the flip text, then starts the inherited animation.
 */
package unnamed;

import android.os.Bundle;

import com.ixbetia.ResourceUtil;
import com.ixbetia.ble.R;

public class ResetZAxisFragment extends ResetSensorFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sensorView.setBackgroundResource(ResourceUtil.getInstance().getResetSensorYToZIcon());
        introText.setText(R.string.s_flip_the_sensor_as_shown_then);
        startAnimation();
    }
}
