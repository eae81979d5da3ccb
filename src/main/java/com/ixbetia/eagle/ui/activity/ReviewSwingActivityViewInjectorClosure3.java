/*
 * Debounced click handler for the second right image; it calls onClickRight2, which toggles the
 * current swing's favorite flag.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ReviewSwingActivityViewInjectorClosure3 extends DebouncingOnClickListener {
  final ReviewSwingActivity activity;

  ReviewSwingActivityViewInjectorClosure3(ReviewSwingActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClickRight2();
  }
}
