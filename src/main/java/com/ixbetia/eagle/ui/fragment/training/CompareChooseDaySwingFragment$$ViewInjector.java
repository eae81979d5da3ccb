/*
 * Binds the day-swing fragment's top bar and empty-state views to its fields, wires the back icon
 * to its click handler, and clears those fields again on reset; the base list fragment's bindings
 * are handled first in both directions.
 */
package com.ixbetia.eagle.ui.fragment.training;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.fragment.base.AbsRecylerFragment$$ViewInjector;

public class CompareChooseDaySwingFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.fragment.training.CompareChooseDaySwingFragment target, Object source) {
    // Binding the inherited list views first means fields declared in AbsRecylerFragment are set
    // before this class's own fields.
    AbsRecylerFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'iv_top_bar_left' and method 'onLeftClick'");
    target.iv_top_bar_left = (ImageView) view;
    // The debouncing listener drops clicks that come too quickly after one another, so a double
    // tap runs onLeftClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onLeftClick();
        }
      });
    target.tv_top_bar_title = (TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'tv_top_bar_title'");
    target.ll_no_data_container = (LinearLayout) finder.findRequiredView(source, R.id.ll_no_data_container, "field 'll_no_data_container'");
  }

  public static void reset(com.ixbetia.eagle.ui.fragment.training.CompareChooseDaySwingFragment target) {
    AbsRecylerFragment$$ViewInjector.reset(target);
    target.iv_top_bar_left = null;
    target.tv_top_bar_title = null;
    target.ll_no_data_container = null;
  }
}
