/*
 * Binds SensorIIHelp1Fragment's charger picture and its three HelpViewItem rows by id. reset
 * clears all four references so the fragment keeps no views once they are released.
 */
package com.ixbetia.eagle.ui.fragment;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.HelpViewItem;

public class SensorIIHelp1Fragment$$ViewInjector
{
	public static void inject(final ButterKnife.Finder finder, final SensorIIHelp1Fragment target, Object source)
	{
		// Each cast assumes the layout declares that id as the named type; a mismatch fails here
		// with a ClassCastException.
		target.mIvHelpCharger = (ImageView) finder.findRequiredView(source, R.id.iv_help_charger, "field 'mIvHelpCharger'");
		target.low_power = (HelpViewItem) finder.findRequiredView(source, R.id.low_power, "field 'low_power'");
		target.mHelpCharging = (HelpViewItem) finder.findRequiredView(source, R.id.help_charging, "field 'mHelpCharging'");
		target.mChargeComplete = (HelpViewItem) finder.findRequiredView(source, R.id.charge_complete, "field 'mChargeComplete'");
	}

	public static void reset(SensorIIHelp1Fragment target)
	{
		target.mIvHelpCharger = null;
		target.low_power = null;
		target.mHelpCharging = null;
		target.mChargeComplete = null;
	}
}
