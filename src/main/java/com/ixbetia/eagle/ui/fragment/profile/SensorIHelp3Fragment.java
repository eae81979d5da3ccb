/*
 * Fills a help page with a mount-sensor image, title and caption, plus a capture image,
 * description and title. createView supplies the layout, inflated without a parent, and loadData
 * sets fixed image and text resources on the injected views, so it needs them bound first.
 */
package com.ixbetia.eagle.ui.fragment.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.ixbetia.eagle.R;

import unnamed.InflatingFragment;

public class SensorIHelp3Fragment extends InflatingFragment {

	@InjectView(R.id.iv_helpcharger)
	ImageView	mIvMountSensor;

	@InjectView(R.id.tv_battery_title)
	TextView	mTvMountSensor;

	@InjectView(R.id.tv_sleeve_tip)
	TextView	mTvMountSensorTip;

	@InjectView(R.id.iv_glove)
	ImageView	mIvBaseball;

	@InjectView(R.id.tv_capcture_swing)
	TextView	mTvCaptureSwing;

	@InjectView(R.id.tv_glove_title)
	TextView	mTvCaptureTitle;

	@Override public View createView(LayoutInflater inflater)
	{
		return inflater.inflate(R.layout.fragment_sensorihelp3, null);
	}

	@Override protected void loadData()
	{
		mIvMountSensor.setImageResource(R.drawable.baseball_help_mountsensor1);

		mTvMountSensor.setText(R.string.str_baseball_mount_sensor);
		mTvMountSensorTip.setText(R.string.str_baseball_mount_sensor_caption);

		mIvBaseball.setImageResource(R.drawable.baseball_help_hitball);
		// The description goes into mTvCaptureSwing and the heading into mTvCaptureTitle.
		mTvCaptureSwing.setText(R.string.str_common_capture_description);
		mTvCaptureTitle.setText(R.string.str_baseball_capture_swing);
	}
}
