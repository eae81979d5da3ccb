/*
 * Maps camera perspective to and from an int: 0 is BACK, any other index FACE_ON.
 */
package com.ixbetia.eagle.video_recorder;

public enum CameraPerspective {
    BACK, FACE_ON;
    public static CameraPerspective toCameraPerspective(int index) {
        return index == 0 ? BACK : FACE_ON;
    }
    public static int toInt(CameraPerspective p) {
        return p == BACK ? 0 : 1;
    }
}
