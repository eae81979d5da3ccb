package com.ixbetia.platform;

/**
 * Reordering these constants changes their ordinal values.
 */
public enum BaseballEvalReportMetric {

    // 无效值
    NONE,
    // 最优值
    BEST,
    // 一般值
    NORMAL,
    // 差值
    BAD;

}
