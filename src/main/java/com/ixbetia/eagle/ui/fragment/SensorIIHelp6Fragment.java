/*
 * Shows a static manage-sensor help page: one picture with a title and body text. initViews sets
 * them from fixed resources on views bound by SensorIIHelp6Fragment$$ViewInjector.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.ixbetia.eagle.R;

import unnamed.BaseFragment;

public class SensorIIHelp6Fragment extends BaseFragment {

    @InjectView(R.id.iv_manager_sensor)
    ImageView mIvManagerSensor;
    @InjectView(R.id.tv_sensor_title)
    TextView mTvSensorTitle;
    @InjectView(R.id.tv_sensor_content)
    TextView mTvSensorContent;


    @Override
    protected View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.view_sensor_ii_help6, null);
    }


    @Override
    protected void initViews() {
        // No animators or listeners are created here, so nothing needs releasing when the fragment
        // is destroyed.
        mIvManagerSensor.setImageResource(R.drawable.pic_manage_sensor);
        mTvSensorTitle.setText(R.string.SnrII_AppSnr_MngSnr);
        mTvSensorContent.setText(R.string.SnrII_AppSnr_MngSnrs);
    }


}
