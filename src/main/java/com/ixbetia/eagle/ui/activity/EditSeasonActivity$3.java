/*
 * OK-button handler for the year picker dialog: it turns the wheel's zero-based item index back
 * into a year by adding minYear, shows that year in the year text, stores it as currentYear and
 * closes the dialog.
 */
package com.ixbetia.eagle.ui.activity;

import android.content.DialogInterface;

import com.ixbetia.eagle.wheel.WheelView;

class EditSeasonActivity$3 implements DialogInterface.OnClickListener {
    final EditSeasonActivity activity;
    final WheelView wheelView;

    EditSeasonActivity$3(final EditSeasonActivity activity, final WheelView wheelView) {
        super();
        this.activity = activity;
        this.wheelView = wheelView;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Example: with minYear 2010 and item index 5, both the shown text and currentYear become
        // 2015; this reverses the subtraction in showYearPicker.
        activity.setThisYearText(String.valueOf(wheelView.getCurrentItem() + activity.minYear));
        activity.currentYear = wheelView.getCurrentItem() + activity.minYear;
        dialog.dismiss();
    }
}
