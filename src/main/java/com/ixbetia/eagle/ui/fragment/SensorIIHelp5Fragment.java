/*
 * Shows the data-syncing quick-reference row and runs one AnimatorHelper animator on its hint
 * icon. initViews sets up the row and starts the animator. onDestroyView clears the icon's
 * animation, cancels the animator and drops the row reference.
 */
package com.ixbetia.eagle.ui.fragment;

import android.animation.AnimatorSet;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.HelpViewItem;

import unnamed.BaseFragment;
import unnamed.AnimatorHelper;

public class SensorIIHelp5Fragment extends BaseFragment {

    @InjectView(R.id.data_syncing)
    HelpViewItem mDataSyncing;

    private AnimatorSet dataSyncingAnimation;

    @Override
    protected View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.view_sensor_ii_help5, null);
    }

    @Override
    protected void initViews() {
        mDataSyncing.setup(R.drawable.pic_sensor_two_help_le,
                R.drawable.pic_sensor_two_help_on,
                getString(R.string.SnrII_AppSnr_QckRfr) + " : " + getString(R.string.SnrII_AppSnr_DataSncng));

        startDataSyncingAnimation();
    }

    private void startDataSyncingAnimation() {
        dataSyncingAnimation = AnimatorHelper.getInstance().createAnimator(this.mDataSyncing.getSensor_hint_icon(), 1500, 0);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDataSyncing != null && mDataSyncing.getSensor_hint_icon() != null) {
            mDataSyncing.getSensor_hint_icon().clearAnimation();
        }

        AnimatorHelper.cancel(dataSyncingAnimation);
        // Only the row is nulled; dataSyncingAnimation keeps its cancelled animator until the
        // field is next assigned.
        mDataSyncing = null;
    }
}
