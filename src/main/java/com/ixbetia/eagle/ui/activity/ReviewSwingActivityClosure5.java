/*
 * Runnable that builds a STAR_TIP step dialog for the activity and shows it anchored at
 * iv_top_bar_right_2. The anchor field is read when run is called, not at construction.
 */
package com.ixbetia.eagle.ui.activity;

import com.ixbetia.eagle.ui.widget.TaskSensorModeStepDialog;

class ReviewSwingActivityClosure5 implements Runnable {
    final ReviewSwingActivity activity;

    ReviewSwingActivityClosure5(ReviewSwingActivity reviewswingactivity) {
        activity = reviewswingactivity;
    }

    @Override
    public void run() {
        (new TaskSensorModeStepDialog(activity, TaskSensorModeStepDialog.Type.STAR_TIP)).showAt(activity.iv_top_bar_right_2);
    }
}
