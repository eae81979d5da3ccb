/*
 * Selection listener on the handicap preset view that ignores the selected value and opens the
 * wheel picker dialog.
 */
package com.ixbetia.eagle.ui.activity;

import unnamed.OnSelectListener;

class HandicapActivity$1 implements OnSelectListener {
   final HandicapActivity activity;

   HandicapActivity$1(HandicapActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSelected(int selection) {
      this.activity.showHandicapPicker();
   }
}
