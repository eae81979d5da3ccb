package com.ixbetia.platform.kantai;

/**
 * A position in pixels.
 */
public final class Point {
    final int x;
    final int y;

    /**
     * Integer pixels; negative values are kept as given.
     */
    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
