/*
 * Click listener for the customer-support row; each debounced click calls
 * HelpActivity.onCustomerSupport, which hands the support string to EmailValidator.open.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HelpActivity$$ViewInjector$5 extends DebouncingOnClickListener {
   final HelpActivity activity;

   HelpActivity$$ViewInjector$5(HelpActivity activity) {
      this.activity = activity;
   }

   @Override
   public void doClick(View view) {
      this.activity.onCustomerSupport();
   }
}
