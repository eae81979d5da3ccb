/*
 * Pairs a list of MetricSummaries with a validity flag.
 */
package unnamed;

import com.ixbetia.eagle.coach.data.MetricSummaries;

import java.util.List;

public class MetricsResult {

    public List<MetricSummaries> summaries;

    /**
     * Boxed, but the only constructor sets it from a primitive boolean, so it is not null right
     * after construction.
     */
    public Boolean valid = null;

    public MetricsResult(List<MetricSummaries> summaries, boolean valid){
        this.summaries = summaries;
        this.valid = valid;
    }
}
