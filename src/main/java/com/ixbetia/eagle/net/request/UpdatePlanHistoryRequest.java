package com.ixbetia.eagle.net.request;

/**
 * <p> Update the plan history info. <p/>
 */
public class UpdatePlanHistoryRequest extends UploadPlanHistoryRequest {

    /**
     * Identifies the stored plan history to update; the rest of the body is inherited from the
     * upload request.
     */
    public Long plan_history_id;

}
