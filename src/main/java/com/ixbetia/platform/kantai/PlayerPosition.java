package com.ixbetia.platform.kantai;

/**
 * Where a player of a starting lineup plays.
 */
public enum PlayerPosition {
    /**
     * Declared from the goal outward, goalkeeper to forward.
     */
    GOALKEEPER,
    DEFENDER,
    MIDFIELDER,
    FORWARD
}
