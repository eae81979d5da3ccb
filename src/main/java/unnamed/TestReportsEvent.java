package unnamed;

import com.ixbetia.eagle.data.dao.TestReport;

import java.util.List;

/**
 * Posted on the event bus with the stored test reports of one metric; refreshMetrics asks the
 * listener to redraw the metric summaries as well.
 */
public class TestReportsEvent {

    public List<TestReport> testReports;
    /**
     * A boxed Boolean, so it may be null; unboxing a null in a condition throws.
     */
    public Boolean refreshMetrics;
    public String featureMetric;

    public TestReportsEvent(List<TestReport> testReports, Boolean refreshMetrics, String featureMetric) {
        this.testReports = testReports;
        this.refreshMetrics = refreshMetrics;
        this.featureMetric = featureMetric;
    }
}
