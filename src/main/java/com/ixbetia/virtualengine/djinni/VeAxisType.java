/*
 * Rotation axis passed to Xplayer's next-view methods.
 */
package com.ixbetia.virtualengine.djinni;

public enum VeAxisType {
    X,
    Y,
    Z;
}
