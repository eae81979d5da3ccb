package com.ixbetia.z3a.common.util;

/**
 * The sport a sensor and the app are set to.
 */
public enum SportType {
    NONE,
    GOLF,
    BASEBALL,
    TENNIS,
    SOCCER,
    BASKETBALL
}
