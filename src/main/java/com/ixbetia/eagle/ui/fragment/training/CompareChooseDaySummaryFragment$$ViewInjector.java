/*
 * Binds CompareChooseDaySummaryFragment's top-bar back icon and title, and wires the back icon to
 * onLeftClick. Before that, it runs the HistorySwingListFragment binding for the inherited fields.
 */
package com.ixbetia.eagle.ui.fragment.training;

import android.view.View;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class CompareChooseDaySummaryFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.fragment.training.CompareChooseDaySummaryFragment target, Object source) {
    // Superclass fields are bound first. reset clears them in the same order before clearing this
    // class's two fields.
    com.ixbetia.eagle.ui.fragment.history.HistorySwingListFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'iv_top_bar_left' and method 'onLeftClick'");
    target.iv_top_bar_left = (android.widget.ImageView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onLeftClick();
        }
      });
    target.tv_top_bar_title = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'tv_top_bar_title'");
  }

  public static void reset(com.ixbetia.eagle.ui.fragment.training.CompareChooseDaySummaryFragment target) {
    com.ixbetia.eagle.ui.fragment.history.HistorySwingListFragment$$ViewInjector.reset(target);
    target.iv_top_bar_left = null;
    target.tv_top_bar_title = null;
  }
}
