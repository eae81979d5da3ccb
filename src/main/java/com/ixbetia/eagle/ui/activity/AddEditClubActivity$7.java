/*
 * Stores the club weight chosen on a wheel and shows it in ounces.
 */
package com.ixbetia.eagle.ui.activity;

import android.content.DialogInterface;

import com.ixbetia.eagle.wheel.WheelView;

class AddEditClubActivity$7 implements DialogInterface.OnClickListener {
    final AddEditClubActivity activity;
    final WheelView wheelView;

    AddEditClubActivity$7(AddEditClubActivity activity, WheelView wheelView) {
        this.activity = activity;
        this.wheelView = wheelView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        which = wheelView.getCurrentItem();
        // Zero-based index offset by 10, so item 0 stores 10 and shows "10 oz".
        this.activity.club.setWeight(which + 10);
        this.activity.clubWeightTv.setText(this.activity.club.getWeight() + " oz");
        dialog.dismiss();
    }
}
