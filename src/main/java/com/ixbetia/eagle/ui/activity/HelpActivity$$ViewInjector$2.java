/*
 * Click listener for the connect-guide row; each debounced click calls
 * HelpActivity.onGuideConnectClick, which starts the chooser activity tagged with FROM_HELP.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HelpActivity$$ViewInjector$2 extends DebouncingOnClickListener {
   final HelpActivity activity;

   HelpActivity$$ViewInjector$2(HelpActivity activity) {
      this.activity = activity;
   }

   @Override
   public void doClick(View view) {
      this.activity.onGuideConnectClick();
   }
}
