/*
 * Presents a drill's summary screen and records completion of drills that have no tasks. showDrill
 * stores the drill and plan history id that startDrill and stopDrill later read, so it must first
 * run with a non-null drill. The presenter joins the default EventBus in onStop and leaves it in
 * onRelease; while it is registered, a CountEvent with count 1 closes the screen.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import com.ixbetia.eagle.coach.data.Drill;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.DrillHistory;
import com.ixbetia.eagle.data.dao.PlanHistory;
import com.ixbetia.eagle.util.UserManager;

public class DrillCompletePresenter implements DrillView {
    private DrillDetailView view;
    private Drill drill;
    private long planHistoryId;

    public DrillCompletePresenter(DrillDetailView view) {
        this.view = view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onRelease() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showDrill(Drill drill, long planHistoryId) {
        if (drill != null) {
            this.drill = drill;
            this.planHistoryId = planHistoryId;
            // A drill without tasks skips the summary: the video starts and the screen closes.
            if(drill.getTasks().size() == 0) {
                view.startVideo();
                view.closeScreen();
            } else {
                // The heading is the drill's index, a dot and its title, so index 3 with title
                // "Stance" gives "3. Stance"; the thumbnail name gets the "phone_" prefix.
                String drillGoal = drill.getIndex() + ". " + drill.getTitle();
                view.setDrillInfo(drillGoal, drill.getSubtitle(), drill.getPlanId(), "phone_" + drill.getVideo_thumbnail());
                if (this.drill.getTraining_test_without_sensor() == null
                        && this.drill.getTraining_test_with_sensor() == null) {
                    view.hideTestButton();
                } else {
                    view.showTestButton();
                }
            }
        }
    }

    @Override
    public void startDrill() {
        // With both test kinds the user picks one, a sensor test alone starts directly, and
        // otherwise the without-sensor test starts.
        if (drill.getTraining_test_with_sensor() != null && drill.getTraining_test_without_sensor() != null) {
            view.showTestTypeDialog();
        } else if (drill.getTraining_test_with_sensor() != null) {
            view.startTestWithSensor();
        } else {
            view.startTestWithoutSensor();
        }
    }

    @Override
    public void stopDrill() {
        // Only a drill without tasks is recorded here; for any other drill the method does
        // nothing.
        if(drill.getTasks().size() == 0) {
            DrillHistory drillHistory = new DrillHistory();
            drillHistory.setDrill_id(drill.getId());
            drillHistory.setPlanhistory_local_id(planHistoryId);
            drillHistory.setDrill_status(CoachManager.STATUS_FINISHED);
            drillHistory.setUpdated_at(System.currentTimeMillis());
            drillHistory.setUser_id(UserManager.getInstance().getCurrentUserId());
            DBManager.getInstance().saveDrillHistory(drillHistory);

            // The plan is marked finished with the current time only when getPlanResult reports it
            // complete, and the plan history is saved either way.
            int planResult = CoachManager.getInstance().getPlanResult(planHistoryId);
            PlanHistory planHistory = DBManager.getInstance().getPlanHistoryByLocalId(planHistoryId);
            if(planHistory != null && planResult == CoachManager.RESULT_COMPLETE) {
                planHistory.setPlan_status(CoachManager.STATUS_FINISHED);
                planHistory.setFinished_at(System.currentTimeMillis());
            }
            DBManager.getInstance().savePlanHistory(planHistory);
            view.openCompleteScreen();
            view.closeScreen();
        }
    }

    public void onEventMainThread(CountEvent event) {
        if(event != null) {
            if(event.count == 1) {
                view.closeScreen();
            }
        }
    }
}
