/*
 * Click listener that onCreate attaches to the year text only when the year is editable; each tap
 * opens the activity's year picker dialog.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;

class EditSeasonActivity$1 implements View.OnClickListener {
    final EditSeasonActivity activity;

    EditSeasonActivity$1(final EditSeasonActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.showYearPicker();
    }
}
