/*
 * Binds six view fields of CoachPlansActivity from its layout and attaches click listeners to two
 * icons: iv_back goes to onBackClick and iv_add goes to onShareClick. The iv_add id is also used
 * on the clubs screen, but here it is stored as mIvRightImage and acts as a share button. Each
 * lookup is required, and reset clears all six fields.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class CoachPlansActivity$$ViewInjector {
  public static void inject(Finder finder, final CoachPlansActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvTopBarLeft' and method 'onBackClick'");
    target.mIvTopBarLeft = (ImageView) view;
    view.setOnClickListener(new CoachPlansActivity$$ViewInjector$1(target));
    target.mTvTopBarTitle = (FontTextView) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTopBarTitle'");
    target.mBottomLine = (View) finder.findRequiredView(source, R.id.bottomline, "field 'mBottomLine'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'mIvRightImage' and method 'onShareClick'");
    target.mIvRightImage = (ImageView) view;
    view.setOnClickListener(new CoachPlansActivity$$ViewInjector$2(target));
    // layout_choose_bat is handed to BatChooserHelper in onCreate and then hidden.
    target.layout_choose_bat = (View) finder.findRequiredView(source, R.id.layout_choose_bat, "field 'layout_choose_bat'");
    target.mLayoutChangeBatIcon = (ImageView) finder.findRequiredView(source, R.id.layout_change_bat_icon, "field 'mLayoutChangeBatIcon'");
  }

  public static void reset(CoachPlansActivity target) {
    target.mIvTopBarLeft = null;
    target.mTvTopBarTitle = null;
    target.mBottomLine = null;
    target.mIvRightImage = null;
    target.layout_choose_bat = null;
    target.mLayoutChangeBatIcon = null;
  }
}
