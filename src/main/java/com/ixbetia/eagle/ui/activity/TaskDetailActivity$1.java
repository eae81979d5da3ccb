/*
 * Reacts to a swing-mode choice from the task detail top view by switching sensor mode, the
 * SwingSessionManager registration and audio detection, and then saving the chosen mode in
 * AppSettings.
 */
package com.ixbetia.eagle.ui.activity;

import unnamed.AudioDetectionManager;
import unnamed.SwingSessionManager;
import unnamed.SwingModeSelectedListener;
import unnamed.AppSettings;

class TaskDetailActivity$1
    implements SwingModeSelectedListener
{

    final TaskDetailActivity activity;

    TaskDetailActivity$1(TaskDetailActivity taskdetailactivity)
    {
        activity = taskdetailactivity;
    }

    @Override
    public void onSwingModeSelected(int swingMode)
    {
        // Sensor mode is turned off for every choice and turned back on only for mode 1, so any
        // other value leaves it disabled.
        activity.presenter.setSensorModeEnabled(false);
        if (swingMode == 1)
        {
            SwingSessionManager.getInstance().register(TaskDetailActivity.class.getSimpleName());
            AudioDetectionManager.getInstance().stopDetect();
            activity.presenter.setSensorModeEnabled(true);
        } else
        if (swingMode == 2)
        {
            SwingSessionManager.getInstance().unregister(TaskDetailActivity.class.getSimpleName());
            // Audio detection starts here only if permission is already held; otherwise it starts
            // from the permission result callback.
            activity.requestAudioPermission();
        } else
        {
            SwingSessionManager.getInstance().unregister(TaskDetailActivity.class.getSimpleName());
            AudioDetectionManager.getInstance().stopDetect();
        }
        AppSettings.getInstance().setSwingMode(swingMode);
    }
}
