/*
 * Wraps a list of plan histories and has no status field.
 */
package com.ixbetia.eagle.net.response;

import com.ixbetia.eagle.data.dao.PlanHistory;

import java.util.List;

public class PlanHistoriesResponse {
    public List<PlanHistory> plan_histories;
}
