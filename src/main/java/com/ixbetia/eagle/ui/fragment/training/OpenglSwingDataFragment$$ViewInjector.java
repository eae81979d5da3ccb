/*
 * Binds OpenglSwingDataFragment's data container and bat-speed readout by id from the source,
 * failing if either is missing, and reset nulls both fields so the fragment drops its view
 * references.
 */
package com.ixbetia.eagle.ui.fragment.training;

import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.CombineLayout;

public class OpenglSwingDataFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OpenglSwingDataFragment target, Object source) {
    target.ll_swing_data = (LinearLayout) finder.findRequiredView(source, R.id.ll_swing_data, "field 'll_swing_data'");
    target.mBatSpeed = (CombineLayout) finder.findRequiredView(source, R.id.layout_bat_speed, "field 'mBatSpeed'");
  }

  public static void reset(OpenglSwingDataFragment target) {
    target.ll_swing_data = null;
    target.mBatSpeed = null;
  }
}
