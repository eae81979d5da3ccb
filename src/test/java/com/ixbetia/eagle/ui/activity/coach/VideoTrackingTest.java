package com.ixbetia.eagle.ui.activity.coach;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.ixbetia.ble.BleControllerTest;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActivityLauncher;
import unnamed.BaseballStorage;

/** Video tracking: opened from a task, the camera screen shows its settings; the chosen hand is stored. */
@RunWith(RobolectricTestRunner.class)
public class VideoTrackingTest {

    @Test
    public void handChosenOnTheTrackingScreenIsStored() {
        User user = BleControllerTest.signIn();
        Activity task = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.openVideoTracking(task, 2, 5);
        VideoTrackingActivity screen = Robolectric.buildActivity(VideoTrackingActivity.class,
                shadowOf(task).getNextStartedActivity()).setup().get();

        TextView second = screen.findViewById(R.id.camera_handed_view).findViewById(R.id.setting_check_text_02);
        second.performClick();
        assertEquals(BaseballStorage.BaseballSettings2.LEVEL_LOW,
                DBManager.getInstance().getUserById(user.getId()).getHanded());
    }
}
