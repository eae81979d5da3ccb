/*
 * Click listener that passes a debounced tap on the iv_add icon to
 * CoachPlansActivity.onShareClick, which asks the plan fragment to share.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CoachPlansActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final CoachPlansActivity activity;

  CoachPlansActivity$$ViewInjector$2(CoachPlansActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onShareClick();
  }
}
