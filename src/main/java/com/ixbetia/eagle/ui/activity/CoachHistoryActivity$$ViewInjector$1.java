/*
 * Click listener that passes a debounced tap on the back arrow to
 * CoachHistoryActivity.onBackClick, which closes the screen with a slide-out animation.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CoachHistoryActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final CoachHistoryActivity activity;

  CoachHistoryActivity$$ViewInjector$1(CoachHistoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBackClick();
  }
}
