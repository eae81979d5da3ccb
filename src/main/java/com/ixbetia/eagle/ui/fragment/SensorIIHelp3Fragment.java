/*
 * Shows a three-part mounting help page: a sleeve mount, a clip mount and an adhesive picture,
 * each with a title and tip. initViews sets each picture and text from fixed resources. It also
 * hides the apply-clip title and makes both adhesive texts visible, so what appears depends on
 * these calls as well as on the layout. SensorIIHelp3Fragment$$ViewInjector binds the fields
 * before initViews runs.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.ixbetia.eagle.R;

import unnamed.BaseFragment;
import unnamed.Logger;

public class SensorIIHelp3Fragment extends BaseFragment {

    @InjectView(R.id.iv_sleeve_mount)
    ImageView mIvSleeveMount;

    @InjectView(R.id.tv_sleeve_title)
    TextView tv_sleeve_title;
    @InjectView(R.id.tv_mount_sensor_tip)
    TextView tv_sleeve_tip;

    @InjectView(R.id.iv_clip_mount)
    ImageView mIvClipMount;
    @InjectView(R.id.tv_clip_title)
    TextView tv_clip_title;
    @InjectView(R.id.tv_clip_tip)
    TextView tv_clip_tip;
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
    protected View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.view_sensor_ii_help3, null);
    }

    @Override
    protected void initViews() {
        mIvSleeveMount.setImageResource(R.drawable.im_sensor_iii_help_k34);
        // The sleeve texts reuse the SensorIII mount strings that SensorIHelp3Fragment shows for
        // its mount step.
        tv_sleeve_title.setText(R.string.SnrIII_AppSnrId_MntSnr);
        tv_sleeve_tip.setText(R.string.SnrIII_AppSnrId_MntSnrClk);

        mIvClipMount.setImageResource(R.drawable.pic_sensor_three_help_s);
        tv_apply_clip_title.setVisibility(View.GONE);
        // The clip section shows the capture title and capture-swing tip that SensorIHelp3Fragment
        // places beside its baseball picture.
        tv_clip_title.setText(R.string.SnrIII_AppSnrId_CapSnr);
        tv_clip_tip.setText(R.string.SnrIII_AppWll_CapSwg);

        mIvApplyAdhesive.setImageResource(R.drawable.pic_sensor_three_help_z);
        // Forced visible here, so the adhesive title and tip appear even if the layout hides them
        // by default.
        mTvApplyAdhesiveTitle.setVisibility(View.VISIBLE);
        mTvApplyAdhesiveTip.setVisibility(View.VISIBLE);

        mTvApplyAdhesiveTitle.setText(R.string.SnrIII_NotLst);
        mTvApplyAdhesiveTip.setText(R.string.SnrIII_AppSnrId_ClnContGoo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Logs with the fragment's simple class name as the tag; this page starts no animators, so
        // there is nothing to release.
        Logger.log(getClass().getSimpleName(), "onDestroy");
    }
}
