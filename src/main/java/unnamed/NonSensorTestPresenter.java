/*
 * Records the result of a test taken without a sensor. seekTo loads the test summary for an id,
 * and setRange then saves a NonSensorTestHistory, with min as the featured ball count and max as
 * the total, before opening the report.
 */
package unnamed;

import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.NonSensorTestHistory;

public class NonSensorTestPresenter implements PlayerView {

    private long testId;
    private NonSensorTestView view;
    private CoachManager.TestResult testInfo;

    public NonSensorTestPresenter(NonSensorTestView view) {
        this.view = view;
    }

    @Override
    public void seekTo(long swingId) {
        testId = swingId;
        // The id is narrowed to int for the summary lookup but kept in full as testId.
        testInfo = CoachManager.getInstance().getTestSummary((int) swingId);
    }

    @Override
    public void setRange(int min, int max) {
        // Without a summary from seekTo nothing is saved, but the report still opens.
        if (testInfo != null) {
            NonSensorTestHistory history = new NonSensorTestHistory();
            history.setFeatured_ball_count(min);
            history.setTraining_test_id(testId);
            history.setTotal_ball_count(max);
            history.setTest_at(System.currentTimeMillis());
            DBManager.getInstance().saveNonSensorTestHistory(history);
        }
        view.openReport();
    }
}
