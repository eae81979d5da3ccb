package com.ixbetia.platform;

/**
 * A rectangle in frame pixels; all zero means no player was found.
 */
public final class Rect {
    /*package*/ final float x;
    /*package*/ final float y;
    /*package*/ final float width;
    /*package*/ final float height;

    /**
     * These are float coordinates, unlike the int Rect in the kantai package. To find the
     * no-player case, compare all four fields with zero.
     */
    public Rect(
            float x,
            float y,
            float width,
            float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
