package com.ixbetia.eagle.net.response;

/**
 * Server ids of the added bats, in the order they were sent.
 */
public class AddClubResponse extends BaseResponse {
    /**
     * This is null, not empty, when the answer has no bat_ids.
     */
    public long[] bat_ids;
}
