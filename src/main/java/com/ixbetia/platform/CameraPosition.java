package com.ixbetia.platform;

/**
 * Where the camera stands relative to the player.
 */
public enum CameraPosition {
    /**
     * Reordering the values changes ordinal() and the order of values().
     */
    FRONT,
    BACK
}
