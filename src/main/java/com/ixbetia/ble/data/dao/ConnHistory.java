/*
 * Holds one connection record in plain mutable fields read and written through getters and
 * setters. There are three constructors: one with no arguments, one that takes only the address,
 * and one that sets all five fields.
 */
package com.ixbetia.ble.data.dao;

/**
 * Entity mapped to table "CONN_HISTORY": one row per sensor address, with the time of the last
 * connection and the last calibration.
 */
public class ConnHistory {

    private String address;
    private String name;
    private long time;
    /**
     * Kept apart from time; setTime never touches it, so the connection time and the calibration
     * time are updated independently.
     */
    private long calibration_time;
    private String calib_info;

    public ConnHistory() {
    }

    /**
     * Leaves name and calib_info null and both long times at 0 until a setter or the full
     * constructor fills them.
     */
    public ConnHistory(String address) {
        this.address = address;
    }

    public ConnHistory(String address, String name, long time, long calibration_time, String calib_info) {
        this.address = address;
        this.name = name;
        this.time = time;
        this.calibration_time = calibration_time;
        this.calib_info = calib_info;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getCalibration_time() {
        return calibration_time;
    }

    public void setCalibration_time(long calibration_time) {
        this.calibration_time = calibration_time;
    }

    public String getCalib_info() {
        return calib_info;
    }

    public void setCalib_info(String calib_info) {
        this.calib_info = calib_info;
    }
}
