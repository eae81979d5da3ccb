/*
 * Fills the rank, avatar, name and score views of LeaderBoardDetailAdapter.ViewHolder when its
 * constructor calls ButterKnife.inject; reset clears all four.
 */
package com.ixbetia.eagle.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class LeaderBoardDetailAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup throws with the quoted field description when the row lacks the id. Each cast must
   * match the widget declared in the layout.
   */
  public static void inject(ButterKnife.Finder finder, final LeaderBoardDetailAdapter.ViewHolder target, Object source) {
    target.position_tv = (TextView) finder.findRequiredView(source, R.id.position_tv, "field 'position_tv'");
    target.user_img_iv = (ImageView) finder.findRequiredView(source, R.id.user_img_iv, "field 'user_img_iv'");
    target.user_name_tv = (TextView) finder.findRequiredView(source, R.id.user_name_tv, "field 'user_name_tv'");
    target.score_value = (TextView) finder.findRequiredView(source, R.id.score_value, "field 'score_value'");
  }

  public static void reset(LeaderBoardDetailAdapter.ViewHolder target) {
    target.position_tv = null;
    target.user_img_iv = null;
    target.user_name_tv = null;
    target.score_value = null;
  }
}
