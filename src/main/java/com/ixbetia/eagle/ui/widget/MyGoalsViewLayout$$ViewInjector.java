/*
 * Binds the four child views of MyGoalsViewLayout from a layout source into its fields and routes
 * taps on the info icon to onSpeedInfoClick; reset clears the same fields. ButterKnife.inject runs
 * inject, and findRequiredView throws if any id is missing, naming the field from the description
 * string.
 */
package com.ixbetia.eagle.ui.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class MyGoalsViewLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.widget.MyGoalsViewLayout target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.speed_title, "field \'speedTitle\'");
    target.speedTitle = (com.ixbetia.z3a.common.view.FontTextView) view;
    view = finder.findRequiredView(source, R.id.speed_units, "field \'speedUnits\'");
    target.speedUnits = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.speed_info, "field \'speedInfo\' and method \'onSpeedInfoClick\'");
    target.speedInfo = (android.widget.ImageView) view;
    // The debouncing listener collapses rapid repeated taps into a single handler call.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onSpeedInfoClick();
        }
      });
    view = finder.findRequiredView(source, R.id.speed_swing_goals_value, "field \'speedSwingGoalsValue\'");
    target.speedSwingGoalsValue = (com.ixbetia.eagle.ui.widget.MyGoalsView) view;
  }
  /**
   * Only the field references are cleared; the click listener set on the info view stays attached.
   */
  public static void reset(com.ixbetia.eagle.ui.widget.MyGoalsViewLayout target) {
    target.speedTitle = null;
    target.speedUnits = null;
    target.speedInfo = null;
    target.speedSwingGoalsValue = null;
  }
}
