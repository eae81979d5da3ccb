/*
 * Binds the press picture and the power-on and power-off HelpViewItem rows of
 * SensorIIHelp2Fragment by id. Each lookup fails with a message naming the field if its id is
 * missing.
 */
package com.ixbetia.eagle.ui.fragment;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.HelpViewItem;

public class SensorIIHelp2Fragment$$ViewInjector
{
	public static void inject(final ButterKnife.Finder finder, final SensorIIHelp2Fragment target, Object source)
	{
		target.mIvSensorPress = (ImageView) finder.findRequiredView(source, R.id.iv_sensor_press, "field 'mIvSensorPress'");
		target.power_on = (HelpViewItem) finder.findRequiredView(source, R.id.power_on, "field 'power_on'");
		target.power_off = (HelpViewItem) finder.findRequiredView(source, R.id.power_off, "field 'power_off'");
	}

	/**
	 * After this runs the fragment holds no view references, which its onDestroy null checks allow
	 * for.
	 */
	public static void reset(SensorIIHelp2Fragment target)
	{
		target.mIvSensorPress = null;
		target.power_on = null;
		target.power_off = null;
	}
}
