/*
 * Contract that returns test history and metric summaries, refreshes the tests, and saves a note
 * on a test by id.
 */
package unnamed;

import com.ixbetia.eagle.coach.data.MetricSummaries;
import com.ixbetia.eagle.ui.view_model.coach.TestHistoryModel;

import java.util.List;

/**
 * Interface for test history view
 */
public interface TestHistoryView extends PlayerListener {
    /**
     * Nested callback type that receives a loaded TestHistoryModel list.
     */
    public interface TestHistoryCallback {
        public void onTestHistoryLoaded(List<TestHistoryModel> historyList);
    }

    public List<TestHistoryModel> getTestHistory();
    public List<MetricSummaries> getMetricSummaries();
    public void refreshTests();
    public void saveTestNote(int testId, String comment);
}
