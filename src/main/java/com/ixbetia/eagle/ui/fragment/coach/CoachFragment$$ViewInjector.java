/*
 * Looks up the coach screen's views in the inflated layout, stores them into CoachFragment's
 * fields and attaches click listeners to four of them; reset nulls the same ten fields. Every
 * lookup is required, so a layout missing any of these ids fails inside inject rather than later.
 * The single local view variable is reused for each lookup that both fills a field and needs a
 * listener.
 */
package com.ixbetia.eagle.ui.fragment.coach;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

public class CoachFragment$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.ixbetia.eagle.ui.fragment.coach.CoachFragment target, Object source) {
    View view;
    // The description string names both the field and the method, so a failed lookup reports which
    // binding needed the view.
    view = finder.findRequiredView(source, R.id.tv_viewPlans, "field 'mViewAllPlans' and method 'onViewPlansClick'");
    target.mViewAllPlans = (android.widget.TextView) view;
    // Each debounced listener calls back into the fragment through the final target parameter.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
                    android.view.View p0
          ) {
            target.onViewPlansClick();
          }
        });
    view = finder.findRequiredView(source, R.id.tv_focus, "field 'mTvfocus' and method 'onRecommendFocusClick'");
    target.mTvfocus = (android.widget.TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onRecommendFocusClick();
        }
      });
    // The create-plan layout and the view-plans text lead to the same action, because
    // onCreatePlanClick only calls onViewPlansClick.
    view = finder.findRequiredView(source, R.id.layout_create_plan, "field 'mLayoutCreatePlan' and method 'onCreatePlanClick'");
    target.mLayoutCreatePlan = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCreatePlanClick();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_currentPlan, "field 'mLayoutCurrentPlan' and method 'onCurrentPlanClick'");
    // No cast is needed here because the field is declared as a plain View.
    target.mLayoutCurrentPlan = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCurrentPlanClick();
        }
      });
    // The remaining six views only display content and are bound without listeners.
    target.mTvCompleteTimes = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_completeTimes, "field 'mTvCompleteTimes'");
    target.mCurPlanName = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_curPlanName, "field 'mCurPlanName'");
    target.mIvCoashBg = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_coash_bg, "field 'mIvCoashBg'");
    target.mIvAddPlan = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_add_plan, "field 'mIvAddPlan'");
    target.mTvAddPlanDesc = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_add_plan_desc, "field 'mTvAddPlanDesc'");
    target.mTvAddPlan = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_add_plan, "field 'mTvAddPlan'");
  }

  /**
   * The click listeners stay attached to the views; only the fragment's references to them are
   * dropped.
   */
  public static void reset(com.ixbetia.eagle.ui.fragment.coach.CoachFragment target) {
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
