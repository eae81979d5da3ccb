/*
 * Inflates the final reset-sensor screen and keeps references to its image and intro text; this
 * class sets nothing on either view.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbetia.ble.R;

public class ResetDoneFragment extends LoggingFragment {

    private ImageView resetImageView;
    private TextView introTextView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so the container is not used for the root's layout.
        View layout = inflater.inflate(R.layout.fragment_reset_sensor_end, null);
        resetImageView = ((ImageView) layout.findViewById(R.id.reset_sensor_img));
        introTextView = ((TextView) layout.findViewById(R.id.reset_introduce_txt));
        return layout;
    }

}
