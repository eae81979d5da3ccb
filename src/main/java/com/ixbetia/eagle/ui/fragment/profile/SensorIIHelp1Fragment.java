/*
 * Shows a help page for the sensor's LED states: low power, charging and charge complete. loadData
 * gives each HelpViewItem a device image, an LED image and an "LED : status" label. It then starts
 * a blink animation on the low-power icon and a charging animation on the charging icon. The two
 * AnimatorSets are kept in fields so that onDestroy can stop them and clear the icons' animations.
 */
package com.ixbetia.eagle.ui.fragment.profile;

import android.animation.AnimatorSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.HelpViewItem;

import unnamed.LedAnimationHelper;
import unnamed.InflatingFragment;

public class SensorIIHelp1Fragment extends InflatingFragment
{

	@InjectView(R.id.iv_help_charger)
	ImageView	mIvHelpCharger;

	@InjectView(R.id.low_power)
	HelpViewItem low_power;

	@InjectView(R.id.charging)
	HelpViewItem mHelpCharging;

	@InjectView(R.id.charge_complete)
	HelpViewItem mChargeComplete;

	private AnimatorSet blinkAnimator;
	private AnimatorSet chargingAnimator;

	private String	TAG	= SensorIIHelp1Fragment.class.getSimpleName();

	@Override public View createView(LayoutInflater inflater)
	{
		return inflater.inflate(R.layout.fragment_sensoriihelp1, null);
	}

	@Override protected void loadData()
	{
		low_power
		.showSensorHint(
			R.drawable.help_sensor,
			R.drawable.help_ledanimation_sensorled_red,
			getString(R.string.str_common_led) +" : " + getString(R.string.s_low_power)
		);

		mHelpCharging
		.showSensorHint(
			R.drawable.help_charger2,
			R.drawable.help_sensor_led_yellow,
			getString(R.string.str_common_led) + " : " + getString(R.string.s_charging)
		);

		mChargeComplete
		.showSensorHint(
			R.drawable.help_charger2,
			R.drawable.help_sensor_led_green,
			getString(R.string.str_common_led) + " : " + getString(R.string.str_common_charging_complete)
		);

		startLowPowerAnimation();
		startChargingAnimation();
	}

	private void startLowPowerAnimation(){
		blinkAnimator = LedAnimationHelper.getInstance()
				.createBlinkAnimation(low_power.getSensor_hint_icon(), 3500, 1);
	}

	private void startChargingAnimation(){
		chargingAnimator = LedAnimationHelper.getInstance().createChargingAnimation(mHelpCharging.getSensor_hint_icon());
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// The views and their icons may be null here, for example if the views were never bound,
		// so each is checked before its animation is cleared.
		if (low_power != null && low_power.getSensor_hint_icon() != null)
		{
			low_power.getSensor_hint_icon().clearAnimation();
		}

		if(mHelpCharging != null && mHelpCharging.getSensor_hint_icon() != null){
			mHelpCharging.getSensor_hint_icon().clearAnimation();
		}

		LedAnimationHelper.stopAnimation(blinkAnimator);
		LedAnimationHelper.stopAnimation(chargingAnimator);
		// The fields are nulled after stopping, so the fragment holds no animator once it is
		// destroyed.
		blinkAnimator = null;
		chargingAnimator = null;
	}
}
