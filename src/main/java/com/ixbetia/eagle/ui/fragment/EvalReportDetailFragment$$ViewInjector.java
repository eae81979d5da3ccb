/*
 * Binds EvalReportDetailFragment's comparison text, value and unit texts, column chart and
 * alternate unit text to its fields by resource id. reset nulls the same five fields, so the
 * fragment holds no views after teardown.
 */
package com.ixbetia.eagle.ui.fragment;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.ui.widget.ColumnFloatView;

public class EvalReportDetailFragment$$ViewInjector {
  /**
   * Every lookup is required, so a layout without one of these ids fails during inject rather than
   * at first use.
   */
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.fragment.EvalReportDetailFragment target, Object source) {
    target.mTvComparePrevious = (TextView) finder.findRequiredView(source, 2131625307, "field 'mTvComparePrevious'");
    target.mTvValue = (TextView) finder.findRequiredView(source, 2131625292, "field 'mTvValue'");
    target.mTvUnit = (TextView) finder.findRequiredView(source, 2131625293, "field 'mTvUnit'");
    target.mCharView = (ColumnFloatView) finder.findRequiredView(source, 2131625287, "field 'mCharView'");
    target.mTvLayoutNoRatation = (TextView) finder.findRequiredView(source, 2131625327, "field 'mTvLayoutNoRatation'");
  }

  public static void reset(com.ixbetia.eagle.ui.fragment.EvalReportDetailFragment target) {
    target.mTvComparePrevious = null;
    target.mTvValue = null;
    target.mTvUnit = null;
    target.mCharView = null;
    target.mTvLayoutNoRatation = null;
  }
}
