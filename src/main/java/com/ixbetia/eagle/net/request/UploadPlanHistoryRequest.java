package com.ixbetia.eagle.net.request;

import com.ixbetia.eagle.data.entity.PlanHistoryData;

/**
 * <p> Upload created plan history to server. <p/>
 */
public class UploadPlanHistoryRequest {

    /**
     * transient, so Gson leaves the local id out of the JSON.
     */
    public transient int _id;

    public int sport_type;

    public PlanHistoryData plan_history;

}
