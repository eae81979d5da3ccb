/*
 * Click listener for the guide's skip label; each debounced click calls GuideActivity.onSkipClick,
 * which closes the guide through exitGuide.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class GuideActivity$$ViewInjector$1 extends DebouncingOnClickListener {
   final GuideActivity activity;

   GuideActivity$$ViewInjector$1(GuideActivity activity) {
      this.activity = activity;
   }

   @Override
   public void doClick(View view) {
      this.activity.onSkipClick();
   }
}
