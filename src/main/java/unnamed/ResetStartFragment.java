/*
 * Shows the first reset-sensor screen: onCreateView inflates the layout and finds the image, and
 * onActivityCreated then fills that image with the start icon from ResourceUtil.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixbetia.ResourceUtil;
import com.ixbetia.ble.R;

public class ResetStartFragment extends LoggingFragment {

    private ImageView resetImageView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.fragment_reset_sensor_start, null);
        resetImageView = ((ImageView) layout.findViewById(R.id.reset_sensor_img));
        return layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so resetImageView is already found when the icon is applied.
        resetImageView.setImageResource(ResourceUtil.getInstance().getStartIcon());
    }
}
