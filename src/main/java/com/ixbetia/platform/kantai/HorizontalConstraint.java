package com.ixbetia.platform.kantai;

/**
 * Which edge of the placed item (first) is measured from which edge of the canvas (second).
 */
public enum HorizontalConstraint {
    /**
     * FIRST_RIGHT_SECOND_LEFT measures the item's right edge from the canvas's left edge.
     */
    FIRST_LEFT_SECOND_LEFT,
    FIRST_LEFT_SECOND_RIGHT,
    FIRST_RIGHT_SECOND_LEFT,
    FIRST_RIGHT_SECOND_RIGHT
}
