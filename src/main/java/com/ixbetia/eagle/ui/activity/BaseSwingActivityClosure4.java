/*
 * Runnable that opens a STAR_TIP step dialog anchored to the activity's favorite-swing view, so it
 * must run after the injector has bound that view.
 */
package com.ixbetia.eagle.ui.activity;

import com.ixbetia.eagle.ui.widget.TaskSensorModeStepDialog;
import com.ixbetia.eagle.ui.widget.TaskSensorModeStepDialog.Type;

class BaseSwingActivityClosure4 implements Runnable {
    final BaseSwingActivity activity;

    BaseSwingActivityClosure4(BaseSwingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new TaskSensorModeStepDialog(this.activity, Type.STAR_TIP).show(this.activity.iv_favorite_swing);
    }
}
