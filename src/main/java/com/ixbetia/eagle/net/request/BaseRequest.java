/*
 * Base type holding the device identifier field that subclasses inherit.
 */
package com.ixbetia.eagle.net.request;

public class BaseRequest {
    public String device_identifier;
}
