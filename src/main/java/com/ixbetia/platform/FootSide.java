package com.ixbetia.platform;

/**
 * Reordering these constants changes their ordinal values.
 */
public enum FootSide {

    // left foot
    LEFT,

    // right foot
    RIGHT;

}
