/*
 * Syncs test reports for one metric between the server and the local store, and publishes the
 * results and per-metric counts over EventBus. savePlan requests reports from lastSyncTime, saves
 * them, prunes local rows the server no longer returns in that span and advances lastSyncTime. It
 * then calls savePlanWithStatus, which reads the local list and posts it. loadPlans merges server
 * summary counts with local unsynced counts, while clearPlans builds the same summaries from local
 * counts only; both go through buildMetricSummaries. lastSyncTime is the only mutable state shared
 * across calls.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import com.ixbetia.eagle.coach.data.MetricSummaries;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.TestReport;
import com.ixbetia.eagle.data.entity.TestSummaries;
import com.ixbetia.eagle.net.request.SportTypeRequest;
import com.ixbetia.eagle.net.request.TestReportRequest;
import com.ixbetia.eagle.net.response.TestReportsResponse;
import com.ixbetia.eagle.net.response.TestSummariesResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TestReportRepository implements SwingPlanRepository {

    private final ApiService apiService;
    /**
     * Starts at 0 and is reset to now when savePlan gets sportType 1. After each non-empty
     * response it moves to the last saved report's client_created, so calls with other sport types
     * continue from there.
     */
    private long lastSyncTime;
    private String tag = getClass().getSimpleName();

    public TestReportRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void savePlan(final int sportType, final String metricKey) {
        // Any other sportType reuses the previous value, which is 0 on the first call.
        if (sportType == 1) {
            lastSyncTime = System.currentTimeMillis();
        }
        apiService.fetchTestReports(new TestReportRequest(lastSyncTime, null, metricKey))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TestReportsResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; no event is posted, and savePlanWithStatus is
                        // not reached on this path.
                        Logger2.e(tag, "request_test_reports_by_time request error");
                    }

                    @Override
                    public void onNext(TestReportsResponse response) {
                        handleResponse(response);
                    }

                    private void handleResponse(TestReportsResponse response) {
                        if (response != null && response.test_reports != null && response.test_reports.size() > 0) {
                            List<TestReport> report = response.test_reports;
                            StringBuilder builder = new StringBuilder();
                            // Each id is appended with a trailing comma, so ids 12 and 15 give
                            // 12,15, which is prefixed with a comma below.
                            for (TestReport rd : report) {
                                builder.append(rd.getId()).append(",");
                                // copyBatSpeed gets the same report as source and target, and then
                                // the report is serialized into its own test_report_data field and
                                // saved.
                                SwingReportUtils.copyBatSpeed(rd, rd);
                                rd.setTest_report_data(JsonUtils.toJson(rd));
                                DBManager.getInstance().saveTestReport(rd);
                            }
                            // The first and last reports bound the span that is pruned, so the
                            // server's list order decides which is start and which is end.
                            long start = report.get(0).getClient_created();
                            long end = report.get(report.size() - 1).getClient_created();
                            lastSyncTime = end;
                            // delete local reports in this range that the server no longer returns
                            String syncedIds = "," + builder;
                            List<TestReport> list = DBManager.getInstance().getTestReportsByMetric(start, end, sportType, metricKey);
                            for (TestReport rd : list) {
                                // Commas on both sides stop ids from matching inside longer ones:
                                // against ,12,15, the id 2 checks ,2, and does not match, so that
                                // row is deleted, while 15 is kept. Matching uses getId, but
                                // deletion uses get_id.
                                if (!syncedIds.contains("," + rd.getId() + ",")) {
                                    DBManager.getInstance().deleteTestReport(rd.get_id());
                                }
                            }
                        }
                        // Runs for every response that reaches onNext, including null or empty
                        // ones, and posts the current local list with status true.
                        savePlanWithStatus(sportType, metricKey, true);
                    }
                });
    }

    @Override
    public void savePlanWithStatus(int sportType, String metricKey, Boolean b) {
        // Both range bounds are 0 here, unlike the bounded query in savePlan.
        List<TestReport> list = DBManager.getInstance().getTestReportsByMetric(0L, 0L, sportType, metricKey);
        // b is passed through unchanged as the event's status.
        EventBus.getDefault().post(new TestReportsEvent(list, b, metricKey));
    }

    @Override
    public void loadPlans() {
        // An event is posted only for status 200 with a non-null test_summaries list; on error the
        // message is logged when non-null and nothing is posted.
        this.apiService.getTestSummaries(new SportTypeRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TestSummariesResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e != null) {
                            Logger2.e(tag, e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(TestSummariesResponse response) {
                        handleResponse(response);
                    }

                    private void handleResponse(TestSummariesResponse response) {
                        if (response != null) {
                            if (response.getStatus() == 200) {
                                // Starts from the local counts not yet synced and adds each server
                                // count for the same metric, so local 2 plus server 5 gives 7. A
                                // metric known only to the server takes the server count, and a
                                // null map is replaced by an empty one on first use.
                                Map<String, Integer> metricCountMap = DBManager.getInstance().getUnsyncedFeaturedMetricCounts();
                                if (response.test_summaries != null) {
                                    for (TestSummaries ts : response.test_summaries) {
                                        String metric = ts.getFeatured_metric();
                                        if (metricCountMap == null || metricCountMap.get(metric) == null) {
                                            if (metricCountMap == null) {
                                                metricCountMap = new HashMap<>();
                                            }
                                            metricCountMap.put(metric, ts.getCount());
                                        } else {
                                            int count = metricCountMap.get(metric);
                                            metricCountMap.put(metric, ts.getCount() + count);
                                        }
                                    }
                                    EventBus.getDefault().post(new MetricSummariesEvent(buildMetricSummaries(metricCountMap), true));
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void clearPlans() {
        // Uses only local counts and posts without a network call.
        Map<String, Integer> stringIntegerMap = DBManager.getInstance().getFeaturedMetricCounts();
        List<MetricSummaries> metricSummaries = buildMetricSummaries(stringIntegerMap);
        EventBus.getDefault().post(new MetricSummariesEvent(metricSummaries, true));
    }

    public List<MetricSummaries> buildMetricSummaries(Map<String, Integer> metricCountMap) {
        // Each loaded summary whose key has a count in the map takes that count; the others keep
        // their loaded value, and a null map leaves all of them unchanged.
        List<MetricSummaries> summaries = MetricSummaryProvider.loadMetricSummaries();
        for (MetricSummaries metricSummary : summaries) {
            if (metricCountMap != null && metricCountMap.get(metricSummary.key) != null) {
                metricSummary.count = metricCountMap.get(metricSummary.key);
            }
        }

        return summaries;
    }
}
