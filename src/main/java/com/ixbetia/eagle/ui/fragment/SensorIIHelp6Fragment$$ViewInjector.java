/*
 * Binds the manage-sensor picture, title and content text of SensorIIHelp6Fragment by id. Each
 * lookup fails with a message naming its field if the id is absent, and reset nulls all three.
 */
package com.ixbetia.eagle.ui.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class SensorIIHelp6Fragment$$ViewInjector
{
	public static void inject(final ButterKnife.Finder finder, final SensorIIHelp6Fragment target, Object source)
	{
		target.mIvManagerSensor = (ImageView) finder.findRequiredView(source, R.id.iv_manager_sensor, "field 'mIvManagerSensor'");
		target.mTvSensorTitle = (TextView) finder.findRequiredView(source, R.id.tv_sensor_title, "field 'mTvSensorTitle'");
		target.mTvSensorContent = (TextView) finder.findRequiredView(source, R.id.tv_sensor_content, "field 'mTvSensorContent'");
	}

	public static void reset(SensorIIHelp6Fragment target)
	{
		target.mIvManagerSensor = null;
		target.mTvSensorTitle = null;
		target.mTvSensorContent = null;
	}
}
