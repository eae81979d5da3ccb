/*
 * Forwards a debounced click to the activity's onPresetClick. The injector attaches it to the
 * preset row.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SwingGoalsActivity$$ViewInjector$2 extends DebouncingOnClickListener
  {
    final SwingGoalsActivity activity;


    SwingGoalsActivity$$ViewInjector$2(SwingGoalsActivity activity) {
      this.activity = activity;
    }

    @Override public void doClick(View view) {
      activity.onPresetClick();
    }
  }
