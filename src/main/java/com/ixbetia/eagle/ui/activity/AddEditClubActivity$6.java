/*
 * Builds a club length from two wheels, whole inches and quarter inches, and converts the sum to
 * centimetres before storing and showing it.
 */
package com.ixbetia.eagle.ui.activity;

import android.content.DialogInterface;

import com.ixbetia.eagle.wheel.WheelView;

import unnamed.Logger;
import unnamed.UserNameFormatter;

class AddEditClubActivity$6 implements DialogInterface.OnClickListener {
    final AddEditClubActivity activity;
    final WheelView feetWheel;
    final WheelView inchWheel;

    AddEditClubActivity$6(AddEditClubActivity activity, WheelView feetWheel, WheelView inchWheel) {
        this.activity = activity;
        this.feetWheel = feetWheel;
        this.inchWheel = inchWheel;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        which = feetWheel.getCurrentItem();
        int quarters = inchWheel.getCurrentItem();
        // Length in inches (index + 24 plus quarter steps), stored in centimetres
        this.activity.club.setLength((quarters / 4.0 + (which + 24)) * 2.54);
        Logger.log(this.activity.tag, "club length:" + this.activity.club.getLength());
        this.activity.clubLengthTv.setText(UserNameFormatter.formatLength(this.activity.club.getLength().doubleValue()));
        dialog.dismiss();
    }
}
