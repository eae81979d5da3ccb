package unnamed;

import com.ixbetia.eagle.coach.data.MetricSummaries;

import java.util.List;

/**
 * Posted on the event bus with the summaries of the featured metrics.
 */
public class MetricSummariesEvent {

    /**
     * The list is held as passed, not copied, so later changes to it show here.
     */
    public List<MetricSummaries> metricSummaries;
    public boolean refreshMetrics;

    public MetricSummariesEvent(List<MetricSummaries> metricSummaries, boolean refreshMetrics) {
        this.metricSummaries = metricSummaries;
        this.refreshMetrics = refreshMetrics;
    }
}
