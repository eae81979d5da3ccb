/*
 * Binds the picker's four top-bar views into the activity's fields and attaches no click handlers.
 * `reset` nulls the same four fields.
 */
package com.ixbetia.eagle.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.ixbetia.eagle.R;

public class SelectMakeModelActivity$$ViewInjector {
  public static void inject(Finder finder, final com.ixbetia.eagle.ui.activity.SelectMakeModelActivity target, Object source) {
    // Each cast requires the layout view with that id to be of the cast type, or injection fails.
    target.mIvLeft = (ImageView) finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvLeft'");
    target.mTvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mIvRight = (ImageView) finder.findRequiredView(source, R.id.iv_top_bar_right, "field 'mIvRight'");
    target.iv_top_bar_right_tv = (TextView) finder.findRequiredView(source, R.id.iv_top_bar_right_tv, "field 'iv_top_bar_right_tv'");
  }

  public static void reset(com.ixbetia.eagle.ui.activity.SelectMakeModelActivity target) {
    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mIvRight = null;
    target.iv_top_bar_right_tv = null;
  }
}
