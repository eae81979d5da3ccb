package com.ixbetia.platform;

/**
 * Reordering these constants changes their ordinal values.
 */
public enum BaseballBatMaterial {

    // 未知
    NONE,
    // 木质
    WOOD,
    // 金属
    METAL,
    // 其他
    OTHER;

}
