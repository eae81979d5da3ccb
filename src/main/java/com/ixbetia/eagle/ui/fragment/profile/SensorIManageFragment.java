/*
 * Shows a help page of four images about accessing and managing a sensor, and sizes two of them
 * from the screen width. loadData sets the access and manage icon drawables. It then gives the
 * toggle and connected images full-width layout params whose heights keep fixed width-to-height
 * ratios. createView only inflates the layout.
 */
package com.ixbetia.eagle.ui.fragment.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.ixbetia.eagle.R;

import unnamed.DimensionConverter;
import unnamed.InflatingFragment;

public class SensorIManageFragment extends InflatingFragment{

    @InjectView(R.id.iv_manager_sensor_access)
    ImageView accessIv;
    @InjectView(R.id.iv_manager_sensor_manage)
    ImageView manageIv;
    @InjectView(R.id.iv_blue_toggle)
    ImageView mIvBlueToggle;
    @InjectView(R.id.iv_sensor_connected)
    ImageView mIvSensorConnected;

    @Override
    protected void loadData() {
        accessIv.setImageResource(R.drawable.help_tapsensor1icon_c77);
        manageIv.setImageResource(R.drawable.help_tapsensor1magicon_c99);

        // heights are scaled from the screen width to keep the images' proportions
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(DimensionConverter.getInstance().getScreenWidth(getActivity())/958f * 132 + 0.5f));
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, on a screen
        // 1080 px wide: 1080/958*132 + 0.5 ≈ 149.3, so the height is 149 px. The toggle also gets
        // a 40 dp top margin converted to pixels.
        params.topMargin = DimensionConverter.dpToPx(getActivity(), 40f);
        mIvBlueToggle.setLayoutParams(params);

        // A new params object is used so the toggle's margin does not carry over. The connected
        // image uses a 960:180 ratio and has no margin, so at 1080 px wide, 1080/960*180 + 0.5 =
        // 203 px.
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(DimensionConverter.getInstance().getScreenWidth(getActivity())/960f * 180 + 0.5f));
        mIvSensorConnected.setLayoutParams(params);
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_sensori_manage, null);
    }
}
