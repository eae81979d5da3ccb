/*
 * Binds eleven views of a SensorIIHelp3Fragment by resource id, and reset nulls every one of them.
 * The views form image and text groups for the sleeve mount, the clip, the hip clip and the
 * adhesive steps. Each lookup is required, so the inflated layout must contain every id. The
 * quoted string names the field in the error raised when an id is missing.
 */
package com.ixbetia.eagle.ui.fragment.profile;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class SensorIIHelp3Fragment$$ViewInjector {

  /**
   * The target's fields are package-private, so this class can assign them because it is in the
   * same package. The finder searches source for each id.
   */
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.fragment.profile.SensorIIHelp3Fragment target, Object source) {
    target.mIvSleeveMount = ((ImageView) finder.findRequiredView(source, R.id.iv_sleeve_mount, "field 'mIvSleeveMount'"));
    target.tv_clip_title = ((TextView) finder.findRequiredView(source, R.id.tv_clip_title, "field 'tv_clip_title'"));
    target.tv_clip_tip = ((TextView) finder.findRequiredView(source, R.id.tv_clip_tip, "field 'tv_clip_tip'"));
    target.mIvClipMount = ((ImageView) finder.findRequiredView(source, R.id.iv_clip_mount, "field 'mIvClipMount'"));
    target.tv_sleeve_title = ((TextView) finder.findRequiredView(source, R.id.tv_sleeve_title, "field 'tv_sleeve_title'"));
    target.tv_sleeve_tip = ((TextView) finder.findRequiredView(source, R.id.tv_sleeve_tip, "field 'tv_sleeve_tip'"));
    target.iv_clip_mount_hip = ((ImageView) finder.findRequiredView(source, R.id.iv_clip_mount_hip, "field 'iv_clip_mount_hip'"));
    target.tv_apply_clip_title = ((TextView) finder.findRequiredView(source, R.id.tv_apply_clip_title, "field 'tv_apply_clip_title'"));
    target.mIvApplyAdhesive = ((ImageView) finder.findRequiredView(source, R.id.iv_apply_adhesive, "field 'mIvApplyAdhesive'"));
    target.mTvApplyAdhesiveTitle = ((TextView) finder.findRequiredView(source, R.id.tv_apply_adhesive_title, "field 'mTvApplyAdhesiveTitle'"));
    target.mTvApplyAdhesiveTip = ((TextView) finder.findRequiredView(source, R.id.tv_apply_adhesive_tip, "field 'mTvApplyAdhesiveTip'"));
  }

  /**
   * Nulls every field that inject set, so the fragment no longer holds references to those views.
   */
  public static void reset(com.ixbetia.eagle.ui.fragment.profile.SensorIIHelp3Fragment target) {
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
