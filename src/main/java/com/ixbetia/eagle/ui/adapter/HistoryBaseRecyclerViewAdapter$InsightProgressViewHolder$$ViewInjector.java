/*
 * Fills the view fields of HistoryBaseRecyclerViewAdapter.InsightProgressViewHolder from an
 * inflated row, and reset clears them again; inject has to run before any of those fields are
 * read.
 */
package com.ixbetia.eagle.ui.adapter;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.SwingEvalCountsView;
import com.ixbetia.z3a.common.view.FontTextView;

public class HistoryBaseRecyclerViewAdapter$InsightProgressViewHolder$$ViewInjector {
  /**
   * Each lookup goes through the Finder, which resolves the id against source and throws with the
   * quoted field description if the id is absent, so a layout missing any of these four ids fails
   * here.
   */
  public static void inject(ButterKnife.Finder finder, final HistoryBaseRecyclerViewAdapter.InsightProgressViewHolder target, Object source) {
    target.mPieView = (SwingEvalCountsView) finder.findRequiredView(source, R.id.swing_eval_counts_view, "field 'mPieView'");
    target.mFtvTitle = (FontTextView) finder.findRequiredView(source, R.id.ftv_title, "field 'mFtvTitle'");
    target.mFtvContent = (FontTextView) finder.findRequiredView(source, R.id.ftv_content, "field 'mFtvContent'");
    target.mIvShowInfo = (ImageView) finder.findRequiredView(source, R.id.iv_show_info, "field 'mIvShowInfo'");
  }

  public static void reset(HistoryBaseRecyclerViewAdapter.InsightProgressViewHolder target) {
    target.mPieView = null;
    target.mFtvTitle = null;
    target.mFtvContent = null;
    target.mIvShowInfo = null;
  }
}
