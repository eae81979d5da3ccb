/*
 * Next-plan action for the plan-complete screen: calls openCoachPlans, which closes this screen
 * and, when a plan id was supplied, opens the coach plans for that plan's focus.
 */
package com.ixbetia.eagle.ui.activity;

import unnamed.ClickAction;

class PlanCompleteActivity$3 implements ClickAction {

  final PlanCompleteActivity activity;

  PlanCompleteActivity$3(PlanCompleteActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAction() {
    activity.openCoachPlans();
  }
}
