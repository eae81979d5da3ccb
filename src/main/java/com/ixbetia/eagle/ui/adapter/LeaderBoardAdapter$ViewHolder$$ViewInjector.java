/*
 * Connects LeaderBoardAdapter.ViewHolder to its four TextViews when the holder's constructor calls
 * ButterKnife.inject; reset clears the same four fields.
 */
package com.ixbetia.eagle.ui.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class LeaderBoardAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView throws with the quoted field description if the row layout lacks one of these
   * ids.
   */
  public static void inject(ButterKnife.Finder finder, final LeaderBoardAdapter.ViewHolder target, Object source) {
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.best_value = (TextView) finder.findRequiredView(source, R.id.best_value, "field 'best_value'");
    target.leader_value = (TextView) finder.findRequiredView(source, R.id.leader_value, "field 'leader_value'");
    target.rank_value = (TextView) finder.findRequiredView(source, R.id.rank_value, "field 'rank_value'");
  }

  public static void reset(LeaderBoardAdapter.ViewHolder target) {
    target.title = null;
    target.best_value = null;
    target.leader_value = null;
    target.rank_value = null;
  }
}
