package com.ixbetia.platform.kantai;

/**
 * Width and height of an image or video in pixels.
 */
public final class Resolution {
    final int width;
    final int height;

    /**
     * Stored as given; zero or negative sizes are not rejected here.
     */
    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
