/*
 * Binds DashboardSwingDataFragment's two container layouts, five metric CombineLayouts and
 * swing-now text to their fields by resource id, and reset nulls the same eight fields. The
 * fragment calls inject from onCreateView, so the fields are set before onViewCreated uses the
 * metric views.
 */
package com.ixbetia.eagle.ui.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.ui.widget.CombineLayout;

public class DashboardSwingDataFragment$$ViewInjector {
  /**
   * Each lookup is required, so a layout lacking any of these ids fails here with the named field
   * instead of leaving a field null.
   */
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.fragment.DashboardSwingDataFragment target, Object source) {
    target.ll_swing_data = (LinearLayout) finder.findRequiredView(source, 2131624949, "field 'll_swing_data'");
    target.ll_swing_now = (LinearLayout) finder.findRequiredView(source, 2131624955, "field 'll_swing_now'");
    target.mBatSpeed = (CombineLayout) finder.findRequiredView(source, 2131624950, "field 'mBatSpeed'");
    target.mHandSpeedMax = (CombineLayout) finder.findRequiredView(source, 2131624951, "field 'mHandSpeedMax'");
    target.mTimeToImpact = (CombineLayout) finder.findRequiredView(source, 2131624952, "field 'mTimeToImpact'");
    target.mBatImpact = (CombineLayout) finder.findRequiredView(source, 2131624953, "field 'mBatImpact'");
    target.mAttackAngle = (CombineLayout) finder.findRequiredView(source, 2131624954, "field 'mAttackAngle'");
    target.mTvSwingNow = (TextView) finder.findRequiredView(source, 2131624956, "field 'mTvSwingNow'");
  }

  /**
   * Clears every field inject set, so no view is held after the view hierarchy goes away.
   */
  public static void reset(com.ixbetia.eagle.ui.fragment.DashboardSwingDataFragment target) {
    target.ll_swing_data = null;
    target.ll_swing_now = null;
    target.mBatSpeed = null;
    target.mHandSpeedMax = null;
    target.mTimeToImpact = null;
    target.mBatImpact = null;
    target.mAttackAngle = null;
    target.mTvSwingNow = null;
  }
}
