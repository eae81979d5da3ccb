/*
 * Same top-level fields as DeviceInfoContent, but its Content carries the classic sensor's
 * identity, state and calibration records. content is created up front, while its three members
 * start null until assigned.
 */
package com.ixbetia.z3a.common.net.request;

/**
 * The classic sensor's identity with the phone fields filled in on upload.
 */
public class Zepp1TriggerInfo {
    public String mac_address;
    public int sensor_version;
    public long client_created;
    public String phone_model;
    public String phone_os;
    public int trigger;
    public Content content = new Content();

    public static class Content {
        public com.ixbetia.z3a.common.entity.bth.SensorIndentityData sensor_info;
        public com.ixbetia.z3a.common.entity.bth.SensorStateData sensor_state;
        public com.ixbetia.z3a.common.entity.bth.CalibrationInfo calibration_info;
    }
}
