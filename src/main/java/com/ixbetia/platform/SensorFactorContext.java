/*
 * Holds eight Vector3 values used as one calibration context: plus factors, multiply factors and
 * offsets for the hAcc and lAcc groups, and offsets for hGyro and lGyro. SensorCalibratorManager
 * accepts it in setCalibSensorFactorContext and returns it per SensorType. Fields are final, but
 * the Vector3 references are stored and returned as given, with no copy or null check.
 */
package com.ixbetia.platform;

public final class SensorFactorContext {
    final Vector3 hAccPlusFactors;
    final Vector3 hAccMultiplyFactors;
    final Vector3 lAccPlusFactors;
    final Vector3 lAccMultiplyFactors;
    final Vector3 hAccOffsets;
    final Vector3 lAccOffsets;
    final Vector3 hGyroOffsets;
    final Vector3 lGyroOffsets;

    /**
     * All eight parameters share the type Vector3, so swapping two arguments compiles without
     * error. The order must match the field order above.
     */
    public SensorFactorContext(Vector3 hAccPlusFactors, Vector3 hAccMultiplyFactors, Vector3 lAccPlusFactors, Vector3 lAccMultiplyFactors, Vector3 hAccOffsets, Vector3 lAccOffsets, Vector3 hGyroOffsets, Vector3 lGyroOffsets) {
        this.hAccPlusFactors = hAccPlusFactors;
        this.hAccMultiplyFactors = hAccMultiplyFactors;
        this.lAccPlusFactors = lAccPlusFactors;
        this.lAccMultiplyFactors = lAccMultiplyFactors;
        this.hAccOffsets = hAccOffsets;
        this.lAccOffsets = lAccOffsets;
        this.hGyroOffsets = hGyroOffsets;
        this.lGyroOffsets = lGyroOffsets;
    }

    public Vector3 getHAccPlusFactors() {
        return hAccPlusFactors;
    }

    public Vector3 getHAccMultiplyFactors() {
        return hAccMultiplyFactors;
    }

    public Vector3 getLAccPlusFactors() {
        return lAccPlusFactors;
    }

    public Vector3 getLAccMultiplyFactors() {
        return lAccMultiplyFactors;
    }

    public Vector3 getHAccOffsets() {
        return hAccOffsets;
    }

    public Vector3 getLAccOffsets() {
        return lAccOffsets;
    }

    public Vector3 getHGyroOffsets() {
        return hGyroOffsets;
    }

    public Vector3 getLGyroOffsets() {
        return lGyroOffsets;
    }
}
