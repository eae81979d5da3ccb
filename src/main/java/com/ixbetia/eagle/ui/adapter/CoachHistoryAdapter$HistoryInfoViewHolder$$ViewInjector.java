/*
 * Looks up the completion-count text, grey-convertible progress badge, plan title and background
 * image of a history-info row by resource id and stores them in a
 * CoachHistoryAdapter.HistoryInfoViewHolder; reset nulls the same four fields.
 */
package com.ixbetia.eagle.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.ConvertGreyImageView;

public class CoachHistoryAdapter$HistoryInfoViewHolder$$ViewInjector {
  /**
   * Each lookup is required and cast to the field's widget type, so the layout's views must be of
   * those types or the cast throws.
   */
  public static void inject(ButterKnife.Finder finder, final CoachHistoryAdapter.HistoryInfoViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_completeTimes, "field 'tv_completeTimes'");
    target.tv_completeTimes = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_progress, "field 'iv_progress'");
    target.iv_progress = (ConvertGreyImageView) view;
    view = finder.findRequiredView(source, R.id.tv_plan_title, "field 'tv_plan_title'");
    target.tv_plan_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_his_bg, "field 'iv_his_bg'");
    target.iv_his_bg = (ImageView) view;
  }

  public static void reset(CoachHistoryAdapter.HistoryInfoViewHolder target) {
    target.tv_completeTimes = null;
    target.iv_progress = null;
    target.tv_plan_title = null;
    target.iv_his_bg = null;
  }
}
