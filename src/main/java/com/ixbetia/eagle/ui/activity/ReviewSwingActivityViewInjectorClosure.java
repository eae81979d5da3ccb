/*
 * Debounced click handler for the top bar's left image; it calls onLeftIconClick, which sets the
 * result and leaves the review screen.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ReviewSwingActivityViewInjectorClosure extends DebouncingOnClickListener {
  final ReviewSwingActivity activity;

  ReviewSwingActivityViewInjectorClosure(ReviewSwingActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onLeftIconClick();
  }
}
