/*
 * Binds the four ImageViews of SensorIManageFragment by id and nulls them in reset. manageIv uses
 * R.id.iv_manager_sensor, the same id SensorIIHelp6Fragment binds as mIvManagerSensor, but within
 * a different layout.
 */
package com.ixbetia.eagle.ui.fragment;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class SensorIManageFragment$$ViewInjector
{
	public static void inject(final ButterKnife.Finder finder, final SensorIManageFragment target, Object source)
	{
		target.accessIv = (ImageView) finder.findRequiredView(source, R.id.iv_access_sensor, "field 'accessIv'");
		target.manageIv = (ImageView) finder.findRequiredView(source, R.id.iv_manager_sensor, "field 'manageIv'");
		target.mIvBlueToggle = (ImageView) finder.findRequiredView(source, R.id.iv_blue_toggle, "field 'mIvBlueToggle'");
		target.mIvSensorConnected = (ImageView) finder.findRequiredView(source, R.id.iv_sensor_connected, "field 'mIvSensorConnected'");
	}

	public static void reset(SensorIManageFragment target)
	{
		target.accessIv = null;
		target.manageIv = null;
		target.mIvBlueToggle = null;
		target.mIvSensorConnected = null;
	}
}
