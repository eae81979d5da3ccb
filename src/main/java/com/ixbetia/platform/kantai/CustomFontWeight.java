package com.ixbetia.platform.kantai;

/**
 * Font weights, light to black.
 */
public enum CustomFontWeight {
    /**
     * Declared light to black, so ordinal order follows weight.
     */
    LIGHT,
    BOOK,
    ROMAN,
    REGULAR,
    MEDIUM,
    SEMIBOLD,
    BOLD,
    HEAVY,
    BLACK
}
