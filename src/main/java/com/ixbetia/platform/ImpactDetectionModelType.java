package com.ixbetia.platform;

/**
 * Which video model set the impact detector uses.
 */
public enum ImpactDetectionModelType {
    /**
     * Each value is a key into the map of model files in ImpactDetectorContext.
     */
    BASEBALL_FRONT,
    BASEBALL_SIDE
}
