/*
 * Fills a static help page for mounting a sensor for baseball. It has three image, title and tip
 * blocks: the sleeve mount, the swing capture and the adhesive ring. createView inflates the
 * layout, and loadData puts fixed drawables and strings into the injected views. Nothing is
 * animated or stored, so onDestroy only logs.
 */
package com.ixbetia.eagle.ui.fragment.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.ixbetia.eagle.R;

import unnamed.InflatingFragment;
import unnamed.Logger2;

public class SensorIIHelp3Fragment extends InflatingFragment {

    @InjectView(R.id.iv_sleeve_mount)
    ImageView mIvSleeveMount;
    @InjectView(R.id.tv_clip_title)
    TextView tv_clip_title;
    @InjectView(R.id.tv_clip_tip)
    TextView tv_clip_tip;
    @InjectView(R.id.iv_clip_mount)
    ImageView mIvClipMount;
    @InjectView(R.id.tv_sleeve_title)
    TextView tv_sleeve_title;
    @InjectView(R.id.tv_sleeve_tip)
    TextView tv_sleeve_tip;
    @InjectView(R.id.iv_clip_mount_hip)
    ImageView iv_clip_mount_hip;
    @InjectView(R.id.tv_apply_clip_title)
    TextView tv_apply_clip_title;
    @InjectView(R.id.iv_apply_adhesive)
    ImageView mIvApplyAdhesive;
    @InjectView(R.id.tv_apply_adhesive_title)
    TextView mTvApplyAdhesiveTitle;
    @InjectView(R.id.tv_apply_adhesive_tip)
    TextView mTvApplyAdhesiveTip;

    @Override
    protected View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_sensoriihelp3, null);
    }

    @Override
    protected void loadData() {
        // The sleeve block shows the sensor mount picture with its title and caption.
        mIvSleeveMount.setImageResource(R.drawable.baseball_help_mountsensor2);
        tv_sleeve_title.setText(R.string.str_baseball_mount_sensor);
        tv_sleeve_tip.setText(R.string.str_baseball_mount_sensor_caption);
        // The clip block shows the hit-ball picture with the capture swing title and the common
        // capture description.
        mIvClipMount.setImageResource(R.drawable.baseball_help_hitball);
        // Hiding the apply clip title leaves only the capture swing title and description in that
        // block.
        tv_apply_clip_title.setVisibility(View.GONE);
        tv_clip_title.setText(R.string.str_baseball_capture_swing);
        tv_clip_tip.setText(R.string.str_common_capture_description);
        mIvApplyAdhesive.setImageResource(R.drawable.baseball_help_adhesive_ring);

        // Both adhesive texts are made visible in code instead of relying on the layout's default
        // visibility, and then receive the adhesive ring title and tip.
        mTvApplyAdhesiveTitle.setVisibility(View.VISIBLE);
        mTvApplyAdhesiveTip.setVisibility(View.VISIBLE);
        mTvApplyAdhesiveTitle.setText(R.string.s_apply_adhesive_ring);
        mTvApplyAdhesiveTip.setText(R.string.s_apply_mount_over_bat_knob_and);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.debug(getClass().getSimpleName(), "onDestroy");
    }
}
