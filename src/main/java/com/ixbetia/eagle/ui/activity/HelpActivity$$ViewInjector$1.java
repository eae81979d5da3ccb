/*
 * Click listener for the help screen's top-left icon; each debounced click calls
 * HelpActivity.onBackClick, which finishes the activity.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HelpActivity$$ViewInjector$1 extends DebouncingOnClickListener {
   final HelpActivity activity;

   HelpActivity$$ViewInjector$1(HelpActivity activity) {
      this.activity = activity;
   }

   @Override
   public void doClick(View view) {
      this.activity.onBackClick();
   }
}
