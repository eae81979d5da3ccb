/*
 * Maps camera orientation to and from an int: 0 is BACK, any other index FRONT.
 */
package com.ixbetia.eagle.video_recorder;

public enum CameraOrientation {
    BACK, FRONT;
    public static CameraOrientation toCameraOrientation(int index) {
        return index == 0 ? BACK : FRONT;
    }
    public static int toInt(CameraOrientation p) {
        return p == BACK ? 0 : 1;
    }
}
