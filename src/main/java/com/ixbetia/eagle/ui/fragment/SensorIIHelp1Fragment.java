/*
 * Shows the charging quick-reference page: three HelpViewItem rows for low battery, charging and
 * charge complete, each given two drawables and a caption. After setting up the rows, initViews
 * asks AnimatorHelper for animators on the hint icons of the low-battery and charging rows and
 * keeps them in fields. onDestroy clears those icon animations and cancels the animators.
 * SensorIIHelp1Fragment$$ViewInjector binds the row views, which must happen before initViews.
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

public class SensorIIHelp1Fragment extends BaseFragment {

    @InjectView(R.id.iv_help_charger)
    ImageView mIvHelpCharger;
    @InjectView(R.id.low_power)
    HelpViewItem low_power;
    @InjectView(R.id.help_charging)
    HelpViewItem mHelpCharging;
    @InjectView(R.id.charge_complete)
    HelpViewItem mChargeComplete;

    /**
     * Kept so onDestroy can cancel the animator built for each row; both are null before initViews
     * and after onDestroy.
     */
    private AnimatorSet lowPowerAnimation;
    private AnimatorSet chargingAnimation;
    private String className = SensorIIHelp1Fragment.class.getSimpleName();

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.view_sensor_ii_help1, null);
    }

    @Override
    protected void initViews() {

        // Each caption is the quick-reference label, then " : ", then the label for that row's
        // state.
        low_power.setup(R.drawable.pic_sensor_two_help_le
                , R.drawable.pic_sensor_two_help_a_4,
                getString(R.string.SnrII_AppSnr_QckRfr) + " : " + getString(R.string.SnrII_AppSnr_LowBat));
        mHelpCharging.setup(R.drawable.pic_sensor_two_appsnr_qckrfr_quickrefer_s,
                R.drawable.pic_sensor_two_help_ste, getString(R.string.SnrII_AppSnr_QckRfr)
                        + " : " + getString(R.string.SnrII_AppSnr_Charging));
        mChargeComplete.setup(R.drawable.pic_sensor_two_appsnr_qckrfr_quickrefer_s,
                R.drawable.pic_sensor_two_help_av, getString(R.string.SnrII_AppSnr_QckRfr)
                        + " : " + getString(R.string.SnrII_AppSnr_ChargeComplete));

        // Only the first two rows get an animator; the charge-complete row gets none.
        startLowPowerAnimation();
        startChargingAnimation();
    }

    private void startLowPowerAnimation() {
        lowPowerAnimation = AnimatorHelper.getInstance().createAnimator(low_power.getSensor_hint_icon(), 3500, 1);
    }

    private void startChargingAnimation() {
        chargingAnimation = AnimatorHelper.getInstance().createChargingAnimator(mHelpCharging.getSensor_hint_icon());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null checks allow for bound views already cleared before destruction, for example by
        // SensorIIHelp1Fragment$$ViewInjector.reset.
        if (low_power != null && low_power.getSensor_hint_icon() != null) {
            low_power.getSensor_hint_icon().clearAnimation();
        }

        if (mHelpCharging != null && mHelpCharging.getSensor_hint_icon() != null) {
            mHelpCharging.getSensor_hint_icon().clearAnimation();
        }

        // Both animators are cancelled first and then nulled, so the fragment no longer holds them
        // afterwards.
        AnimatorHelper.cancel(lowPowerAnimation);
        AnimatorHelper.cancel(chargingAnimation);
        lowPowerAnimation = null;
        chargingAnimation = null;
    }


}
