package com.ixbetia.platform;

/**
 * Reordering these constants changes their ordinal values.
 */
public enum CalibState {

    // Calibrating.
    CALIBRATING,

    // Successful.
    SUCCESSFUL,

    // Calibration failed.
    FAILED,

    // Sensors abnormal.
    ABNORMAL,

    // Wrong posture.
    WRONGPOSTURE,

    // Still not steady enough.
    UNSTABLE;

}
