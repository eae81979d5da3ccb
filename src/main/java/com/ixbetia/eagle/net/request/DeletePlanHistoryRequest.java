/*
 * Carries plan history ids to delete, with a sport type code.
 */
package com.ixbetia.eagle.net.request;

public class DeletePlanHistoryRequest {

    public  long[] plan_history_ids;

    public int sport_type;
}
