/*
 * Binds MainActivity's top-bar views by resource id into its package-visible fields and wires two
 * of them to its click handlers, while reset clears those same fields so the activity no longer
 * holds the views. inject must run after the activity's layout is set, because every lookup is
 * required and findRequiredView fails with the quoted description when the view is absent.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewInjector {
  public static void inject(Finder finder, final com.ixbetia.eagle.ui.activity.MainActivity target, Object source) {
    View view;
    target.mIvLeft = (ImageView) finder.findRequiredView(source, 2131624612, "field 'mIvLeft'");
    target.mTvTitle = (TextView) finder.findRequiredView(source, 2131624613, "field 'mTvTitle'");
    // The right icon gets both a field and a listener, and DebouncingOnClickListener drops rapid
    // repeat clicks, so onClickRight runs once per burst.
    view = finder.findRequiredView(source, 2131625197, "field 'mIvRight' and method 'onClickRight'");
    target.mIvRight = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClickRight();
        }
      });
    view = finder.findRequiredView(source, 2131624614, "field 'iv_top_bar_right_tv' and method 'goToAccount'");
    target.iv_top_bar_right_tv = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.goToAccount();
        }
      });
    target.view_divider_1 = finder.findRequiredView(source, 2131624469, "field 'view_divider_1'");
    target.iv_sharing_point = (ImageView) finder.findRequiredView(source, 2131624479, "field 'iv_sharing_point'");
  }

  /**
   * Nulls exactly the six fields inject assigns; the listeners stay set on the views themselves.
   */
  public static void reset(com.ixbetia.eagle.ui.activity.MainActivity target) {
    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mIvRight = null;
    target.iv_top_bar_right_tv = null;
    target.view_divider_1 = null;
    target.iv_sharing_point = null;
  }
}
