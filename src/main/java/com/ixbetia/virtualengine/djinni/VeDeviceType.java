/*
 * Device kind passed to Xplayer.init; GLView passes DT_ANDROID.
 */
package com.ixbetia.virtualengine.djinni;

public enum VeDeviceType {
    DT_ANDROID,
    DT_IPHONE4,
    DT_IPHONE4S,
    DT_IPHONE5,
    DT_IPAD,
    DT_IPAD2;
}
