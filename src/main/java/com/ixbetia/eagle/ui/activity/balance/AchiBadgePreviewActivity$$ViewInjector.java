/*
 * Binds AchiBadgePreviewActivity's views with ButterKnife. inject looks up the two badge text
 * views in source, assigns them to the target, and sends clicks on the cancle view to
 * target.onClick() through a debouncing listener. reset nulls the two fields but leaves the click
 * listener in place. findRequiredView fails when an id is absent, and the quoted description names
 * the field or method in its error.
 */
package com.ixbetia.eagle.ui.activity.balance;

import android.view.View;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class AchiBadgePreviewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.activity.balance.AchiBadgePreviewActivity target, Object source) {
    target.badgeValue = (com.ixbetia.z3a.common.view.FontTextView) finder.findRequiredView(source, R.id.badge_value, "field 'badgeValue'");
    target.badgeBottomTv = (com.ixbetia.z3a.common.view.FontTextView) finder.findRequiredView(source, R.id.badge_bottom_tv, "field 'badgeBottomTv'");
    View view;
    view = finder.findRequiredView(source, R.id.cancle, "method 'onClick'");
    // The cancle view is not stored, only given a listener, so reset has nothing to clear for it.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  public static void reset(com.ixbetia.eagle.ui.activity.balance.AchiBadgePreviewActivity target) {
    target.badgeValue = null;
    target.badgeBottomTv = null;
  }
}
