/*
 * Presenter of the sensor-less test screen behind the SwingIdHandler calls: selectSwing syncs the
 * non-sensor test reports and reports the end to the view, and removeSwing looks a test up by id
 * and either shows it or leaves.
 */
package unnamed;

import com.ixbetia.eagle.coach.data.TestWithoutSensor;
import com.ixbetia.eagle.data.dao.NonSensorTestReport;

import java.util.List;

/**
 * Syncs the user's non-sensor test reports from the cloud, then shows the test with the given id
 * (or leaves the screen when the test is unknown).
 */
public class TrainingWithoutSensorPresenter implements SwingIdHandler {

    private final TrainingWithoutSensorView view;

    public TrainingWithoutSensorPresenter(TrainingWithoutSensorView view) {
        this.view = view;
    }

    @Override public void selectSwing(long testId) {
        // onTestLoaded is called whether the sync succeeds or fails, so the screen goes on after
        // either outcome.
        CloudSyncManager.getInstance().syncNonSensorTestReports(
                new PlanHistoryCallback<List<NonSensorTestReport>>() {
                    @Override public void onSuccess(List<NonSensorTestReport> data) {
                        view.onTestLoaded();
                    }

                    @Override public void onFailure() {
                        view.onTestLoaded();
                    }
                });
    }

    @Override public void removeSwing(long testId) {
        TestWithoutSensor test = CoachManager.getInstance().getNonSensorTestById(testId);
        // An id that CoachManager does not know makes the screen go back instead of showing
        // anything.
        if (test == null) {
            view.goBack2();
        } else {
            view.showTest(test);
        }
    }

    @Override public void onStart() {
    }

    @Override public void onPause() {
    }

    @Override public void onStop() {
    }

    @Override public void onRelease() {
    }
}
