/*
 * Click listener for the top bar's left icon; each debounced click calls HandicapActivity.back,
 * which returns the current handicap values and finishes.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HandicapActivity$$ViewInjector$1 extends DebouncingOnClickListener {
   final HandicapActivity activity;

   HandicapActivity$$ViewInjector$1(HandicapActivity activity) {
      this.activity = activity;
   }

   @Override
   public void doClick(View view) {
      this.activity.back();
   }
}
