/*
 * Adds a sub-user generated id to the bat summary request, set only by the constructor.
 */
package com.ixbetia.eagle.net.request;

public class SubuserBatsSummaryRequest extends MasterUserBatSummaryRequest {

    private long subuser_generated_id;

    public SubuserBatsSummaryRequest(long subuser_generated_id) {
        this.subuser_generated_id = subuser_generated_id;
    }
}
