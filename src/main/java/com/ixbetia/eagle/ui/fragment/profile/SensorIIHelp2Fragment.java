/*
 * Shows a help page with two sensor hints, one for the LED power-on state and one for power-off,
 * and gives each hint icon an LED animation from LedAnimationHelper. createView inflates the
 * layout, and loadData fills both injected HelpViewItem fields and then builds their animators.
 * onDestroy clears the icon animations, stops both animators and drops the references to them.
 */
package com.ixbetia.eagle.ui.fragment.profile;

import android.animation.AnimatorSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.HelpViewItem;

import unnamed.InflatingFragment;
import unnamed.LedAnimationHelper;

public class SensorIIHelp2Fragment extends InflatingFragment {

    @InjectView(R.id.iv_sensor_press)
    ImageView mIvSensorPress;
    @InjectView(R.id.power_on)
    HelpViewItem power_on;
    @InjectView(R.id.power_off)
    HelpViewItem power_off;

    private AnimatorSet powerOnAnimator;
    private AnimatorSet powerOffAnimator;

    @Override
    protected View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_sensoriihelp2, null);
    }

    @Override
    protected void loadData() {
        // Both hints use the same sensor and LED drawables. Only the caption differs: the LED
        // label, a colon, then the power state.
        power_on.showSensorHint(R.drawable.help_sensor, R.drawable.help_ledanimation_sensorled_white, getString(R.string.str_common_led) + " : " + getString(R.string.str_common_power_on));
        power_off.showSensorHint(R.drawable.help_sensor, R.drawable.help_ledanimation_sensorled_white, getString(R.string.str_common_led) + " : " + getString(R.string.str_common_power_off));

        // Runs after both hints are filled, so each animator targets the icon of a hint that is
        // already set up.
        startPowerOnAnimation();
        startPowerOffAnimation();
    }

    private void startPowerOnAnimation() {
        // The returned AnimatorSet is kept so that onDestroy can stop it.
        powerOnAnimator = LedAnimationHelper.getInstance().createPowerOnAnimation(power_on.getSensor_hint_icon());
    }

    private void startPowerOffAnimation() {
        powerOffAnimator = LedAnimationHelper.getInstance().createPowerOffAnimation(power_off.getSensor_hint_icon());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover a destroy that comes before the views were injected or filled.
        if(power_off != null && power_off.getSensor_hint_icon() != null)power_off.getSensor_hint_icon().clearAnimation();
        if(power_on != null && power_on.getSensor_hint_icon() != null)power_on.getSensor_hint_icon().clearAnimation();
        // The animators are still null here if loadData never ran. Nulling them afterwards stops
        // the fragment from holding the sets once it is destroyed.
        LedAnimationHelper.stopAnimation(powerOffAnimator);
        LedAnimationHelper.stopAnimation(powerOnAnimator);
        powerOffAnimator = null;
        powerOnAnimator = null;
    }
}
