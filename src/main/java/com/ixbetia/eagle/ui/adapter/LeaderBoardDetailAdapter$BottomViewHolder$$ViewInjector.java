/*
 * Binds the share_view LinearLayout of LeaderBoardDetailAdapter.BottomViewHolder. findRequiredView
 * throws if the row lacks that id, and reset nulls the field again.
 */
package com.ixbetia.eagle.ui.adapter;

import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class LeaderBoardDetailAdapter$BottomViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LeaderBoardDetailAdapter.BottomViewHolder target, Object source) {
    target.share_view = (LinearLayout) finder.findRequiredView(source, R.id.share_view, "field 'share_view'");
  }

  public static void reset(LeaderBoardDetailAdapter.BottomViewHolder target) {
    target.share_view = null;
  }
}
