package com.ixbetia.eagle.net.request;

/**
 * Marks an insight as read by the user.
 */
public class VisitedInsightRequest {
    /**
     * This is sent as insight_id, the field's own name.
     */
    public long insight_id;

    public VisitedInsightRequest(long insight_id) {
        this.insight_id = insight_id;
    }
}
