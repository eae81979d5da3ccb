/*
 * Done-button handler for the handicap picker. It copies both wheel positions into the activity,
 * rewrites the preset view's text from them and dismisses the dialog.
 */
package com.ixbetia.eagle.ui.activity;

import android.content.DialogInterface;

import com.ixbetia.eagle.wheel.WheelView;

class HandicapActivity$3 implements DialogInterface.OnClickListener {
   final WheelView decimalWheel;
   final WheelView integerWheel;
   final HandicapActivity activity;

   HandicapActivity$3(HandicapActivity activity, WheelView integerWheel, WheelView decimalWheel) {
      this.activity = activity;
      this.integerWheel = integerWheel;
      this.decimalWheel = decimalWheel;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // Positions are read when Done is pressed, so whatever the wheels show at that moment
      // becomes the new handicap.
      int integerPart = this.integerWheel.getCurrentItem();
      int decimalPart = this.decimalWheel.getCurrentItem();
      this.activity.handicapIndex1 = integerPart;
      this.activity.handicapIndex2 = decimalPart;
      // For integer position 12 and decimal position 4, the text is 12 joined with ".4", giving
      // "12.4".
      this.activity.handicap_preset_view.setArrawText1(this.activity.handicapIndex1 + HandicapActivity.decimalSuffixes[this.activity.handicapIndex2]);
      dialog.dismiss();
   }
}
