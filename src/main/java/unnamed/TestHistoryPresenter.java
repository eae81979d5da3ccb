/*
 * Holds test history and metric summary lists for a view and fills them from EventBus events.
 * refreshTests resets the metric list and stops and restarts the model. A MetricSummariesEvent
 * replaces the metrics, and a TestReportsEvent builds history models through ReportMapper and
 * notifies the view from the callback. Both getters return whatever list is current: null before
 * the first event, or the empty list left by saveTestNote or refreshTests.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import com.ixbetia.eagle.coach.data.MetricSummaries;
import com.ixbetia.eagle.data.dao.TestReport;
import com.ixbetia.eagle.ui.view_model.coach.TestHistoryModel;

import java.util.ArrayList;
import java.util.List;

public class TestHistoryPresenter implements TestHistoryView {
    private final TestHistoryView2 view;
    private String tag = getClass().getSimpleName();
    private final DownloadContract model;
    private List<TestHistoryModel> testHistories;
    private List<MetricSummaries> metricSummaries;


    public TestHistoryPresenter(TestHistoryView2 view, DownloadContract model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void onStart() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void saveTestNote(int trainingTestId, String note) {
        // Saving a note empties the history list, so getTestHistory returns nothing until the next
        // TestReportsEvent.
        testHistories = new ArrayList<>();
        Logger.debug(tag, "init Data  " + note);
        model.updateStatusNotify(trainingTestId, note);
        model.updateStatus(trainingTestId, note);
    }

    @Override
    public List<TestHistoryModel> getTestHistory() {
        return testHistories;
    }

    @Override
    public List<MetricSummaries> getMetricSummaries() {
        return metricSummaries;
    }

    @Override
    public void refreshTests() {
        metricSummaries = new ArrayList<>();
        model.stop();
        model.start();
    }

    public void onEventMainThread(MetricSummariesEvent event) {
        List<MetricSummaries> metricSummaries = event.metricSummaries;
        // A null list keeps the previous metrics and sends no notification.
        if (metricSummaries != null) {
            this.metricSummaries = metricSummaries;
            view.notifyMetricsChanged();
        }
    }

    public void onEventMainThread(TestReportsEvent event) {
        List<TestReport> testReports = event.testReports;
        // A null or empty report list shows the empty view and leaves testHistories as it was.
        if (testReports != null && testReports.size() > 0) {
            Logger.debug(tag, "feature_metric  " + event.featureMetric);
            ReportMapper.buildTestHistory(testReports, event.featureMetric,
                    new TestHistoryView.TestHistoryCallback() {
                        @Override
                        public void onTestHistoryLoaded(final List<TestHistoryModel> testHistories) {
                            // Stores the callback's list, which the view then reads through
                            // getTestHistory.
                            TestHistoryPresenter.this.testHistories = testHistories;
                            // refreshMetrics is a nullable Boolean. Metrics are renotified only
                            // when it is true, while history is notified every time.
                            if (event.refreshMetrics != null && event.refreshMetrics) {
                                view.notifyMetricsChanged();
                            }
                            view.notifyHistoryChanged();
                        }
                    });
        } else {
            view.showEmptyView();
        }
    }
}
