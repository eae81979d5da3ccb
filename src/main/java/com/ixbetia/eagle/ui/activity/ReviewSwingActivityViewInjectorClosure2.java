/*
 * Debounced click handler for the top bar's right image; it calls onClickRight, which opens the
 * swing menu for the current swing.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ReviewSwingActivityViewInjectorClosure2 extends DebouncingOnClickListener {
  final ReviewSwingActivity activity;

  ReviewSwingActivityViewInjectorClosure2(ReviewSwingActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClickRight();
  }
}
