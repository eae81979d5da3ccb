package com.ixbetia.platform;

/**
 * Three components, used for sensor factors, offsets and positions.
 */
public final class Vector3 {
    /*package*/ final double x;
    /*package*/ final double y;
    /*package*/ final double z;

    /**
     * Doubles stored as given, with no normalising; units depend on whether the value is a factor,
     * an offset or a position.
     */
    public Vector3(
            double x,
            double y,
            double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }
}
