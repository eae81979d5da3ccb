/*
 * Drives the screen shown after a drill's action video and decides where the user goes next. seek
 * must run first: it loads the drill and sets up the next and test buttons, and pause, play, stop
 * and getCurrentTime all read the drill it stored. Navigation goes to the next resumable drill of
 * the plan history, or to the plan complete screen.
 */
package unnamed;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.coach.data.Drill;

public class DrillActionPresenter implements VideoPlaybackControl {
    private DrillActionView view;
    private Drill drill;
    private long planHistoryId;

    public DrillActionPresenter(DrillActionView view) {
        this.view = view;
    }

    @Override
    public void seek(long drillId, long planId, long planHistoryId) {
        drill = CoachManager.getInstance().getDrillById(planId, drillId);
        this.planHistoryId = planHistoryId;

        if (drill != null) {
            // When no drill is left to resume, the next button becomes the plan complete button.
            if(CoachManager.getInstance().getResumeDrill(this.planHistoryId, drill.getPlanId()) == null) {
                view.setNextButton(R.drawable.myzeppcoach_complete_whitecircle, com.ixbetia.ble.R.string.s_plan_complete);
            }

            if (drill.getTraining_test_with_sensor() == null && drill.getTraining_test_without_sensor() == null) {
                view.hideTestButton();
            } else {
                view.showTestButton();
            }
        }
    }

    @Override
    public void pause() {
        Drill resumeDrill = CoachManager.getInstance().getResumeDrill(planHistoryId, drill.getPlanId());
        if(resumeDrill != null) {
            view.openDrillDetail(planHistoryId, resumeDrill.getPlanId(), resumeDrill.getId());
        } else {
            view.openPlanComplete();
        }
    }

    @Override
    public void play() {
        // A drill with no tasks just closes; otherwise its detail opens with fade and slide
        // animations before this screen closes.
        if(drill.getTasks().size() == 0) {
            view.closeScreen();
        } else {
            view.openDrillDetailWithAnim(planHistoryId, drill.getPlanId(), drill.getId(), com.ixbetia.ble.R.anim.abc_fade_in, R.anim.slide_out_bottom);
            view.closeScreen();
        }
    }

    @Override
    public void stop() {
        // With both test kinds the user chooses, a sensor test alone starts directly, and in every
        // other case the without-sensor path is taken.
        if(drill.getTraining_test_with_sensor() != null && drill.getTraining_test_without_sensor() != null) {
            view.showTestTypeDialog();
        } else if(drill.getTraining_test_with_sensor() != null) {
            view.startTestWithSensor();
        } else {
            view.trackTestWithoutSensor();
        }
    }

    @Override
    public long getCurrentTime() {
        if(drill.getTraining_test_without_sensor() != null) {
            return drill.getTraining_test_without_sensor().getId();
        } else {
            // Long.MIN_VALUE stands for a drill that has no without-sensor test.
            return Long.MIN_VALUE;
        }

    }
}
