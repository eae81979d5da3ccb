package com.ixbetia.platform.kantai;

/**
 * Which edge of the placed item (first) is measured from which edge of the canvas (second).
 */
public enum VerticalConstraint {
    /**
     * FIRST_BOTTOM_SECOND_TOP measures the item's bottom edge from the canvas's top edge.
     */
    FIRST_TOP_SECOND_TOP,
    FIRST_TOP_SECOND_BOTTOM,
    FIRST_BOTTOM_SECOND_TOP,
    FIRST_BOTTOM_SECOND_BOTTOM
}
