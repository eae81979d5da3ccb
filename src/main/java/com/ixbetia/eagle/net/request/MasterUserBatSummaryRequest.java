/*
 * Request body with no fields; SubuserBatsSummaryRequest extends it to add a sub-user id.
 */
package com.ixbetia.eagle.net.request;

public class MasterUserBatSummaryRequest {

    public MasterUserBatSummaryRequest() {
    }
}
