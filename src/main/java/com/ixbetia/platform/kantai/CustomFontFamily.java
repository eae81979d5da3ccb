package com.ixbetia.platform.kantai;

/**
 * Font families the canvas can draw with.
 */
public enum CustomFontFamily {
    /**
     * Families only; the weight is chosen separately with CustomFontWeight.
     */
    FORZA,
    TUNGSTEN,
    AVENIR,
    PINGFANG
}
