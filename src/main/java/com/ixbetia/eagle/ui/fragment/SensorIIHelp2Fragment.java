/*
 * Shows the power quick-reference page: two HelpViewItem rows for power on and power off, each set
 * up with drawables and a caption. Each row's hint icon gets its own animator from AnimatorHelper.
 * initViews builds the rows and then the animators, storing them so onDestroy can clear the icon
 * animations and cancel them. SensorIIHelp2Fragment$$ViewInjector binds the views.
 */
package com.ixbetia.eagle.ui.fragment;

import android.animation.AnimatorSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.HelpViewItem;

import unnamed.BaseFragment;
import unnamed.AnimatorHelper;

public class SensorIIHelp2Fragment extends BaseFragment {

    @InjectView(R.id.iv_sensor_press)
    ImageView mIvSensorPress;
    @InjectView(R.id.power_on)
    HelpViewItem power_on;
    @InjectView(R.id.power_off)
    HelpViewItem power_off;

    /**
     * Hold the animators returned by AnimatorHelper; null until initViews runs and again after
     * onDestroy.
     */
    private AnimatorSet powerOnAnimation;
    private AnimatorSet powerOffAnimation;

    @Override
    protected View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.view_sensor_ii_help2, null);
    }


    @Override
    protected void initViews() {
        // Both rows use the same two drawables and differ only in their caption and in the
        // animator started below.
        power_on.setup(R.drawable.pic_sensor_two_help_le,
                R.drawable.pic_sensor_two_help_on,
                getString(R.string.SnrII_AppSnr_QckRfr) + " : " + getString(R.string.SnrII_AppSnr_PwrOn));
        power_off.setup(R.drawable.pic_sensor_two_help_le,
                R.drawable.pic_sensor_two_help_on,
                getString(R.string.SnrII_AppSnr_QckRfr) + " : " + getString(R.string.SnrII_AppSnr_PwrOf));

        startPowerOnAnimation();
        startPowerOffAnimation();
    }

    private void startPowerOnAnimation() {
        powerOnAnimation = AnimatorHelper.getInstance().createPowerOnAnimator(power_on.getSensor_hint_icon());
    }

    private void startPowerOffAnimation() {
        powerOffAnimation = AnimatorHelper.getInstance().createPowerOffAnimator(power_off.getSensor_hint_icon());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each row and its icon are checked for null, since the bound views may already be cleared
        // when the fragment is destroyed.
        if (power_off != null && power_off.getSensor_hint_icon() != null) {
            power_off.getSensor_hint_icon().clearAnimation();
        }

        if (power_on != null && power_on.getSensor_hint_icon() != null) {
            power_on.getSensor_hint_icon().clearAnimation();
        }

        // Cancelling and then nulling both fields leaves no animator for a later call to cancel
        // again.
        AnimatorHelper.cancel(powerOffAnimation);
        AnimatorHelper.cancel(powerOnAnimation);
        powerOffAnimation = null;
        powerOnAnimation = null;
    }
}
