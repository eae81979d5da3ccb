/*
 * Fragment for the sensor reset screen. It inflates its layout and keeps references to the sensor
 * view and intro text for subclasses, and it can start the sensor view's background as a one-shot
 * frame animation.
 */
package unnamed;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbetia.ble.R;

public class ResetSensorFragment extends LoggingFragment {
    protected View sensorView;
    protected TextView introText;
    private AnimationDrawable animation;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle
            savedInstanceState) {
        // The layout is inflated with a null parent, so the root layout parameters from the XML
        // are not applied.
        View tmpView = inflater.inflate(R.layout.fragment_reset_sensor_xyz, null);
        sensorView = tmpView.findViewById(R.id.reset_sensor_view);
        introText = (TextView) tmpView.findViewById(R.id.reset_introduce_txt);
        return tmpView;
    }

    protected void startAnimation() {
        // onCreateView must have run first, and the view's background must be an
        // AnimationDrawable; otherwise this throws.
        animation = (AnimationDrawable) sensorView.getBackground();
        animation.setOneShot(true);
        animation.start();
    }
}
