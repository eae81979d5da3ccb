/*
 * Redo action for the plan-complete screen: calls deleteAndFinish, which closes the screen and,
 * when a plan id was supplied, deletes that plan and opens navigation.
 */
package com.ixbetia.eagle.ui.activity;

import unnamed.ClickAction;

class PlanCompleteActivity$1 implements ClickAction {

  final PlanCompleteActivity activity;

  PlanCompleteActivity$1(PlanCompleteActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAction() {
    activity.deleteAndFinish();
  }
}
