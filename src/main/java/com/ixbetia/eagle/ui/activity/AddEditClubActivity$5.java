/*
 * Sets the club length from a single wheel whose item index maps straight onto the stored value,
 * then shows the formatted length.
 */
package com.ixbetia.eagle.ui.activity;

import android.content.DialogInterface;

import com.ixbetia.eagle.wheel.WheelView;

import unnamed.Logger;
import unnamed.UserNameFormatter;

class AddEditClubActivity$5 implements DialogInterface.OnClickListener {
    final AddEditClubActivity activity;
    final WheelView wheelView;

    AddEditClubActivity$5(AddEditClubActivity activity, WheelView wheelView) {
        this.activity = activity;
        this.wheelView = wheelView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This logs the clicked button id passed in as which, not the wheel position.
        Logger.log("WheelTest", "select index: " + which);
        // Index plus 60, with no unit conversion: item 0 stores 60.0 and item 15 stores 75.0.
        int length = wheelView.getCurrentItem() + 60;
        this.activity.club.setLength((double) length);
        this.activity.clubLengthTv.setText(UserNameFormatter.formatLength(this.activity.club.getLength().doubleValue()));
        dialog.dismiss();
    }
}
