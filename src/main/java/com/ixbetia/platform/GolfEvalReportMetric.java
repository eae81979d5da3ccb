/*
 * Grades one metric in GolfEvalReportMetrics as NONE, BEST, NORMAL or BAD.
 */
package com.ixbetia.platform;

public enum GolfEvalReportMetric {
    NONE, BEST, NORMAL, BAD
}
