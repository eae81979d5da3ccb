/*
 * Choice passed unchanged to Xplayer.setSwingType.
 */
package com.ixbetia.virtualengine.djinni;

/**
* Swing line/plane mode.
*/
public enum VeSwingType {
    PLANE,
    HAND_LINE,
    CLUB_LINE,
    BOTH_LINES,
    PLANE_AND_LINES;
}
