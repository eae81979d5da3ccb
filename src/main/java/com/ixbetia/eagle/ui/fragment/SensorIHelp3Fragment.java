/*
 * Shows a static help page with two illustrated steps: a picture, title and tip for mounting the
 * sensor, then a picture and two captions for capturing a swing.
 * SensorIHelp3Fragment$$ViewInjector binds the fields, and initViews fills them with fixed
 * drawables and strings.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.ixbetia.eagle.R;

import unnamed.BaseFragment;

public class SensorIHelp3Fragment extends BaseFragment {

    @InjectView(R.id.iv_mount_sensor)
    ImageView mIvMountSensor;
    @InjectView(R.id.tv_mount_sensor)
    TextView mTvMountSensor;
    @InjectView(R.id.tv_mount_sensor_tip)
    TextView mTvMountSensorTip;

    @InjectView(R.id.iv_baseball)
    ImageView mIvBaseball;
    @InjectView(R.id.tv_capture_title)
    TextView mTvCaptureTitle;
    @InjectView(R.id.tv_capture_swing)
    TextView mTvCaptureSwing;

    @Override
    public View createContentView(LayoutInflater inflater) {
        // Inflating with a null parent means the root's layout attributes are not resolved against
        // a container here.
        return inflater.inflate(R.layout.view_sensor_iii_help3, null);
    }

    @Override
    protected void initViews() {
        // Every field is used without a null check, so this only works after the views have been
        // bound.
        mIvMountSensor.setImageResource(R.drawable.im_sensor_iii_help_k);
        mTvMountSensor.setText(R.string.SnrIII_AppSnrId_MntSnr);
        mTvMountSensorTip.setText(R.string.SnrIII_AppSnrId_MntSnrClk);

        mIvBaseball.setImageResource(R.drawable.pic_sensor_three_help_s);
        mTvCaptureSwing.setText(R.string.SnrIII_AppWll_CapSwg);
        mTvCaptureTitle.setText(R.string.SnrIII_AppSnrId_CapSnr);
    }
}
