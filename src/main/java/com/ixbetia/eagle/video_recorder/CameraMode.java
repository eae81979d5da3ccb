/*
 * Two camera mode constants, MANUAL and AUTO, with no conversion helpers.
 */
package com.ixbetia.eagle.video_recorder;

public enum CameraMode {
    MANUAL, AUTO
}
