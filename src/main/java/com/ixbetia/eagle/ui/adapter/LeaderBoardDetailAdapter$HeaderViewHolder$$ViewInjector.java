/*
 * Binds the head_view RelativeLayout of LeaderBoardDetailAdapter.HeaderViewHolder.
 * findRequiredView throws if the row lacks that id, and reset nulls the field again.
 */
package com.ixbetia.eagle.ui.adapter;

import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class LeaderBoardDetailAdapter$HeaderViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LeaderBoardDetailAdapter.HeaderViewHolder target, Object source) {
    target.head_view = (RelativeLayout) finder.findRequiredView(source, R.id.head_view, "field 'head_view'");
  }

  public static void reset(LeaderBoardDetailAdapter.HeaderViewHolder target) {
    target.head_view = null;
  }
}
