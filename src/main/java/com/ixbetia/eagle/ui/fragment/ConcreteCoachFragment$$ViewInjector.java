/*
 * Binds ConcreteCoachFragment's two extra views on top of those its CoachFragment parent declares,
 * and clears them again in reset.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ConcreteCoachFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.fragment.ConcreteCoachFragment target, Object source) {
    // Parent fields are bound first, so inherited views are ready before the subclass adds its
    // own; reset follows the same order.
    CoachFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, 2131625280, "field 'mTvRecord' and method 'recordSeason'");
    target.mTvRecord = (TextView) view;
    view.setOnClickListener(new ConcreteCoachFragment$$ViewInjector$1(target));
    target.mViewRecordBottomLine = finder.findRequiredView(source, 2131625281, "field 'mViewRecordBottomLine'");
  }

  public static void reset(com.ixbetia.eagle.ui.fragment.ConcreteCoachFragment target) {
    CoachFragment$$ViewInjector.reset(target);
    target.mTvRecord = null;
    target.mViewRecordBottomLine = null;
  }
}
