/*
 * Forwards a debounced click on the back view to PlanCompleteActivity.back, which finishes with an
 * exit animation; taps arriving before the debounce resets are dropped.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PlanCompleteActivity$$ViewInjector$1 extends DebouncingOnClickListener {

  final PlanCompleteActivity activity;

  PlanCompleteActivity$$ViewInjector$1(PlanCompleteActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.back();
  }
}
