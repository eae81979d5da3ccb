/*
 * Binds the icon, title and content views of a club list entry row into a
 * BalanceClubAdapter.ViewHolder, and reset nulls all three so the holder drops its view
 * references.
 */
package com.ixbetia.eagle.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class BalanceClubAdapter$ViewHolder$$ViewInjector {
  /**
   * Lookups fail with the quoted field name when an id is missing from the inflated row.
   */
  public static void inject(ButterKnife.Finder finder, final BalanceClubAdapter.ViewHolder target, Object source) {
    target.left_iv = (ImageView) finder.findRequiredView(source, R.id.left_iv, "field 'left_iv'");
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.content = (TextView) finder.findRequiredView(source, R.id.content, "field 'content'");
  }

  public static void reset(BalanceClubAdapter.ViewHolder target) {
    target.left_iv = null;
    target.title = null;
    target.content = null;
  }
}
