package com.ixbetia.z3a.common.net.request;

/**
 * Device info of a BLE sensor; everything sent sits in content.
 */
public class SensorDeviceInfoRequest {
    /**
     * Starts null, so set it before the request is sent.
     */
    public DeviceInfoContent content;
}
