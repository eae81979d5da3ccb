/*
 * Holds an angle and a gravity float together with lgyroOffset and hgyroOffset float lists. The
 * two floats are fixed, but the lists are kept by reference. Changes made to a list returned by a
 * getter therefore show up in this object too.
 */
package com.ixbetia.platform;

import java.util.ArrayList;

public final class SoccerCalibInfo {

    /*package*/ final float angle;

    /*package*/ final float gravity;

    /*package*/ final ArrayList<Float> lgyroOffset;

    /*package*/ final ArrayList<Float> hgyroOffset;

    public SoccerCalibInfo(
            float angle,
            float gravity,
            ArrayList<Float> lgyroOffset,
            ArrayList<Float> hgyroOffset) {
        this.angle = angle;
        this.gravity = gravity;
        this.lgyroOffset = lgyroOffset;
        this.hgyroOffset = hgyroOffset;
    }

    public float getAngle() { return angle; }

    public float getGravity() { return gravity; }

    public ArrayList<Float> getLgyroOffset() { return lgyroOffset; }

    public ArrayList<Float> getHgyroOffset() { return hgyroOffset; }
}
