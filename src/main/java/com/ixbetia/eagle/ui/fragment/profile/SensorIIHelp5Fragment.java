/*
 * Shows one help hint for the LED during data syncing, with a blinking LED animation on the hint
 * icon. loadData fills the hint and then starts the blink. onDestroyView clears and stops the
 * animation and drops the view reference.
 */
package com.ixbetia.eagle.ui.fragment.profile;

import android.animation.AnimatorSet;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.HelpViewItem;

import unnamed.InflatingFragment;
import unnamed.LedAnimationHelper;

public class SensorIIHelp5Fragment extends InflatingFragment{

    @InjectView(R.id.data_syncing)
    HelpViewItem mDataSyncing;

    private AnimatorSet syncAnimator;

    @Override
    protected View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_sensoriihelp5, null);
    }

    @Override
    protected void loadData() {
        mDataSyncing.showSensorHint(R.drawable.help_sensor, R.drawable.help_ledanimation_sensorled_white, getString(R.string.str_common_led) + " : " + getString(R.string.str_common_data_syncing));
        startSyncAnimation();
    }

    private void startSyncAnimation() {
        // The AnimatorSet is kept so that onDestroyView can stop it. The two numbers are passed to
        // createBlinkAnimation unchanged.
        syncAnimator = LedAnimationHelper.getInstance().createBlinkAnimation(mDataSyncing.getSensor_hint_icon(), 1500, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDataSyncing != null && mDataSyncing.getSensor_hint_icon() != null)mDataSyncing.getSensor_hint_icon().clearAnimation();
        LedAnimationHelper.stopAnimation(syncAnimator);
        // After this the field stays null until injection sets it again, so loadData must not run
        // before that happens.
        mDataSyncing = null;
    }
}
