/*
 * Asks for the payment state of one pro package on a device; the constructor sets both values.
 */
package com.ixbetia.eagle.net.request;

import com.google.gson.annotations.Expose;

public class GetPaymentStateRequest {
    @Expose
    public String device_identifier;

    @Expose
    public String pro_package_id;

    public GetPaymentStateRequest(String device_identifier, String pro_package_id) {
        this.device_identifier = device_identifier;
        this.pro_package_id = pro_package_id;
    }

}
