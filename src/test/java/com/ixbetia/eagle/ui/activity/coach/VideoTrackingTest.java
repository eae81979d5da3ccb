/*
 * Walks a signed-in user from the current coach plan to the video tracking screen under
 * Robolectric: a plan row opens a drill, the drill's practice button opens a task, and the task's
 * video icon opens the tracking screen. It then taps the second option of the handed setting and
 * reads the user back from the database to check what was stored. Each screen is built from the
 * activity its predecessor started, so the clicks must run in this order.
 */
package com.ixbetia.eagle.ui.activity.coach;

import static com.ixbetia.eagle.OnScreen.seen;
import static com.ixbetia.eagle.ui.activity.coach.CoachPlanTest.inList;
import static com.ixbetia.eagle.ui.activity.coach.CoachPlanTest.next;
import static com.ixbetia.eagle.ui.activity.coach.CoachPlanTest.rowOf;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixbetia.ble.BleControllerTest;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AppPreferences;
import unnamed.BaseballStorage;

/** Video tracking: opened from a task, the camera screen shows its picture and settings; the chosen hand is stored. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoTrackingTest {

    @Test
    public void handChosenOnTheTrackingScreenIsStored() {
        User user = BleControllerTest.signIn();
        AppPreferences.getInstance().setAcceptGdpr(true);
        CoachPlansActivity plan = CoachPlanTest.currentPlan(2);
        rowOf(inList((RecyclerView) plan.findViewById(R.id.rv_recyclerView), "Heavy bat")).performClick();
        DrillDetailActivity drill = next(plan, DrillDetailActivity.class);
        // next builds the screen that the previous one started, so each click has to come before
        // the next call.
        drill.findViewById(R.id.bt_practice_drill).performClick();
        TaskDetailActivity task = next(drill, TaskDetailActivity.class);
        task.findViewById(R.id.iv_video).performClick();
        VideoTrackingActivity screen = next(task, VideoTrackingActivity.class);

        seen(screen.findViewById(R.id.surface_camera_preview)); // the camera's picture
        // The second check text inside the handed view is the option the assertion below pairs
        // with HANDED_RIGHT.
        TextView second = screen.findViewById(R.id.camera_handed_view).findViewById(R.id.setting_check_text_02);
        seen(second).performClick();
        // The user is read back by id through DBManager, not from the signed-in User object, so
        // the check sees the stored value.
        assertEquals(BaseballStorage.BaseballSettings2.HANDED_RIGHT,
                DBManager.getInstance().getUserById(user.getId()).getHanded());
    }
}
