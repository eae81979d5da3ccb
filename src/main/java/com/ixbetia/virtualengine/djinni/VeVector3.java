package com.ixbetia.virtualengine.djinni;

/**
 * A point or direction in scene coordinates.
 */
public final class VeVector3 {
    /*package*/ final float x;
    /*package*/ final float y;
    /*package*/ final float z;

    /**
     * Floats, unlike the double Vector3 in the platform package; stored as given without
     * normalising.
     */
    public VeVector3(
            float x,
            float y,
            float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }
}
