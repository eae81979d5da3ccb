/*
 * Binds the top-stat fragment's views. It binds the base header views first, then the column chart
 * view and bottom text, and finally puts a tip-icon listener that calls showRightInfo. reset
 * clears the base fields and then this fragment's own two.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.ColumnFloatView;
import com.ixbetia.z3a.common.view.FontTextView;

public class HistoryInsightTopStatFragment$$ViewInjector {
  public static void inject(Finder finder, final HistoryInsightTopStatFragment target, Object source) {
    HistoryInsightBaseFragment$$ViewInjector.inject(finder, target, source);

    View view;
    target.mColumnFloatView = (ColumnFloatView) finder.findRequiredView(source, R.id.column_float_view, "field 'mColumnFloatView'");
    target.mFtvContentBottom = (FontTextView) finder.findRequiredView(source, R.id.ftv_content_bottom, "field 'mFtvContentBottom'");
    // The tip icon is only looked up to attach its listener; no field keeps it.
    view = finder.findRequiredView(source, R.id.btn_tip_icon, "method 'showRightInfo'");
    view.setOnClickListener(new HistoryInsightTopStatFragment$$ViewInjector$1(target));
  }

  public static void reset(HistoryInsightTopStatFragment target) {
    HistoryInsightBaseFragment$$ViewInjector.reset(target);
    target.mColumnFloatView = null;
    target.mFtvContentBottom = null;
  }
}
