package com.ixbetia.platform.kantai;

/**
 * Told when a heatmap image has been written.
 */
public abstract class HeatmapGeneratorListener {
    /**
     * Called on both outcomes, so check success before reading outputPath.
     */
    public abstract void onHeatmapGenerated(String outputPath, boolean success);
}
