/*
 * Four calibration outcomes, listed from in progress to abnormal.
 */
package com.ixbetia.platform;

public enum SoccerCalibState {
    CALIBRATING,
    SUCCESSFUL,
    FAILED,
    ABNORMAL,
}
