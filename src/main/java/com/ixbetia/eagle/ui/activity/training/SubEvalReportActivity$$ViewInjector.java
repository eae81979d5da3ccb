/*
 * Binds the five metric CombineLayout fields of SubEvalReportActivity to views looked up by
 * resource id, and clears them again in reset. Each method first hands off to EvalReportActivity's
 * injector, so inherited fields are bound or cleared together with these. inject must run before
 * any code reads the fields.
 */
package com.ixbetia.eagle.ui.activity.training;

import android.view.View;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.CombineLayout;

public class SubEvalReportActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.activity.training.SubEvalReportActivity target, Object source) {
    // Inherited fields are bound first, with the same finder and source.
    EvalReportActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // The string names the field in the error findRequiredView raises when the id is not found in
    // source.
    view = finder.findRequiredView(source, R.id.layout_bat_speed, "field 'mBatSpeed'");
    target.mBatSpeed = (CombineLayout) view;
    view = finder.findRequiredView(source, R.id.layout_hand_speed_max, "field 'mHandSpeedMax'");
    target.mHandSpeedMax = (CombineLayout) view;
    view = finder.findRequiredView(source, R.id.layout_time_to_impact, "field 'mTimeToImpact'");
    target.mTimeToImpact = (CombineLayout) view;
    view = finder.findRequiredView(source, R.id.layout_bat_impact, "field 'mBatImpact'");
    target.mBatImpact = (CombineLayout) view;
    view = finder.findRequiredView(source, R.id.layout_attack_angle, "field 'mAttackAngle'");
    target.mAttackAngle = (CombineLayout) view;
  }

  public static void reset(com.ixbetia.eagle.ui.activity.training.SubEvalReportActivity target) {
    // Parent references are cleared first, then these five, so the activity no longer holds the
    // views.
    EvalReportActivity$$ViewInjector.reset(target);
    target.mBatSpeed = null;
    target.mHandSpeedMax = null;
    target.mTimeToImpact = null;
    target.mBatImpact = null;
    target.mAttackAngle = null;
  }
}
