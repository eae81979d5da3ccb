/*
 * Binds CoachFragment's view fields to views found in the given source and attaches click handlers
 * that call the fragment's methods; reset clears the same fields. inject needs the layout to exist
 * already, because each lookup goes through findRequiredView, which in ButterKnife throws when the
 * view is absent and puts the description string in the error. Four views get both a field and a
 * click listener, while six only get a field.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CoachFragment$$ViewInjector {
  /**
   * target is final so the anonymous listeners can capture it; the single view variable is reused
   * for every lookup.
   */
  public static void inject(ButterKnife.Finder finder, final CoachFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131625278, "field 'mViewAllPlans' and method 'onViewPlansClick'");
    target.mViewAllPlans = (TextView) view;
    // DebouncingOnClickListener swallows a repeat click that arrives before the previous one has
    // been dispatched, so a double tap triggers onViewPlansClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onViewPlansClick();
        }
      });
    view = finder.findRequiredView(source, 2131625279, "field 'mTvfocus' and method 'onRecommendFocusClick'");
    target.mTvfocus = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onRecommendFocusClick();
        }
      });
    view = finder.findRequiredView(source, 2131624913, "field 'mLayoutCreatePlan' and method 'onCreatePlanClick'");
    target.mLayoutCreatePlan = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onCreatePlanClick();
        }
      });
    view = finder.findRequiredView(source, 2131624917, "field 'mLayoutCurrentPlan' and method 'onCurrentPlanClick'");
    // No cast here because mLayoutCurrentPlan is declared as a plain View.
    target.mLayoutCurrentPlan = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onCurrentPlanClick();
        }
      });
    // From here on the views are only assigned to fields and get no click handlers.
    view = finder.findRequiredView(source, 2131624919, "field 'mTvCompleteTimes'");
    target.mTvCompleteTimes = (TextView) view;
    view = finder.findRequiredView(source, 2131624918, "field 'mCurPlanName'");
    target.mCurPlanName = (TextView) view;
    view = finder.findRequiredView(source, 2131624910, "field 'mIvCoashBg'");
    target.mIvCoashBg = (ImageView) view;
    view = finder.findRequiredView(source, 2131624914, "field 'mIvAddPlan'");
    target.mIvAddPlan = (ImageView) view;
    view = finder.findRequiredView(source, 2131624916, "field 'mTvAddPlanDesc'");
    target.mTvAddPlanDesc = (TextView) view;
    view = finder.findRequiredView(source, 2131624915, "field 'mTvAddPlan'");
    target.mTvAddPlan = (TextView) view;
  }

  /**
   * Nulls all ten fields injected above so the fragment keeps no view references after teardown;
   * the listeners attached in inject stay on the views themselves.
   */
  public static void reset(CoachFragment target) {
    target.mViewAllPlans = null;
    target.mTvfocus = null;
    target.mLayoutCreatePlan = null;
    target.mLayoutCurrentPlan = null;
    target.mTvCompleteTimes = null;
    target.mCurPlanName = null;
    target.mIvCoashBg = null;
    target.mIvAddPlan = null;
    target.mTvAddPlanDesc = null;
    target.mTvAddPlan = null;
  }
}
