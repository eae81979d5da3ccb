/*
 * Wheel-change listener attached to the year picker; it ignores every change, so the chosen year
 * is read only when the dialog's OK button is pressed.
 */
package com.ixbetia.eagle.ui.activity;

import com.ixbetia.eagle.wheel.WheelView;

import unnamed.OnWheelChangedListener;

class EditSeasonActivity$2 implements OnWheelChangedListener {
    final EditSeasonActivity activity;

    EditSeasonActivity$2(final EditSeasonActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onWheelChanged(final WheelView wheel, final int oldValue, final int newValue) {
    }
}
