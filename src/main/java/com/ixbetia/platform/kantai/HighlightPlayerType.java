package com.ixbetia.platform.kantai;

/**
 * Reordering these constants changes each one's ordinal().
 */
public enum HighlightPlayerType {
    /**
     *  Highlight Player with Top Max Speed.
     */
    TOP_SPEED,
    /**
     *  Highlight Player with Running All-way.
     */
    BOX_TO_BOX,
    PLAYMAKER,
    HUSTLE,
}
