/*
 * Binds the six views that SensorIHelp3Fragment's initViews fills in. inject looks up each view by
 * id in the source and assigns it to the matching field, and reset releases the same six fields.
 */
package com.ixbetia.eagle.ui.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class SensorIHelp3Fragment$$ViewInjector
{
	/**
	 * findRequiredView fails with a message naming the quoted field if the source lacks that id. A
	 * layout missing any of these ids therefore stops binding here instead of leaving a field
	 * null. Each cast also assumes the layout declares the id as the stated view type.
	 */
	public static void inject(final ButterKnife.Finder finder, final SensorIHelp3Fragment target, Object source)
	{
		target.mIvMountSensor = (ImageView) finder.findRequiredView(source, R.id.iv_mount_sensor, "field 'mIvMountSensor'");
		target.mTvMountSensor = (TextView) finder.findRequiredView(source, R.id.tv_mount_sensor, "field 'mTvMountSensor'");
		target.mTvMountSensorTip = (TextView) finder.findRequiredView(source, R.id.tv_mount_sensor_tip, "field 'mTvMountSensorTip'");
		target.mIvBaseball = (ImageView) finder.findRequiredView(source, R.id.iv_baseball, "field 'mIvBaseball'");
		target.mTvCaptureSwing = (TextView) finder.findRequiredView(source, R.id.tv_capture_swing, "field 'mTvCaptureSwing'");
		target.mTvCaptureTitle = (TextView) finder.findRequiredView(source, R.id.tv_capture_title, "field 'mTvCaptureTitle'");
	}

	/**
	 * Nulls every bound field so the fragment holds no views once they are released.
	 */
	public static void reset(SensorIHelp3Fragment target)
	{
		target.mIvMountSensor = null;
		target.mTvMountSensor = null;
		target.mTvMountSensorTip = null;
		target.mIvBaseball = null;
		target.mTvCaptureSwing = null;
		target.mTvCaptureTitle = null;
	}
}
