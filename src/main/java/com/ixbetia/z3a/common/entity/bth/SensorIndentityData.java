package com.ixbetia.z3a.common.entity.bth;

import java.util.List;

/**
 * Identity of a classic sensor as read from it: serial and part numbers, versions, production
 * data and its stored calibration, sent with the device info.
 */
public class SensorIndentityData {
    public int sn;
    public int pn;
    public int version_fw;
    public int version_sw;
    public int oem_id;
    public int prod_date;
    public int prod_time;
    public int fail_cnt;
    public int staff_id;
    /**
     * The list fields stay null until filled, and the int fields default to 0.
     */
    public List<Float> device_zero_drift_param;
    public List<Float> device_acc_param;
    public List<Short> AMI_cali_param;
}
