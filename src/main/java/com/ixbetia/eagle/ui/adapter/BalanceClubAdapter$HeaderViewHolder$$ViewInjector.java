/*
 * Binds the title text and the clickable header area of a club list header row into a
 * BalanceClubAdapter.HeaderViewHolder, and clears both again in reset.
 */
package com.ixbetia.eagle.ui.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class BalanceClubAdapter$HeaderViewHolder$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails with the quoted field name if the
   * inflated row lacks that id.
   */
  public static void inject(ButterKnife.Finder finder, final BalanceClubAdapter.HeaderViewHolder target, Object source) {
    target.head_title = (TextView) finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.hitclub_header_view = (RelativeLayout) finder.findRequiredView(source, R.id.hitclub_header_view, "field 'hitclub_header_view'");
  }

  public static void reset(BalanceClubAdapter.HeaderViewHolder target) {
    target.head_title = null;
    target.hitclub_header_view = null;
  }
}
