/*
 * Binds the top bar's back image and title and the no-data container of
 * CompareChooseDaySwingFragment, after AbsRecylerFragment's binder has bound the inherited fields
 * on the same target. The back image forwards clicks to onLeftClick. reset clears the parent's
 * fields first, then these three.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CompareChooseDaySwingFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CompareChooseDaySwingFragment target, Object source) {
    AbsRecylerFragment$$ViewInjector.inject(finder, target, source);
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
    // Bound without a listener; setupList toggles its visibility according to whether swings
    // exist.
    view = finder.findRequiredView(source, 2131624962, "field 'll_no_data_container'");
    target.ll_no_data_container = (LinearLayout) view;
  }

  public static void reset(CompareChooseDaySwingFragment target) {
    AbsRecylerFragment$$ViewInjector.reset(target);
    target.iv_top_bar_left = null;
    target.tv_top_bar_title = null;
    target.ll_no_data_container = null;
  }
}
