package com.ixbetia.platform;

/**
 * Groups one calibration result: lacc and hacc as SoccerAccCalib, lgyro and hgyro as
 * SoccerGyroCalib, plus an angle and an int status. Nothing here maps status to SoccerCalibState,
 * and the nested objects are shared, not copied.
 */
public final class SoccerCalibRawResult {

    /*package*/ final SoccerAccCalib lacc;

    /*package*/ final SoccerAccCalib hacc;

    /*package*/ final SoccerGyroCalib lgyro;

    /*package*/ final SoccerGyroCalib hgyro;

    /*package*/ final float angle;

    /*package*/ final int status;

    public SoccerCalibRawResult(
            SoccerAccCalib lacc,
            SoccerAccCalib hacc,
            SoccerGyroCalib lgyro,
            SoccerGyroCalib hgyro,
            float angle,
            int status) {
        this.lacc = lacc;
        this.hacc = hacc;
        this.lgyro = lgyro;
        this.hgyro = hgyro;
        this.angle = angle;
        this.status = status;
    }

    public SoccerAccCalib getLacc() { return lacc; }

    public SoccerAccCalib getHacc() { return hacc; }

    public SoccerGyroCalib getLgyro() { return lgyro; }

    public SoccerGyroCalib getHgyro() { return hgyro; }

    public float getAngle() { return angle; }

    public int getStatus() { return status; }
}
