package com.ixbetia.z3a.common.entity.bth;

import java.util.List;

/**
 * Result of a sensor calibration, sent with the device info: the mean of each accelerometer and
 * gyroscope axis and the calibration status.
 */
public class CalibrationInfo {
    /**
     * Each list stays null and status stays 0 until filled.
     */
    public List<Double> hacc;
    public List<Double> lacc;
    public List<Double> hgyro;
    public List<Double> lgyro;
    public int status;
}
