/*
 * Forwards a debounced click to the activity's onBackClick. The injector attaches it to the back
 * icon.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SwingGoalsActivity$$ViewInjector$1 extends DebouncingOnClickListener
  {
    final SwingGoalsActivity activity;


    SwingGoalsActivity$$ViewInjector$1(SwingGoalsActivity activity) {
      this.activity = activity;
    }

    @Override public void doClick(View view) {
      activity.onBackClick();
    }
  }
