/*
 * Binds the seven views of HistoryBaseRecyclerViewAdapter.TopHeaderBatViewHolder from a row: a
 * title, two content lines, a right icon, and a left container with its value and unit. reset sets
 * all seven back to null.
 */
package com.ixbetia.eagle.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class HistoryBaseRecyclerViewAdapter$TopHeaderBatViewHolder$$ViewInjector {
  /**
   * Field names and ids differ slightly, so ftv_content_01 reads R.id.ftv_content01. Each cast
   * must match the widget type in the layout, or the assignment throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final HistoryBaseRecyclerViewAdapter.TopHeaderBatViewHolder target, Object source) {
    target.ftv_title = (FontTextView) finder.findRequiredView(source, R.id.ftv_title, "field 'ftv_title'");
    target.ftv_content_01 = (FontTextView) finder.findRequiredView(source, R.id.ftv_content01, "field 'ftv_content_01'");
    target.ftv_content_02 = (FontTextView) finder.findRequiredView(source, R.id.ftv_content02, "field 'ftv_content_02'");
    target.iv_right_icon = (ImageView) finder.findRequiredView(source, R.id.iv_right_icon, "field 'iv_right_icon'");
    target.ll_left_text_container = (LinearLayout) finder.findRequiredView(source, R.id.ll_left_text_container, "field 'll_left_text_container'");
    target.ftv_left_value = (FontTextView) finder.findRequiredView(source, R.id.ftv_left_value, "field 'ftv_left_value'");
    target.ftv_unit = (FontTextView) finder.findRequiredView(source, R.id.ftv_unit, "field 'ftv_unit'");
  }

  /**
   * Clearing the references stops the holder from pointing at views that are no longer shown.
   */
  public static void reset(HistoryBaseRecyclerViewAdapter.TopHeaderBatViewHolder target) {
    target.ftv_title = null;
    target.ftv_content_01 = null;
    target.ftv_content_02 = null;
    target.iv_right_icon = null;
    target.ll_left_text_container = null;
    target.ftv_left_value = null;
    target.ftv_unit = null;
  }
}
