/*
 * Shows a static help page that asks the user to start calibration. createView inflates the
 * layout, and loadData puts a calibration button image, a title and a description into the three
 * injected views. The fragment keeps no state beyond those views, and all of the page content is
 * set in code rather than in the layout.
 */
package com.ixbetia.eagle.ui.fragment.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.ixbetia.eagle.R;

import unnamed.InflatingFragment;

public class SensorIIHelp6Fragment extends InflatingFragment{

    @InjectView(R.id.iv_manager_sensor_manage)
    ImageView mIvManagerSensor;
    @InjectView(R.id.tv_manage_sensor_title)
    TextView mTvSensorTitle;
    @InjectView(R.id.tv_manage_sensor_content)
    TextView mTvSensorContent;

    @Override
    protected View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_sensoriihelp6, null);
    }

    @Override
    protected void loadData() {
        mIvManagerSensor.setImageResource(R.drawable.help_tapcalibrationbutton_c65);
        mTvSensorTitle.setText(R.string.str_common_start_calibration);
        mTvSensorContent.setText(R.string.str_common_start_calibration_des);
    }
}
