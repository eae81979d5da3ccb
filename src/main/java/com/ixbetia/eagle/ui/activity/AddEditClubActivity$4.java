/*
 * Turns the club-count wheel choice into a fresh default club set, then redraws the club views and
 * closes the dialog.
 */
package com.ixbetia.eagle.ui.activity;

import android.content.DialogInterface;

import com.ixbetia.eagle.wheel.WheelView;

class AddEditClubActivity$4 implements DialogInterface.OnClickListener {
    final AddEditClubActivity activity;
    final WheelView wheelView;

    AddEditClubActivity$4(AddEditClubActivity activity, WheelView wheelView) {
        this.activity = activity;
        this.wheelView = wheelView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The wheel index is zero-based, so the first item asks createDefaultClub for 1 club.
        which = wheelView.getCurrentItem();
        this.activity.createDefaultClub(which + 1);
        this.activity.refreshClubViews();
        dialog.dismiss();
    }
}
