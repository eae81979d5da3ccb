/*
 * Stores the authority view's selection minus one as handicapStyle, so selection 1 gives style 0,
 * undoing the plus one applied in setupViews.
 */
package com.ixbetia.eagle.ui.activity;

import unnamed.OnSelectListener;

class HandicapActivity$2 implements OnSelectListener {
   final HandicapActivity activity;

   HandicapActivity$2(HandicapActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSelected(int selection) {
      this.activity.handicapStyle = selection - 1;
   }
}
