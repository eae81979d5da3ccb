/*
 * Asks for plan histories within a client-created time window, capped at a history count, for the
 * current primary sport.
 */
package com.ixbetia.eagle.net.request;

import unnamed.ShareTemplateHelper;

public class PlanHistoriesRequest {
    public Long max_client_created;
    public Long min_client_created;
    public int plan_history_count;
    public int sport_type;

    public PlanHistoriesRequest(Long maxClientCreated, Long minClientCreated, int planHistoryCount) {
        sport_type = ShareTemplateHelper.getPrimarySportCode();
        // -1 leaves max_client_created null; any other value, e.g. 1000, is copied. A null
        // minClientCreated likewise leaves min_client_created null.
        if (maxClientCreated != -1)
            max_client_created = maxClientCreated;
        if (minClientCreated != null)
            min_client_created = minClientCreated;
        plan_history_count = planHistoryCount;
    }
}
