/*
 * Carries a single origin_data string alongside what BaseResponse holds.
 */
package com.ixbetia.eagle.net.response;

public class FetchOriginResponse extends BaseResponse {

    String origin_data;

    public String getOrigin_data() {
        return origin_data;
    }

}
