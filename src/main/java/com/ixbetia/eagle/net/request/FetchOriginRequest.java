/*
 * Names one swing and an optional sub-user; the inherited device identifier is left unset here.
 */
package com.ixbetia.eagle.net.request;

public class FetchOriginRequest extends BaseRequest {
    long swing_id;
    Long subuser_generated_id;

    public FetchOriginRequest(long swing_id, Long subuser_generated_id) {
        this.swing_id = swing_id;
        this.subuser_generated_id = subuser_generated_id;
    }
}
