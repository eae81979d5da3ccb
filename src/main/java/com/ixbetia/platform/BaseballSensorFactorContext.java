/*
 * Holds per-axis calibration data as Vector3 values for two accelerometers (h and l) and two
 * gyroscopes. Each accelerometer has additive and multiplicative factors plus an offset, while
 * each gyroscope has an offset only and no factors. Each Vector3 is kept as the reference passed
 * in, and its getter returns it as is.
 */
package com.ixbetia.platform;

public final class BaseballSensorFactorContext {

    public BaseballSensorFactorContext(
        Vector3 hAccPlusFactors,
        Vector3 hAccMultiplyFactors,
        Vector3 lAccPlusFactors,
        Vector3 lAccMultiplyFactors,
        Vector3 hAccOffsets,
        Vector3 lAccOffsets,
        Vector3 hGyroOffsets,
        Vector3 lGyroOffsets) {
        this.hAccPlusFactors = hAccPlusFactors;
        this.hAccMultiplyFactors = hAccMultiplyFactors;
        this.lAccPlusFactors = lAccPlusFactors;
        this.lAccMultiplyFactors = lAccMultiplyFactors;
        this.hAccOffsets = hAccOffsets;
        this.lAccOffsets = lAccOffsets;
        this.hGyroOffsets = hGyroOffsets;
        this.lGyroOffsets = lGyroOffsets;
    }
    final Vector3 hAccPlusFactors;
    final Vector3 hAccMultiplyFactors;
    final Vector3 lAccPlusFactors;
    final Vector3 lAccMultiplyFactors;
    final Vector3 hAccOffsets;
    final Vector3 lAccOffsets;
    final Vector3 hGyroOffsets;
    final Vector3 lGyroOffsets;

    /**
     * The getter names capitalise the h and l prefix, which gives the getHAcc and getLAcc forms.
     */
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
