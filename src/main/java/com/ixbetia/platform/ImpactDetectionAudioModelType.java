package com.ixbetia.platform;

/**
 * Which sport's sound model the audio impact detector uses.
 */
public enum ImpactDetectionAudioModelType {
    /**
     * Reordering the values changes ordinal() and the order of values().
     */
    BASEBALL,
    GOLF
}
