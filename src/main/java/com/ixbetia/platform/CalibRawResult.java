/*
 * Raw calibration output for both sensor pairs: AccCalib means and variances for the l and h
 * accelerometers, GyroCalib data for the l and h gyroscopes, and an integer status code.
 */
package com.ixbetia.platform;

public final class CalibRawResult {

    public CalibRawResult(
        AccCalib lacc,
        AccCalib hacc,
        GyroCalib lgyro,
        GyroCalib hgyro,
        int status) {
        this.lacc = lacc;
        this.hacc = hacc;
        this.lgyro = lgyro;
        this.hgyro = hgyro;
        this.status = status;
    }
    final AccCalib lacc;
    final AccCalib hacc;
    final GyroCalib lgyro;
    final GyroCalib hgyro;
    /**
     * This is a plain int, not the CalibState enum.
     */
    final int status;

    public AccCalib getLacc() {
        return lacc;
    }

    public AccCalib getHacc() {
        return hacc;
    }

    public GyroCalib getLgyro() {
        return lgyro;
    }

    public GyroCalib getHgyro() {
        return hgyro;
    }

    public int getStatus() {
        return status;
    }
}
