package com.ixbetia.platform;

/**
 * Reordering these constants changes their ordinal values.
 */
public enum BadmintonImpactResgion {

    // 中心
    CENTER,
    // 底部
    BOTTOM,
    // 右侧
    RIGHT,
    // 头部
    HEAD,
    // 左侧
    LEFT;

}
