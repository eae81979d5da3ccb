package com.ixbetia.platform;

/**
 * Reordering these constants changes their ordinal values.
 */
public enum BadmintonSwingType {

    // 高远球
    HIGH_CLEAR,

    // 平抽
    DRIVE,

    // 挑球
    LIFT,

    // 劈吊
    DROP,

    // 杀球
    SMASH,

    // 发球
    SERVE;

}
