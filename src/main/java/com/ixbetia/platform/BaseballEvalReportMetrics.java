/*
 * Grades five swing metrics (bat speed at impact, attack angle, time to impact, maximum hand speed
 * and bat vertical angle), each with a BaseballEvalReportMetric of NONE, BEST, NORMAL or BAD. Four
 * of them correspond to averages in BaseballAvgReport, while bat vertical angle is graded only
 * here. The constructor does not check its arguments, so any field may be null.
 */
package com.ixbetia.platform;

public final class BaseballEvalReportMetrics {

    public BaseballEvalReportMetrics(
        BaseballEvalReportMetric batSpeedAtImpact,
        BaseballEvalReportMetric attackAngle,
        BaseballEvalReportMetric timeToImpact,
        BaseballEvalReportMetric handSpeedMax,
        BaseballEvalReportMetric batVerticalAngle) {
        this.batSpeedAtImpact = batSpeedAtImpact;
        this.attackAngle = attackAngle;
        this.timeToImpact = timeToImpact;
        this.handSpeedMax = handSpeedMax;
        this.batVerticalAngle = batVerticalAngle;
    }
    final BaseballEvalReportMetric batSpeedAtImpact;
    final BaseballEvalReportMetric attackAngle;
    final BaseballEvalReportMetric timeToImpact;
    final BaseballEvalReportMetric handSpeedMax;
    final BaseballEvalReportMetric batVerticalAngle;

    public BaseballEvalReportMetric getBatSpeedAtImpact() {
        return batSpeedAtImpact;
    }

    public BaseballEvalReportMetric getAttackAngle() {
        return attackAngle;
    }

    public BaseballEvalReportMetric getTimeToImpact() {
        return timeToImpact;
    }

    public BaseballEvalReportMetric getHandSpeedMax() {
        return handSpeedMax;
    }

    public BaseballEvalReportMetric getBatVerticalAngle() {
        return batVerticalAngle;
    }
}
