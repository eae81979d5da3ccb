package com.ixbetia.platform;

/**
 * Reordering constants changes ordinals. Each comment gives the video and 3d flags.
 */
public enum DsSwingType {

    // video:0 3d:1
    ONLY_3D,

    // video:1 3d:1
    VIDEO_3D,

    // video:1 3d:0
    ONLY_VIDEO;

}
