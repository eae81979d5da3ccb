package com.ixbetia.platform;

/**
 * What a finished calibration found: mounting angle, gravity and the gyro offsets of the low- and
 * high-range gyros.
 */
public final class CalibInfo {
    /*package*/ final float angle;
    /*package*/ final float gravity;
    /*package*/ final java.util.ArrayList<Float> lgyroOffset;
    /*package*/ final java.util.ArrayList<Float> hgyroOffset;

    /**
     * The offset lists are kept by reference, and their length is not checked.
     */
    public CalibInfo(
            float angle,
            float gravity,
            java.util.ArrayList<Float> lgyroOffset,
            java.util.ArrayList<Float> hgyroOffset) {
        this.angle = angle;
        this.gravity = gravity;
        this.lgyroOffset = lgyroOffset;
        this.hgyroOffset = hgyroOffset;
    }

    public float getAngle() {
        return angle;
    }

    public float getGravity() {
        return gravity;
    }

    public java.util.ArrayList<Float> getLgyroOffset() {
        return lgyroOffset;
    }

    public java.util.ArrayList<Float> getHgyroOffset() {
        return hgyroOffset;
    }
}
