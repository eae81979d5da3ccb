/*
 * Binds and unbinds the five CombineLayout metric tiles of SubEvalReportActivity. inject first
 * runs the parent activity's injector, then looks up each required view by id and casts it into
 * its field. reset clears the parent's fields and then nulls the same five.
 */
package com.ixbetia.eagle.ui.activity;

import butterknife.ButterKnife.Finder;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.CombineLayout;

public class SubEvalReportActivity$$ViewInjector {
  public static void inject(Finder finder, final SubEvalReportActivity target, Object source) {
    // Inherited views are bound first. findRequiredView throws when an id is absent, and the
    // quoted string names the field in that error.
    EvalReportActivity$$ViewInjector.inject(finder, target, source);

    target.mBatSpeed = (CombineLayout) finder.findRequiredView(source, R.id.localeval_swing_speed, "field 'mBatSpeed'");
    target.mHandSpeedMax = (CombineLayout) finder.findRequiredView(source, R.id.localeval_swing_hand_speed, "field 'mHandSpeedMax'");
    target.mTimeToImpact = (CombineLayout) finder.findRequiredView(source, R.id.localeval_swing_time_to_impact, "field 'mTimeToImpact'");
    target.mBatImpact = (CombineLayout) finder.findRequiredView(source, R.id.localeval_swing_bat_face_angle, "field 'mBatImpact'");
    target.mAttackAngle = (CombineLayout) finder.findRequiredView(source, R.id.localeval_swing_attack_angle, "field 'mAttackAngle'");
  }

  public static void reset(SubEvalReportActivity target) {
    EvalReportActivity$$ViewInjector.reset(target);
    target.mBatSpeed = null;
    target.mHandSpeedMax = null;
    target.mTimeToImpact = null;
    target.mBatImpact = null;
    target.mAttackAngle = null;
  }
}
