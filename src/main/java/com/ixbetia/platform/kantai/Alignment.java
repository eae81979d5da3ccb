package com.ixbetia.platform.kantai;

/**
 * How text or an image lines up with its anchor point.
 */
public enum Alignment {
    /**
     * Declared left to right, so CENTER has ordinal 1.
     */
    LEFT,
    CENTER,
    RIGHT
}
