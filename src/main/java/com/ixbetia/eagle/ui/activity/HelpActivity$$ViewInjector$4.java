/*
 * Click listener for the user-guide row; each debounced click calls HelpActivity.onUserGuideClick,
 * which passes the user-guide string to EmailValidator.open.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HelpActivity$$ViewInjector$4 extends DebouncingOnClickListener {
   final HelpActivity activity;

   HelpActivity$$ViewInjector$4(HelpActivity activity) {
      this.activity = activity;
   }

   @Override
   public void doClick(View view) {
      this.activity.onUserGuideClick();
   }
}
