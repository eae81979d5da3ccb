package com.ixbetia.platform.kantai;

/**
 * A rectangle in pixels, x and y at its top left.
 */
public final class Rect {
    final int x;
    final int y;
    final int width;
    final int height;

    /**
     * x=10, y=20, width=100, height=50 covers columns 10..109 and rows 20..69. The size is not
     * checked.
     */
    public Rect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
