package com.ixbetia.platform;

/**
 * Two components, e.g. an impact position on the racket face.
 */
public final class Vector2 {
    /*package*/ final double x;
    /*package*/ final double y;

    /**
     * Doubles stored as given, with no range check or normalising.
     */
    public Vector2(
            double x,
            double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
