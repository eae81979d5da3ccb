/*
 * Binds the four top bar views of SelectMakeModelActivity through ButterKnife's Finder.
 * findRequiredView fails when an id is missing from the layout. No click handlers are bound here.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class SelectMakeModelActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectMakeModelActivity target, Object source) {
    target.mIvLeft = (ImageView) finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvLeft'");
    target.mTvTitle = (TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTitle'");
    target.mIvRight = (ImageView) finder.findRequiredView(source, R.id.iv_top_bar_right, "field 'mIvRight'");
    target.iv_top_bar_right_tv = (TextView) finder.findRequiredView(source, R.id.iv_top_bar_right_tv, "field 'iv_top_bar_right_tv'");
  }

  /**
   * Nulls the same four fields that inject set.
   */
  public static void reset(SelectMakeModelActivity target) {
    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mIvRight = null;
    target.iv_top_bar_right_tv = null;
  }
}
