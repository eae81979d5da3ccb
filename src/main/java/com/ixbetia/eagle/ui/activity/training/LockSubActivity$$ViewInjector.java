/*
 * Binds LockSubActivity's views by first running LockActivity's injector on the same target, then
 * binding the five metric CombineLayout fields. reset mirrors this order, clearing the parent's
 * fields before its own.
 */
package com.ixbetia.eagle.ui.activity.training;

import butterknife.ButterKnife;

import com.ixbetia.eagle.ui.widget.CombineLayout;

public class LockSubActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final LockSubActivity target, Object source)
  {
    // Parent fields are bound first, so any failure there stops before the metric views are looked
    // up.
    LockActivity$$ViewInjector.inject(finder, target, source);
    target.mBatSpeed = ((CombineLayout)finder.findRequiredView(source, 2131624950, "field 'mBatSpeed'"));
    target.mHandSpeedMax = ((CombineLayout)finder.findRequiredView(source, 2131624951, "field 'mHandSpeedMax'"));
    target.mTimeToImpact = ((CombineLayout)finder.findRequiredView(source, 2131624952, "field 'mTimeToImpact'"));
    target.mBatImpact = ((CombineLayout)finder.findRequiredView(source, 2131624953, "field 'mBatImpact'"));
    target.mAttackAngle = ((CombineLayout)finder.findRequiredView(source, 2131624954, "field 'mAttackAngle'"));
  }

  public static void reset(LockSubActivity target)
  {
    // Called with the same target so the inherited fields are cleared too.
    LockActivity$$ViewInjector.reset(target);
    target.mBatSpeed = null;
    target.mHandSpeedMax = null;
    target.mTimeToImpact = null;
    target.mBatImpact = null;
    target.mAttackAngle = null;
  }
}
