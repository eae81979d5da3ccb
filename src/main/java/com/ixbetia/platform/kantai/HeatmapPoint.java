package com.ixbetia.platform.kantai;

/**
 * A tracked position drawn into a heatmap, in pixels of the heatmap's resolution.
 */
public final class HeatmapPoint {
    final float x;
    final float y;

    /**
     * Float pixels; points outside the heatmap resolution are not rejected here.
     */
    public HeatmapPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
