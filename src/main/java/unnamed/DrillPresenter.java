/*
 * Steps a user through the tasks of one coaching drill, counts swings toward each task's target,
 * and records the drill as finished after its last task. updateSwing loads the drill and shows the
 * task at taskIndex. Each clearSelection call advances taskIndex and either shows the next task
 * or, past the end, saves a DrillHistory and updates the plan's PlanHistory. play registers for
 * EventBus events and pause unregisters, so the swing-counting handlers run only between those
 * calls. completedCount, targetCount and targetSwings are shared by showTask and the event
 * handlers.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.graphics.Color;

import com.ixbetia.ble.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.coach.data.Drill;
import com.ixbetia.eagle.coach.data.Task;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.DrillHistory;
import com.ixbetia.eagle.data.dao.PlanHistory;
import com.ixbetia.eagle.util.UserManager;

public class DrillPresenter implements SwingControlView {

    private TaskDetailView view;

    /**
     * Zero-based position of the shown task within drill.getTasks(). Only clearSelection advances
     * it, and showTask displays it plus one as the title.
     */
    private int taskIndex = 0;
    private long planId;
    private int completedCount = 0;
    private int targetCount = 0;
    /**
     * Set by updateSwing. clearSelection and showTask dereference it, so updateSwing must have
     * found a drill with tasks before either of them runs.
     */
    private Drill drill;
    private boolean enabled = true;
    /**
     * Copy of the current task's target. NewSwingEvent counts only while it is positive, whereas
     * CheckedEvent counts regardless of it.
     */
    private int targetSwings = 0;

    public DrillPresenter(TaskDetailView view) {
        this.view = view;
    }

    @Override
    public void updateSwing(long swingId, long focusId, long pId) {
        drill = CoachManager.getInstance().getDrillById(focusId, swingId);
        planId = pId;

        // Only a drill with at least one task is shown; otherwise the view is left unchanged.
        if (drill != null && drill.getTasks() != null && drill.getTasks().size() != 0) {
            showTask(drill.getTasks().get(taskIndex));
            view.loadBackground(drill.getPlanId(), drill.getTask_image());
        }
    }

    @Override
    public void clearSelection() {
        ++taskIndex;
        // Advancing past the last index finishes the drill. With three tasks, the third call moves
        // taskIndex from 2 to 3, which is not below size 3, so the history branch runs instead of
        // showTask.
        if (taskIndex >= drill.getTasks().size()) {

            //save drill result
            DrillHistory history = new DrillHistory();
            history.setDrill_id(drill.getId());
            history.setPlanhistory_local_id(planId);
            history.setDrill_status(CoachManager.STATUS_FINISHED);
            history.setUpdated_at(System.currentTimeMillis());
            history.setUser_id(UserManager.getInstance().getCurrentUserId());
            history.setSport_type(ShareTemplateHelper.getPrimarySportCode());
            view.openDrillComplete();
            DBManager.getInstance().saveDrillHistory(history);
            //update plan result
            int planResult = CoachManager.getInstance().getPlanResult(planId);
            PlanHistory planHistory = DBManager.getInstance().getPlanHistoryByLocalId(planId);
            if (planHistory != null && planResult == CoachManager.RESULT_COMPLETE) {
                planHistory.setPlan_status(CoachManager.STATUS_FINISHED);
                planHistory.setFinished_at(System.currentTimeMillis());
                planHistory.setSport_type(ShareTemplateHelper.getPrimarySportCode());
            }
            DBManager.getInstance().savePlanHistory(planHistory);
        } else {
            showTask(drill.getTasks().get(taskIndex));
        }
    }

    @Override
    public void play() {
        EventBus.getDefault().register(this);
        // Also adds this class's simple name as an OfflineSwingProcessor address; pause removes
        // the same name, so the two calls must stay paired.
        OfflineSwingProcessor.getInstance().onAddress(DrillPresenter.class.getSimpleName());
    }

    @Override
    public void pause() {
        EventBus.getDefault().unregister(this);
        OfflineSwingProcessor.getInstance().removeAddress(DrillPresenter.class.getSimpleName());
    }

    private void showTask(Task task) {
        targetSwings = task.getTarget_swings();
        startTargetCount(task.getTarget_swings());
        // The title is the one-based task number, for example taskIndex 0 shows "1".
        view.setTitle(taskIndex + 1 + "");
        view.setDescription(task.getDescription());
        // On the last task (index size - 1) the next button gets the done style and text, so the
        // following clearSelection finishes the drill.
        if (taskIndex >= drill.getTasks().size() - 1) {
            view.setNextButtonStyle(Color.BLACK, R.drawable.common_bg_selector_4, com.ixbetia.eagle.R.string.s_done);
        }
    }

    private void startTargetCount(int target) {

        // A positive target resets the counter and shows 0 of target. A target of zero or less
        // hides the counter and switches the view to sensor mode instead.
        if (target > 0) {
            completedCount = 0;
            targetCount = target;
            view.setSwingCountHidden(false);
            view.updateSwingCount(completedCount, target);
            // The impact-detection preference picks how the view works. With it on, the sensor
            // icon is hidden and sensor mode is off; otherwise the icon is shown and takeBack is
            // called.
            if (AppPreferences.getInstance().isImpactDetection()) {
                view.hideSensorIcon();
                view.switchToSensorMode(false);
            } else {
                view.showSensorIcon();
                view.takeBack();
            }
        } else {
            view.setSwingCountHidden(true);
            view.switchToSensorMode(true);
        }

    }

    public void onEventMainThread(NewSwingEvent event) {
        if (event != null && enabled && targetSwings > 0) {
            SoundPlayer.getInstance(ZeppApplication.getContext()).playResource(R.raw.swingsuccess);
            ++completedCount;
            // completedCount keeps rising past the target, but the display stops there. With a
            // target of 5, the sixth swing leaves the view at 5 of 5.
            if (completedCount <= targetCount) {
                view.updateSwingCount(completedCount, targetCount);
            }

            // The take-back control becomes visible after the first counted swing of a task.
            if (completedCount == 1) {
                view.setTakeBackVisible(true);
            }
        }
    }

    public void onEventMainThread(CheckedEvent event) {
        if (event != null && enabled) {
            ++completedCount;
            if (completedCount <= targetCount) {
                view.updateSwingCount(completedCount, targetCount);
            }
        }
    }

    @Override
    public void setControlsEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void selectIndex(int index) {
        // Overwrites the swing counter directly with index; the view is not refreshed here.
        completedCount = index;
    }

}
