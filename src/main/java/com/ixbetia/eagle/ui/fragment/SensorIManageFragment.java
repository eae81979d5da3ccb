/*
 * Shows the sensor management help page with four pictures. initViews sets two of them from
 * drawables and sizes the other two from the screen width. Each sized picture gets full width and
 * a height scaled from a fixed reference size, and the first also gets a 40 dp top margin.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.ixbetia.eagle.R;

import unnamed.BaseFragment;
import unnamed.DensityUtils;

public class SensorIManageFragment extends BaseFragment {

    @InjectView(R.id.iv_access_sensor)
    ImageView accessIv;
    @InjectView(R.id.iv_manager_sensor)
    ImageView manageIv;
    @InjectView(R.id.iv_blue_toggle)
    ImageView mIvBlueToggle;
    @InjectView(R.id.iv_sensor_connected)
    ImageView mIvSensorConnected;

    @Override
    protected void initViews() {
        // These two keep the size the layout gives them; only their drawables are set.
        accessIv.setImageResource(R.drawable.pic_access_postimage);
        manageIv.setImageResource(R.drawable.pic_more_info_postimage);

        // image heights follow the screen width, keeping the pictures' aspect ratio
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (DensityUtils.getInstance().getScreenWidth(getActivity()) / 958.0f * 132.0f + 0.5f));
        // Height example for a 1080 px wide screen: 1080 / 958 * 132 is about 148.8, plus 0.5 is
        // 149.3, and the int cast truncates that to 149, so the + 0.5 rounds to the nearest pixel.
        // The cast cannot fail because the object was built as LinearLayout.LayoutParams.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) layoutParams;
        // topMargin is in pixels, so the 40 dp are converted using the device's density first.
        param.topMargin = DensityUtils.dpToPx(getActivity(), 40.0f);
        mIvBlueToggle.setLayoutParams(param);
        // Same rounding with a 960 to 180 ratio: a 1080 px screen gives 1080 / 960 * 180 = 202.5,
        // plus 0.5 is 203.
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (DensityUtils.getInstance().getScreenWidth(getActivity()) / 960.0f * 180.0f + 0.5f));
        // A fresh LinearLayout.LayoutParams has zero margins, so this picture gets no top margin.
        mIvSensorConnected.setLayoutParams(layoutParams);
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.view_sensor_i_help_manage, null);
    }
}
