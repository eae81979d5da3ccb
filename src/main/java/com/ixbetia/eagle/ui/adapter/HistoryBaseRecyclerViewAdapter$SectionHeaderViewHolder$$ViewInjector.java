/*
 * Binds the two title views of HistoryBaseRecyclerViewAdapter.SectionHeaderViewHolder through
 * ButterKnife's Finder, and reset sets both back to null.
 */
package com.ixbetia.eagle.ui.adapter;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class HistoryBaseRecyclerViewAdapter$SectionHeaderViewHolder$$ViewInjector {
  /**
   * A missing id makes findRequiredView throw, and its message names the field.
   */
  public static void inject(ButterKnife.Finder finder, final HistoryBaseRecyclerViewAdapter.SectionHeaderViewHolder target, Object source) {
    target.ftv_title = (FontTextView) finder.findRequiredView(source, R.id.ftv_title, "field 'ftv_title'");
    target.ftv_title_right = (FontTextView) finder.findRequiredView(source, R.id.ftv_title_right, "field 'ftv_title_right'");
  }

  public static void reset(HistoryBaseRecyclerViewAdapter.SectionHeaderViewHolder target) {
    target.ftv_title = null;
    target.ftv_title_right = null;
  }
}
