/*
 * Binds the six views of SensorIHelp3Fragment from its layout and nulls them in reset; inject
 * fails if any id is missing.
 */
package com.ixbetia.eagle.ui.fragment.profile;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class SensorIHelp3Fragment$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, SensorIHelp3Fragment target, Object source)
    {
        // The ids don't follow the field names. iv_helpcharger goes to mIvMountSensor,
        // tv_battery_title to mTvMountSensor, tv_sleeve_tip to mTvMountSensorTip, iv_glove to
        // mIvBaseball and tv_glove_title to mTvCaptureTitle, so match by id when editing the
        // layout.
        target.mIvMountSensor = ((ImageView)finder.findRequiredView(source, R.id.iv_helpcharger, "field 'mIvMountSensor'"));
        target.mTvMountSensor = ((TextView)finder.findRequiredView(source, R.id.tv_battery_title, "field 'mTvMountSensor'"));
        target.mTvMountSensorTip = ((TextView)finder.findRequiredView(source, R.id.tv_sleeve_tip, "field 'mTvMountSensorTip'"));
        target.mIvBaseball = ((ImageView)finder.findRequiredView(source, R.id.iv_glove, "field 'mIvBaseball'"));
        target.mTvCaptureSwing = ((TextView)finder.findRequiredView(source, R.id.tv_capcture_swing, "field 'mTvCaptureSwing'"));
        target.mTvCaptureTitle = ((TextView)finder.findRequiredView(source, R.id.tv_glove_title, "field 'mTvCaptureTitle'"));
    }
    
    public static void reset(SensorIHelp3Fragment target)
    {
        target.mIvMountSensor = null;
        target.mTvMountSensor = null;
        target.mTvMountSensorTip = null;
        target.mIvBaseball = null;
        target.mTvCaptureSwing = null;
        target.mTvCaptureTitle = null;
    }
}
