/*
 * Copies the date row's connector line, ball icon and date text from an inflated layout into a
 * CoachHistoryAdapter.HistoryDateViewHolder, and clears them again in reset.
 */
package com.ixbetia.eagle.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class CoachHistoryAdapter$HistoryDateViewHolder$$ViewInjector {
  /**
   * findRequiredView fails when an id is missing from the source, so the layout must contain all
   * three ids.
   */
  public static void inject(ButterKnife.Finder finder, final CoachHistoryAdapter.HistoryDateViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.line_top, "field 'line_top'");
    target.line_top = view;
    view = finder.findRequiredView(source, R.id.iv_ball, "field 'iv_ball'");
    target.iv_ball = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_history_date, "field 'tv_history_date'");
    target.tv_history_date = (TextView) view;
  }

  public static void reset(CoachHistoryAdapter.HistoryDateViewHolder target) {
    target.line_top = null;
    target.iv_ball = null;
    target.tv_history_date = null;
  }
}
