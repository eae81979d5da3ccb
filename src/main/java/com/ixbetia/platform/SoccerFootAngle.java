/*
 * Three foot angle values, with NONE meaning no angle.
 */
package com.ixbetia.platform;

public enum SoccerFootAngle {
    NONE,
    INSIDE,
    OUTSIDE,
}
