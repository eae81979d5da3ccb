/*
 * Binds the back image and title of CompareChooseDaySummaryFragment's top bar, after first running
 * HistorySwingListFragment's binder on the same target so that inherited fields are bound too. The
 * back image forwards clicks to onLeftClick through a debouncing listener. reset clears the
 * parent's fields first, then these two.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CompareChooseDaySummaryFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CompareChooseDaySummaryFragment target, Object source) {
    // The parent binder runs first, so a missing inherited view fails before these lookups.
    HistorySwingListFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, 2131624612, "field 'iv_top_bar_left' and method 'onLeftClick'");
    target.iv_top_bar_left = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onLeftClick();
        }
      });
    view = finder.findRequiredView(source, 2131624613, "field 'tv_top_bar_title'");
    target.tv_top_bar_title = (TextView) view;
  }

  public static void reset(CompareChooseDaySummaryFragment target) {
    HistorySwingListFragment$$ViewInjector.reset(target);
    target.iv_top_bar_left = null;
    target.tv_top_bar_title = null;
  }
}
