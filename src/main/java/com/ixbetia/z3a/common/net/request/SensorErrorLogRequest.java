package com.ixbetia.z3a.common.net.request;

/**
 * An error log read from the sensor, sent as hex text with the sensor's mac address.
 */
public class SensorErrorLogRequest {
    /**
     * All fields start unset: the strings are null and client_created is 0. The accessor names
     * keep the fields' underscores.
     */
    private String mac_address;
    private String content;
    private long client_created;

    public String getMac_address() {
        return mac_address;
    }

    public void setMac_address(String mac_address) {
        this.mac_address = mac_address;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getClient_created() {
        return client_created;
    }

    public void setClient_created(long client_created) {
        this.client_created = client_created;
    }
}
