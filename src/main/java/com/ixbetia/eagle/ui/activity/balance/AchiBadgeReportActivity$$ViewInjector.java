/*
 * Binds AchiBadgeReportActivity's views with ButterKnife. inject assigns the title, description,
 * badge value, badge unit and share views to the target. Clicks on share_view and cancel both go
 * to target.onClick(View) through debouncing listeners, passing the clicked view so the activity
 * can switch on its id. reset nulls the five fields but leaves the listeners attached.
 */
package com.ixbetia.eagle.ui.activity.balance;

import android.view.View;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class AchiBadgeReportActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.activity.balance.AchiBadgeReportActivity target, Object source) {
    target.topTitle = (com.ixbetia.z3a.common.view.FontTextView) finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topDesc = (com.ixbetia.z3a.common.view.FontTextView) finder.findRequiredView(source, R.id.top_desc, "field 'topDesc'");
    target.badgeValue = (com.ixbetia.z3a.common.view.FontTextView) finder.findRequiredView(source, R.id.badge_value, "field 'badgeValue'");
    target.badgeBottomTv = (com.ixbetia.z3a.common.view.FontTextView) finder.findRequiredView(source, R.id.badge_bottom_tv, "field 'badgeBottomTv'");
    View view;
    // share_view is both stored in a field and given a click listener, which is why its
    // description names the field and the method.
    view = finder.findRequiredView(source, R.id.share_view, "field 'shareView' and method 'onClick'");
    target.shareView = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // cancel only needs the click listener, so the view is not kept on the target.
    view = finder.findRequiredView(source, R.id.cancel, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.ixbetia.eagle.ui.activity.balance.AchiBadgeReportActivity target) {
    target.topTitle = null;
    target.topDesc = null;
    target.badgeValue = null;
    target.badgeBottomTv = null;
    target.shareView = null;
  }
}
