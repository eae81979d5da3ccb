/*
 * Selects which sensor the calibration and decoding APIs refer to.
 */
package com.ixbetia.platform;

public enum SensorType {
    ZEPP_1,
    ZEPP_2,
}
