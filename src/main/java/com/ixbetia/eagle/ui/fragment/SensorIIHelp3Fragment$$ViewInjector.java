/*
 * Binds eleven views of SensorIIHelp3Fragment by id: the sleeve, clip and adhesive pictures with
 * their titles and tips, plus the hip picture and the apply-clip title. reset nulls the same
 * eleven fields. Each lookup fails with a message naming the field if its id is not in the source.
 */
package com.ixbetia.eagle.ui.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class SensorIIHelp3Fragment$$ViewInjector
{
	public static void inject(final ButterKnife.Finder finder, final SensorIIHelp3Fragment target, Object source)
	{
		target.mIvSleeveMount = (ImageView) finder.findRequiredView(source, R.id.iv_sleeve_mount, "field 'mIvSleeveMount'");
		target.tv_clip_title = (TextView) finder.findRequiredView(source, R.id.tv_clip_title, "field 'tv_clip_title'");
		target.tv_clip_tip = (TextView) finder.findRequiredView(source, R.id.tv_clip_tip, "field 'tv_clip_tip'");
		target.mIvClipMount = (ImageView) finder.findRequiredView(source, R.id.iv_clip_mount, "field 'mIvClipMount'");
		target.tv_sleeve_title = (TextView) finder.findRequiredView(source, R.id.tv_sleeve_title, "field 'tv_sleeve_title'");
		// tv_sleeve_tip is looked up by R.id.tv_mount_sensor_tip, the id its @InjectView
		// annotation names, not by an id matching the field name.
		target.tv_sleeve_tip = (TextView) finder.findRequiredView(source, R.id.tv_mount_sensor_tip, "field 'tv_sleeve_tip'");
		target.iv_clip_mount_hip = (ImageView) finder.findRequiredView(source, R.id.iv_clip_mount_hip, "field 'iv_clip_mount_hip'");
		target.tv_apply_clip_title = (TextView) finder.findRequiredView(source, R.id.tv_apply_clip_title, "field 'tv_apply_clip_title'");
		target.mIvApplyAdhesive = (ImageView) finder.findRequiredView(source, R.id.iv_apply_adhesive, "field 'mIvApplyAdhesive'");
		target.mTvApplyAdhesiveTitle = (TextView) finder.findRequiredView(source, R.id.tv_apply_adhesive_title, "field 'mTvApplyAdhesiveTitle'");
		target.mTvApplyAdhesiveTip = (TextView) finder.findRequiredView(source, R.id.tv_apply_adhesive_tip, "field 'mTvApplyAdhesiveTip'");
	}

	/**
	 * The field order differs from inject, but the same eleven fields are covered, so every bound
	 * reference is released.
	 */
	public static void reset(SensorIIHelp3Fragment target)
	{
		target.mIvSleeveMount = null;
		target.tv_clip_title = null;
		target.tv_clip_tip = null;
		target.mIvClipMount = null;
		target.tv_sleeve_title = null;
		target.tv_sleeve_tip = null;
		target.iv_clip_mount_hip = null;
		target.tv_apply_clip_title = null;
		target.mIvApplyAdhesive = null;
		target.mTvApplyAdhesiveTitle = null;
		target.mTvApplyAdhesiveTip = null;
	}
}
