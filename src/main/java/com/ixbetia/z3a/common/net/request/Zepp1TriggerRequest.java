package com.ixbetia.z3a.common.net.request;

/**
 * Device info of a classic sensor, posted to the same endpoint as SensorDeviceInfoRequest.
 */
public class Zepp1TriggerRequest {
    /**
     * Starts null, so set it before the request is sent.
     */
    public Zepp1TriggerInfo content;
}
