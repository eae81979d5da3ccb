/*
 * Carries a device identifier and a name as Gson-exposed public fields, both filled by the
 * constructor.
 */
package com.ixbetia.eagle.net.request;

import com.google.gson.annotations.Expose;

public class NewProRequest {

    @Expose
    public String device_identifier;

    @Expose
    public String name;

    public NewProRequest(String deviceIdentifier, String name) {
        this.device_identifier = deviceIdentifier;
        this.name = name;
    }
}
